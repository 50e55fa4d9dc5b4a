/*
 * Mirrors the cursor job contract for lists of ContactCache. Its Adapter makes every step
 * optional, and run returns null by default.
 */
package com.galdador.foundation.ui;

import com.evlevio.pim.ndk.model.ContactCache;

import java.util.List;

public interface BackgroudJobContactList {
	public void prepare();
	public List<ContactCache> run();
	public void onComplete(List<ContactCache> result);

	abstract class Adapter implements BackgroudJobContactList{
		@Override
		public void prepare(){

		}

		public List<ContactCache> run(){
			return null;
		}

		@Override
		public void onComplete(List<ContactCache> result){

		}
	}
}
