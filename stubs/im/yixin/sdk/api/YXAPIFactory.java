package im.yixin.sdk.api;

import android.content.Context;

/** Stand-in for the Yixin share SDK, which no registry serves: a plain stand-in with only the members this app calls; the Yixin app is never there, so nothing is shared. */
public class YXAPIFactory {

	public static IYXAPI createYXAPI(Context context, String appId) {
		return new IYXAPI() {
			@Override
			public boolean registerApp() {
				return false;
			}

			@Override
			public boolean sendRequest(SendMessageToYX.Req req) {
				return false;
			}
		};
	}
}
