/*
 * Shows a post-call screen for one number and closes itself six seconds after creation unless an
 * answered-call mark or tag tap cancels the timer. doCreate reads the intent extras, fills the
 * views from the CALLLOG extra and a background address-book lookup, and wires the buttons. It
 * then posts the delayed finish and registers a receiver for number-recognition broadcasts, which
 * overwrite the labels with name, logo, location and mark counts. The offHook flag, taken from the
 * FLAG extra, switches each of the four action buttons between an answered-call and a missed-call
 * behaviour, and all of them share phoneNumber, set in setupAllView. The receiver is unregistered
 * in doDestory.
 */
package com.evlevio.pim.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.BaseAsyncTask;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.VelrotoUtil;
import com.evlevio.pim.ui.adapter.CallEndViewAdapter;
import com.evlevio.pim.ui.utils.CallUtils;
import com.evlevio.pim.ui.utils.TelUtils;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.TelephoneFlag;
import com.velroto.superyellowpage.modelbean.TelephoneNum;

import java.util.List;

public class CallEndActivity extends ActivityView<CallEndViewAdapter> {

	// 视图adapter
	private CallEndViewAdapter adapter;
	/**
	 * Set from the FLAG extra in doCreate; true picks the answered-call branch in each action
	 * button, false the missed-call branch.
	 */
	private boolean offHook = false;
	private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
	/**
	 * Empty until setupAllView copies the number from the CALLLOG extra, and it stays empty when
	 * that extra is absent; every button, lookup and dialog reads it.
	 */
	private String phoneNumber = "";
	/**
	 * Created while the activity is constructed, so it posts to that thread's looper;
	 * finishActivity queues finishRunnable on it and the mark and tag buttons remove it again.
	 */
	private Handler handler = new Handler();
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	private  Log logger = Log.build(CallEndActivity.class);
	/**
	 * Kept as one instance so handler.removeCallbacks can cancel exactly the runnable that
	 * finishActivity posted.
	 */
	private Runnable finishRunnable = new Runnable() {
		@Override
		public void run() {
			finish();
		}
	};

	@Override
	public CallEndViewAdapter getAdapter() {
		return this.adapter;
	}

	@Override
	protected CallEndViewAdapter initializeAdapter() {
		return new CallEndViewAdapter(this, null);
	}

	public boolean isOffHook() {
		return offHook;
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, CallEndViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		// The field must be assigned before the receiver is registered, because onReceive reads
		// adapter.getModel().
		this.adapter = adapter;
		offHook = getIntent().getBooleanExtra("FLAG", false);
		//设置所有视图
		setupAllView(adapter.getModel());
		//按钮点击处理
		setupClickListener(adapter.getModel());
        // CALLTYPE defaults to 1; this value and NUMBERS are only written to the log and do not
        // change the screen.
        int calltype = getIntent().getIntExtra("CALLTYPE",1);
		String number = getIntent().getStringExtra("NUMBERS");
		logger.debug("****** 来电电话挂断事件"+number);
        if (calltype == 1){
			logger.debug("****** 来电电话挂断事件1111");
		}else if (calltype == 2){
			logger.debug("****** 去电电话挂断事件2222");
		}
		//判断是中国电信客服热线
		if ("10000".equals(number)) {
			logger.debug("****** 中国电信客服热线事件");
		}

		// Starts the six-second auto close; it is posted before the receiver is registered, so the
		// screen closes on schedule whether or not a recognition broadcast arrives.
		finishActivity();


		IntentFilter mFilter = new IntentFilter(
				"com.evlevio.pim.intent_call_number_info");
		// Registered here and unregistered in doDestory, pairing each create with one removal.
		registerReceiver(telephonoeInfoReceiver, mFilter);
	}

