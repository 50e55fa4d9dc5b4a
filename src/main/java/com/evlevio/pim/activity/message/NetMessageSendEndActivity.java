/*
 * Shows the summary page reached after net messages are sent, built from the intent's message list
 * and counts, and offers a header menu with a history link plus, for VIP level "1" users, a quota
 * upgrade purchase. The upgrade path first checks the carrier of the synced account number, then
 * runs a membership-validity job. On code "0" it starts a PayHelper payment whose results come
 * back as Messages to the handler field. A 292 message carrying an order number starts a second
 * background job that registers the order with the server and opens SuccessfulMemberActivity. The
 * validity job is kept in a field so doDestory can cancel it.
 */
package com.evlevio.pim.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.evlevio.pim.activity.setting.SuccessfulMemberActivity;
import com.evlevio.pim.activity.setting.WebViewActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.impl.GetVIPMemberIsValidJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.message.NetMessageSendEndViewAdapter;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.ffcs.inapppaylib.PayHelper;
import com.ffcs.inapppaylib.bean.response.BaseResponse;
import com.ffcs.inapppaylib.bean.response.PayResponse;

import dalvavex.proto.message.GetMemberInfoProto;
import dalvavex.proto.message.OrderMemberProto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 网聊发送完成页
 * 
 */
public class NetMessageSendEndActivity extends ActivityView<NetMessageSendEndViewAdapter> {

	/**
	 * Replaced on every tap of the right header button; the previous popup is dismissed first so
	 * only one is open at a time.
	 */
	private MiddleViewDropdownView middleViewDropdownView;
	private ToastTool toastTool;
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory
			.getInstance().getPreferenceKeyManager();
	/**
	 * Read once when the activity is constructed from the synced account settings; it is used both
	 * for the carrier check and as the payer number in PayHelper.pay.
	 */
	String phoneNum = preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString();

	/**
	 * The same id goes to the payment call and to the server order query, so both refer to one
	 * product.
	 */
	String payID = "90216468";
	/**
	 * 获取会员是否有效
	 */
	private Runner vipMemberValidRunner;
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();

    @Override
    protected NetMessageSendEndViewAdapter initializeAdapter() {
    	return new NetMessageSendEndViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceStateBundle,
    		final NetMessageSendEndViewAdapter adapter) {
    	adapter.setup();
		Theme t = new Theme();
    	adapter.setTheme(t);
    	toastTool = ToastTool.getToast(this);
    	// The two counts fall back to 0 when their extras are absent.
    	adapter.initViews((List)getIntent().getSerializableExtra("message_date"), getIntent().getIntExtra("message_count", 0), getIntent().getIntExtra("net_message_used", 0));
    	setupListener(adapter);
    }

