package im.yixin.sdk.api;

/** Stand-in for the Yixin share SDK, which no registry serves: a plain stand-in with only the members this app calls; the Yixin app is never there, so nothing is shared. */
public interface IYXAPI {

	boolean registerApp();

	boolean sendRequest(SendMessageToYX.Req req);
}
