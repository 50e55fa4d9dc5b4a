/*
 * An AsyncTask whose background step does nothing and returns null.
 */
package com.evlevio.pim.foundation.lang.utils;

import android.os.AsyncTask;

class MarkedInfoQueryTask extends AsyncTask {
	@Override
	protected Object doInBackground(Object[] params) {
		return null;
	}
}
