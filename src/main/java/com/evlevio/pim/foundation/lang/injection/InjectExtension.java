/*
 * Hook that lets a module add its objects to the shared object factory.
 */
package com.evlevio.pim.foundation.lang.injection;

import android.content.Context;

public interface InjectExtension {

	/**
	 * Called once per initialize, with a fresh factory each time.
	 */
	public void register(Context context, DependencyInjectingObjectFactory factory);

}
