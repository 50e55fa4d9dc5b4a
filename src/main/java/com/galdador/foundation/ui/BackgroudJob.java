/*
 * Defines a three-step job: prepare, then run returning a Cursor, then onComplete. Adapter leaves
 * prepare and onComplete empty.
 */
package com.galdador.foundation.ui;

import android.database.Cursor;

public interface BackgroudJob {
	public void prepare();
	public Cursor run();
	public void onComplete(Cursor result);

	abstract class Adapter implements BackgroudJob{
		@Override
		public void prepare(){

		}

		public abstract Cursor run();

		@Override
		public void onComplete(Cursor result){

		}
	}
}
