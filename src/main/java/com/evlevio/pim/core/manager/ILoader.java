/*
 * Single-method loader contract run against an Android Context.
 */
package com.evlevio.pim.core.manager;

import android.content.Context;

public interface ILoader {
		
		void execute(Context context);

}
