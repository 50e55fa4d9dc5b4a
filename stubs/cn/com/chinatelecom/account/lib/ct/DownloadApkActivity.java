package cn.com.chinatelecom.account.lib.ct;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

import cn.com.chinatelecom.account.lib.apk.AuthResult;
import cn.com.chinatelecom.account.lib.apk.TelecomException;

/**
 * Stand-in for a part of the telecom account sign-in SDK that the tree does not hold and no registry serves: only the members this app calls.
 * The SDK's web login screen: there is no account service here, so it answers the waiting
 * login at once with "client not found" and closes.
 */
public class DownloadApkActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AuthResult result = new AuthResult();
		result.result = TelecomException.TelecomAPKNotFoundFlag;
		result.errorDescription = TelecomException.telecomAPKNotFoundString;
		Messenger messenger = getIntent().getParcelableExtra("InstallResult");
		if (messenger != null) {
			try {
				messenger.send(Message.obtain(null, 0, result));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		finish();
	}
}
