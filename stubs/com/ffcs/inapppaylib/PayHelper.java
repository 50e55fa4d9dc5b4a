package com.ffcs.inapppaylib;

import android.content.Context;
import android.os.Handler;

import com.ffcs.inapppaylib.bean.response.BaseResponse;
import com.ffcs.inapppaylib.bean.response.PayResponse;

/**
 * Stand-in for the ffcs in-app payment SDK, which no registry serves: a plain stand-in with only the members this app calls.
 * Every payment answers unpaid: message 293 with a failure response. Only a test's own call to
 * setAnswerForTest may make it answer otherwise (a PayResponse is sent as message 292).
 */
public class PayHelper {

	public static final int PAY_SUCCESS = 292;
	public static final int PAY_FAILURE = 293;

	private static BaseResponse answerForTest;

	private final Context context;
	private int timeout;

	private PayHelper(Context context) {
		this.context = context;
	}

	public static PayHelper getInstance(Context context) {
		return new PayHelper(context);
	}

	/** For tests only: the next payments answer with this response; null answers unpaid again. */
	public static void setAnswerForTest(BaseResponse response) {
		answerForTest = response;
	}

	public void init(String appId, String appSecret) {
	}

	public void settimeout(int timeout) {
		this.timeout = timeout;
	}

	public void pay(Context activity, String payId, String phone, Handler handler, String extra) {
		BaseResponse answer = answerForTest;
		if (answer == null) {
			answer = new BaseResponse("-1", "未支付");
		}
		handler.obtainMessage(answer instanceof PayResponse ? PAY_SUCCESS : PAY_FAILURE, answer).sendToTarget();
	}
}