	@Override
	protected void doResume(CallEndViewAdapter adapter) {
		super.doResume(adapter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen at once and consumes the event instead of passing it to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	private void finishActivity() {
		// 6000 ms delay; a removeCallbacks(finishRunnable) before it fires keeps the screen open.
		handler.postDelayed(finishRunnable, 6000);
	}

	/**
	 * Fills the labels from the RecognitionTelephone parcel in extra_recognitiontelephone. It
	 * returns early when the parcel carries no TelephoneNum, leaving the values set by
	 * setupAllView. A slogan image makes the VIP view visible; without one, that view and the
	 * separator line are hidden.
	 */
	private BroadcastReceiver telephonoeInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {

				RecognitionTelephone telUtils = intent
						.getParcelableExtra("extra_recognitiontelephone");
				String location = telUtils.getLocation();
				TelephoneNum telephoneNum = telUtils.getTel();
				//如果获取不到，就直接返回
				if (telephoneNum == null)
					return;
				if (!TextUtils.isEmpty(telUtils.getSloganImg())) {
					adapter.getModel().getImg_end_Vip().setVisibility(View.VISIBLE);
					CoreManagerFactory
							.getInstance()
								.getImageCacheManager().getCacheImageLoader()
									.DisplayImage(telUtils.getSloganImg(), adapter.getModel().getImg_end_Vip(), false);
				} else {
					adapter.getModel().getImg_end_Vip().setVisibility(View.GONE);
					adapter.getModel().getText_line().setVisibility(View.GONE);
				}
				// Type 4 or ranking 1 or 2 is handled as a known entry, so name, description and
				// source label replace the number text; any other number gets location and
				// mark-count text instead.
				if (telephoneNum.getTelType() == 4
						|| telephoneNum.getTelRanking() == 2
						|| telephoneNum.getTelRanking() == 1) {
					adapter.getModel().getTextDes2()
							.setText(telUtils.getTel().getTelDesc());
					String name;
					// Names over eight characters are cut to their first seven, so a ten-character
					// name shows characters 0 to 6, while a name of exactly eight is kept whole.
					if (telUtils.getName().length() > 8) {
						name = telUtils.getName().substring(0, 7);
					} else
						name = telUtils.getName();
					adapter.getModel().getTextPhone().setText(name);
					adapter.getModel().getTextDes1().setText("由电话邦识别");
					if (!TextUtils.isEmpty(telUtils.getLogo())) {

						// The logo is loaded only with a connected network; otherwise the logo
						// view keeps its earlier visibility.
						if (DeviceUtils.networkIsConnected(context)) {
							adapter.getModel().getImgLogo().setVisibility(View.VISIBLE);
							CoreManagerFactory
									.getInstance().getImageCacheManager().getCacheImageLoader()
									.DisplayImage(telUtils.getLogo(), adapter.getModel()
											.getImgLogo(), false);
						}
					}

				} else {
					if (!TextUtils.isEmpty(location)) {
						Editable editable = Editable.Factory.getInstance().newEditable(
								location);
						// Drops the last two characters of location for textDes2; those same two
						// characters are what the empty-type flag branch below shows after 中国 in
						// textDes1.
						editable.delete(editable.length() - 2, editable.length());
						adapter.getModel().getTextDes2()
								.setText(editable.toString());
					} else {
						adapter.getModel().getTextDes2().setText("未知");
					}

					TelephoneFlag flag = telUtils.getFlag();
					logger.debug("location======="+telUtils);
					if (flag != null) {
						// With an empty flag type, textDes1 gets 中国 plus the last two characters
						// of location, and is left unchanged when location is empty; with a type
						// it shows type and count as "type|N人标记" and the provider icon appears.
						if (TextUtils.isEmpty(flag.getType())) {
							if (StringUtils.isNotEmpty(location)) {

								adapter.getModel()
										.getTextDes1()
										.setText(
												"中国"
														+ location
														.substring(
																location.length() - 2,
																location.length()));
							}
						} else {
							adapter.getModel()
									.getTextDes1()
									.setText(
											String.format("%s|%d人标记",
													flag.getType(),
													flag.getNum()));
							adapter.getModel().getImgProvider()
									.setImageResource(R.drawable.yulor);
							adapter.getModel().getImgProvider()
									.setVisibility(View.VISIBLE);
						}

					}
				}
			}
		}

	};