	private void setupListener(final NetMessageSendEndViewAdapter adapter) {
		
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Reveals the rest of the list by hiding both "more" views, switching the list adapter
		// into load-more mode and redrawing it.
		adapter.getModel().getLoadMoreTextView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				adapter.getModel().getDotMoreTextView().setVisibility(View.INVISIBLE);
				adapter.getModel().getLoadMoreTextView().setVisibility(View.INVISIBLE);
				adapter.getNetMessageListAdapter().setLoadMore(true);
				adapter.getNetMessageListAdapter().notifyDataSetChanged();
			}
		});
		
		adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (middleViewDropdownView != null) {
					middleViewDropdownView.dismiss();
				}
				middleViewDropdownView = new MiddleViewDropdownView(NetMessageSendEndActivity.this, adapter.getModel().getHeaderView().getRightView(), false, false, false);
				
				// 用户VIP等级为1时，才能额度升级
				if (getIntent().getStringExtra("vip_level").equals("1")) {
					// Index 0 keeps the upgrade entry above the history entry at index 1.
					middleViewDropdownView.appendChild(0, "额度升级", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							middleViewDropdownView.dismiss();
							// Payment is attempted only when getIsDianxin returns true for the
							// account number; otherwise only a toast is shown.
							Boolean isDianxin = DeviceUtils.getIsDianxin(phoneNum);
							try {
								if (isDianxin) {
									// The result field is read after the base job's onComplete
									// runs: "0" starts payment, "-1" opens the tip URL in a
									// WebView when one is given, "-2" shows the server message,
									// and any other code does nothing.
									vipMemberValidRunner = new Runner(new GetVIPMemberIsValidJob(){
										@Override
										public void onComplete(Runner.Info info, Object t) {
											super.onComplete(info, t);
											if (vipMemberOrderIsValid != null) {
												if (vipMemberOrderIsValid.getCode().equals("0")) {
													final PayHelper mpay = PayHelper.getInstance(NetMessageSendEndActivity.this);
													mpay.init("YOUR_PAY_APP_ID", "YOUR_PAY_APP_SECRET");
													mpay.settimeout(120000);
													// Passing the handler routes the payment outcome to
													// handleMessage below on the thread that created it.
													mpay.pay(NetMessageSendEndActivity.this, payID, phoneNum, handler, "ffcs");
												} else if (vipMemberOrderIsValid.getCode().equals("-1")) {
													if (!TextUtils.isEmpty(vipMemberOrderIsValid.getTip_url())) {
														Intent intent = new Intent(NetMessageSendEndActivity.this, WebViewActivity.class);
														intent.putExtra("intent_web_url", vipMemberOrderIsValid.getTip_url());
														intent.putExtra("intent_web_title", "用户通知");
														startActivity(intent);
													}
												} else if (vipMemberOrderIsValid.getCode().equals("-2")) {
													toastTool.showMessage(vipMemberOrderIsValid.getMsg());
												}
											}
										}
									}
									);
									// Stored so doDestory can cancel it if the activity closes
									// while the check is still running.
									vipMemberValidRunner.execute();
								}
								else {
									ToastTool.getToast(getApplicationContext()).showMessage("本服务暂时仅支持中国电信用户");
								}
							}
								catch (Exception e) {
									e.printStackTrace();
								}
						}
					});
				}
				// Added whatever the VIP level is.
				middleViewDropdownView.appendChild(1, "历史记录", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						middleViewDropdownView.dismiss();
						Intent intent = new Intent(NetMessageSendEndActivity.this, NetMessageHistoryActivity.class);
						startActivity(intent);
					}
				});
				middleViewDropdownView.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_PUBLIC);
			}
		});
	}

	@Override
	protected void doDestory(NetMessageSendEndViewAdapter adapter) {
		super.doDestory(adapter);
		// Cancels only a running job, but clears the field in every case.
		if(vipMemberValidRunner!=null){
			if(vipMemberValidRunner.getStatus()==Runner.Status.RUNNING){
				vipMemberValidRunner.cancel();
			}
			vipMemberValidRunner=null;
		}
	}
	
	/**
	 * Created during activity construction, so messages are handled on the main thread, where
	 * touching views and starting activities is allowed.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			
			switch (msg.what) {
				case 292:
					// 支付返回订单号后，向服务器查询会员订单
					BaseResponse br = (BaseResponse)msg.obj;
					// Only a PayResponse carries an order number; any other response type reaches
					// break without action.
					if(br instanceof PayResponse){
						final String orderNo = ((PayResponse)br).getOrder_no();
						// With no order number there is nothing to register, so the flow stops
						// here.
						if (orderNo == null || orderNo.length() == 0) {
							ToastTool.getToast(NetMessageSendEndActivity.this).showMessage("购买成功后的订单信息为空");
							return;
						}
						// run performs the server call off the UI thread; onComplete then reads
						// the response stored in the job's field.
						new Runner<Object>(new BackgroundJob() {
							private SyncResponse<OrderMemberProto.MemberOrderResponse> mmberOrderResponse;

							@Override
							public void prepare(Runner.Info info) {
								
							}

							@Override
							public Object run(Runner.Info info) {
								if (orderNo == null || orderNo.length() == 0) {
									ToastTool.getToast(NetMessageSendEndActivity.this).showMessage("购买成功后的订单信息为空");
								} else {
									// Registers the purchase with the same payID the payment used
									// and the order number the payment returned.
									mmberOrderResponse = syncAndroidDeviceManager.getMmberOrderResponse("5", payID, orderNo, GetMemberInfoProto.MemberType.BUY);
								}
								return null;
							}
							
							@Override
							public void onComplete(Runner.Info info, Object t) {
								// Only a body with resCode 0 counts as success; it turns off
								// openUnlimitedRecoveryMemberShip and opens the success page with
								// the order details.
								if (mmberOrderResponse.getBody() != null) {
									if (mmberOrderResponse.getBody().getResCode() == 0) {
									preferenceKeyManager.getContactBackupSetting().openUnlimitedRecoveryMemberShip().set(false);
									Intent intent = new Intent(NetMessageSendEndActivity.this, SuccessfulMemberActivity.class);

									// Appending "" turns the numeric price into a String extra.
									intent.putExtra("price", mmberOrderResponse.getBody().getMemberOrder().getPrice()+ "");

									intent.putExtra("change_type", mmberOrderResponse.getBody().getMemberOrder().getType());

									intent.putExtra("period", mmberOrderResponse.getBody().getMemberOrder().getPeriod());

									intent.putExtra("level", mmberOrderResponse.getBody().getMemberOrder().getMlevel());

									intent.putExtra("create_time", longToString(mmberOrderResponse.getBody().getMemberOrder().getCreatetime()));

									
									startActivity(intent);
									}
								}
							}
							
						}).execute();
							
					}
					break;
				case 293:
					BaseResponse resp = (BaseResponse)msg.obj;
					Toast.makeText(NetMessageSendEndActivity.this, resp.getRes_code() + ":" + resp.getRes_message(), Toast.LENGTH_SHORT).show();
					break;
				case 294:
					// Differs from 293 only in also clearing the stored uimVerify flag before
					// showing the code and message.
					preferenceKeyManager.getSafeSetting().uimVerify().set(false);
					BaseResponse respond = (BaseResponse)msg.obj;
					Toast.makeText(NetMessageSendEndActivity.this, respond.getRes_code() + ":" + respond.getRes_message(), Toast.LENGTH_SHORT).show();
					break;
			}
		};
	};
	
	/**
	 * Formats epoch milliseconds as a yyyy-MM-dd date in the device's default time zone, for
	 * example 0 gives "1970-01-01" when that zone is UTC; a new formatter is made on each call.
	 */
	public String longToString(long currentTime) {

		Date date = new Date(currentTime);

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

		return formatter.format(date);

	}

}
