package com.evlevio.pim.core.flow.handler;

/**
 * Chain-of-responsibility link: each handler runs its own step, then passes control to the next
 * one.
 */
public abstract class Handler {

	private Handler handler;


	/**
	 * Sets the handler that runs after this one.
	 */
	public void setNextHandler(Handler next) {
		this.handler = next;
	}


	public final  void operate() {
		// This handler's own work runs before the next handler, so steps execute in chain order.
		onOperate();
		// do next
		if (handler != null) {
			handler.operate();
		}
	}


	/**
	 * Step performed by this handler; invoked once per operate() call.
	 */
	protected abstract void onOperate();

}
