package im.yixin.sdk.api;

/** Stand-in for the Yixin share SDK, which no registry serves: a plain stand-in with only the members this app calls; the Yixin app is never there, so nothing is shared. */
public class SendMessageToYX {

	public static class Req {
		public String transaction;
		public YXMessage message;
		public int scene;
	}
}