	private void setupClickListener(CallEndViewAdapter.CallEndModel model) {
		// 删除按钮处理
		model.getDelView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 创建联系人按钮处理
		model.getBtnCreateContact().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Answered call: opens the contact editor with a new contact holding phoneNumber
				// as its single mobile entry and FLAG 2. Missed call: opens CallRemindActivity
				// with the number under CONTACT. Both paths then finish this screen.
				if (offHook) {
					// 如果是接听过的电话，有phone， 直接添加
					Contact contact = new Contact();
					contact.getPhones().add(
							new Phone(new Category(Phone.Type.MOBILE.getValue(), ""),
									phoneNumber));
					Intent intent = new Intent(CallEndActivity.this,
							ContactEditActivity.class);

					intent.putExtra("CONTACT", contact);

					intent.putExtra("FLAG", 2);
					startActivity(intent);
				} else {
					// 如果是未接听的电话 跳转到来电提醒
					Intent intent = new Intent(CallEndActivity.this,
							CallRemindActivity.class);
					intent.putExtra(
							"CONTACT",
							phoneNumber);
					intent.putExtra("FLAG", true);
					startActivity(intent);
				}
				finish();
			}
		});
		// 添加到联系人按钮处理
		model.getBtnAddToContact().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Answered call picks one existing contact to receive the number; missed call
				// opens an SMS intent to it. Either way the screen then closes.
				if (offHook) {
					Intent intent = new Intent(CallEndActivity.this, ContactMultiChooseActivity.class);
					intent.putExtra("single_choose", true);
					intent.putExtra("NUMBER", phoneNumber);
					startActivity(intent);
				} else {
					startActivity(IntentFactory.createSendSMSIntent(phoneNumber, ""));
				}
				finish();
			}
		});
		// 标记新号码处理
		model.getBtnMark().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (offHook) {
					// The stored grant is boxed, so it is cast and unboxed. Without the grant the
					// consent dialog is shown, and that dialog finishes the screen on either
					// choice; with it the mark screen opens and this one closes.
					if(!(boolean) preferenceKeyManager.getInterceptSetting().hasGrantedCrankReport().get()) {
						crankReportPermissionDialog(phoneNumber);
					} else {
						Intent intent = new Intent(CallEndActivity.this,
								CallNumberMarkActivity.class);
						intent.putExtra("CONTACT", phoneNumber);
						intent.putExtra("MARK_OR_FRAND", 2);
						startActivity(intent);
						finish();
					}
					// Cancels the auto close for both answered-call outcomes so the timer does not
					// close the screen under the consent dialog.
					handler.removeCallbacks(finishRunnable);
				} else {
					// Missed call: passes the number to createCallIntent and closes the screen.
					IntentFactory.createCallIntent(CallEndActivity.this, phoneNumber);
					finish();
				}
			}
		});
		//标记按钮处理
		model.getBtnTag().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same as the mark button, except the screen is not finished after starting the
				// mark activity or after the missed-call branch.
				if (offHook) {
					if(!(boolean) preferenceKeyManager.getInterceptSetting().hasGrantedCrankReport().get()) {
						crankReportPermissionDialog(phoneNumber);
					} else {
						Intent intent = new Intent(CallEndActivity.this,
								CallNumberMarkActivity.class);
						intent.putExtra("CONTACT", phoneNumber);
						intent.putExtra("MARK_OR_FRAND", 2);
						startActivity(intent);
					}
					handler.removeCallbacks(finishRunnable);
				} else {
					IntentFactory.createCallIntent(CallEndActivity.this, phoneNumber);
				}
			}
		});

	}

	/**
	 * 举报授权确认，同意后保存授权并进入标记界面
	 * @param phone
     */

	private void crankReportPermissionDialog(String phone){
		// Shows the info_share_warn_text message with 同意 and 拒绝 buttons.
		DialogFactory.createMessageDialog(this, 0, "服务授权", getResources().getString(R.string.info_share_warn_text),
				"同意", "拒绝", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						//隐私权限
						preferenceKeyManager.getInterceptSetting().hasGrantedCrankReport().set(true);
						// Accepting stores the grant first, so later mark or tag taps skip this
						// dialog, then opens the mark screen for phoneNumber with MARK_OR_FRAND 2
						// and closes.
						Intent intent = new Intent(CallEndActivity.this, CallNumberMarkActivity.class);
						intent.putExtra("CONTACT", phoneNumber);
						intent.putExtra("MARK_OR_FRAND", 2);
						startActivity(intent);
						dialog.dismiss();
						finish();
					}
				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Refusing stores nothing and closes both the dialog and the screen.
						dialog.dismiss();
						finish();
					}
				}).show();
	}

	/**
	 * Returns false when phoneNumber belongs to an address-book contact or when the first call log
	 * returned for it is outgoing; a null or empty log list gives true.
	 */
	private boolean canMark() {
		/* 如果在通讯录显示，则不出现按钮 */
		if (CoreManagerFactory.getInstance().getAddressBookManager().findContactByPhoneNumber(phoneNumber) != null) {
			return false;
		}

		/* 如果最后一次为呼出类型，则不出现按钮 */
		List<Calllog> calllogs = CoreManagerFactory.getInstance().getCalllogManager().findCallLogsByNumber(phoneNumber);

		if (calllogs != null && calllogs.size() > 0) {
			return !(calllogs.get(0).getType() == Calllog.Type.OUTGOING);
		}

		return true;
	}

	/**
	 * 入口设置所有的视图.
	 * 
	 * @param model
	 *            页面模型对象
	 */
	private void setupAllView(CallEndViewAdapter.CallEndModel model) {
		// 通话结束时间
		try {
			// A missing CALLLOG leaves phoneNumber empty and shows a fixed six-second duration;
			// otherwise the duration is formatted by CallUtils and the number is kept for the
			// buttons and lookups.
			Calllog calllog = (Calllog) getIntent().getSerializableExtra("CALLLOG");
			if (calllog != null) {
				String callTime = "通话结束" + "  " + CallUtils.getCallTimes(calllog.getDuration());
				model.getCallTimes().setText(callTime);
				phoneNumber = calllog.getNumber();
			} else {
				phoneNumber = "";
				model.getCallTimes().setText("通话结束" + "  " + "6秒");
			}
			// 查询号码信息
			if((boolean) preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()){
				VelrotoUtil.queryNumberInfoFromOther(this,phoneNumber);
			}
			final String location = CoreManagerFactory.getInstance().getHcodeManager().getAttributionOfNumber(phoneNumber);
			// 归属地 运营商
			String provider = DeviceUtils.getProvidersName(phoneNumber, StringUtils.isEmpty(location));
			model.getTextDes2().setText((StringUtils.isEmpty(location) ? "中国"
					: location) + provider);

			// The address-book lookup runs off the main thread; onPostExecute then shows either
			// the contact's name with the number below it, or the raw number plus any TelUtils
			// detail.
			new BaseAsyncTask() {
				Contact contact = null;

				@Override
				protected Object doInBackground(Object... params) {

					contact = CoreManagerFactory.getInstance().getAddressBookManager()
							.findContactByPhoneNumber(phoneNumber);
					return null;
				}

				@Override
				protected void onPostExecute(Object result) {
					super.onPostExecute(result);
					if (contact == null) {
						model.getTextPhone().setText(
								phoneNumber);
						// 获取标记信息
						TelUtils.TelDetail detail = TelUtils
								.findTelDetail(phoneNumber);
						if (detail != null) {
							model.getTextDes1().setText(
									detail.getTelName());
							model.getTextDes2().setText("中国电信不良信息处理中心");
						}
					} else {
						model.getTextPhone().setText(contact.getDisplayName());
						model.getTextDes1().setText(phoneNumber);
					}
				}
			}.executeOnExecutor();

		} catch (Exception e) {
			// An exception while filling the views is only printed; the screen keeps whatever was
			// set before it.
			e.printStackTrace();
		}
	}

	private void openApp(String packageName) {
		Intent mainIntent = new Intent();
		// Replaces the empty intent with the launcher intent of packageName; the flags bring an
		// existing task forward and clear activities above the target.
		mainIntent = getPackageManager().getLaunchIntentForPackage(packageName);
		mainIntent
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		startActivity(mainIntent);
	}

	@Override
	protected void doDestory(CallEndViewAdapter adapter) {
		super.doDestory(adapter);
		// Unregisters the receiver registered in doCreate, after the superclass teardown.
		unregisterReceiver(telephonoeInfoReceiver);
	}
}
