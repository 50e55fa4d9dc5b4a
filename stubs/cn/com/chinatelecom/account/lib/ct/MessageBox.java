package cn.com.chinatelecom.account.lib.ct;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** Stand-in for a part of the telecom account sign-in SDK that the tree does not hold and no registry serves: only the members this app calls. A messenger whose first message a waiting thread takes. */
public class MessageBox {

	private final BlockingQueue<Message> messages = new LinkedBlockingQueue<Message>();
	private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			messages.offer(Message.obtain(msg));
		}
	});

	public Messenger getMessenger() {
		return messenger;
	}

	/** Blocks until a message arrives; not to be called on the main thread. */
	public Message waitForMessage() throws InterruptedException {
		return messages.take();
	}
}
