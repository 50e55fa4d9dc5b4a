/*
 * Screen that either opens a conference-call service (payType 18) or sells one of two recharge
 * packages (payType 28), with the mode taken from an Intent extra. doCreate keeps the adapter and
 * calls setupViews, which fills the texts and images for the mode, and setupListeners, which wires
 * the buttons. In recharge mode the package dialog updates both the views, through showPkg, and
 * pkgSelection. The second button turns payType and pkgSelection into a product ID for doPay,
 * which starts a PayHelper payment with one of three Handlers. On message 292 each Handler sends
 * the order to MultipartConferenceManager with its own amount and type, and each handled message
 * code ends in a toast.
 */
package com.evlevio.pim.activity.setting.callmeet;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MultipartConferenceManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.callmeet.TelMeetViewAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.ffcs.inapppaylib.PayHelper;
import com.ffcs.inapppaylib.bean.response.BaseResponse;
import com.ffcs.inapppaylib.bean.response.PayResponse;

import java.util.Date;

public class DredgeTelMeet extends ActivityView<TelMeetViewAdapter>{
	/**
	 * Same adapter that is passed to doCreate, kept so the listeners and Handlers can reach its
	 * model; it is null until doCreate runs.
	 */
	TelMeetViewAdapter activityAdapter;
	private ToastTool toastTool;
	/**
	 * Obtained in initializeAdapter; doPay initialises it again before every payment.
	 */
	PayHelper payHelper;
	/**
	 * Entries of the package dialog; the chosen index (0 or 1) becomes pkgSelection and decides
	 * the product ID and the 15 or 30 yuan fee shown by showPkg.
	 */
	private String pkgTitles[] = {"号簿助手电话会议100分钟通话","号簿助手电话会议200分钟通话"};
	private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
	private MultipartConferenceManager multipartConferenceManager = CoreManagerFactory.getInstance()
            .getMultipartConferenceManager();
	private Log logger = Log.build(DredgeTelMeet.class);
    /**
     * 是开通还是充值
     * 开通18
     * 充值28
     */
	private int payType = 28;

    /**
     * Index of the recharge package last picked in the dialog. It starts at 0 to match the package
     * setupViews shows first, and it is read only when payType is 28.
     */
    private int pkgSelection = 0;
	/**
	 * Builds the adapter with a null second argument and also gets the toast tool and the
	 * PayHelper instance for this activity; doPay needs payHelper to be set here.
	 */
	@Override
	protected TelMeetViewAdapter initializeAdapter() {
		TelMeetViewAdapter adapter = new TelMeetViewAdapter(this, null);
		toastTool = ToastTool.getToast(this);
		payHelper=PayHelper.getInstance(this);
		return adapter;
	}

	/**
	 * Stores the adapter in activityAdapter before calling the setup helpers, because each helper
	 * reads that field rather than the parameter.
	 */
	@Override
	protected void doCreate(Bundle bundle, TelMeetViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		activityAdapter = adapter;
		setHeaderViewListener();
		setupViews();
		setupListeners();
	}

	private void setupViews(){
        // The Intent extra replaces the field default, and a missing extra also gives 28, the
        // recharge mode. Any other value leaves the views as they are and makes the second button
        // do nothing.
        payType = getIntent().getIntExtra("payType", 28);
	    if( payType == 18){
	        activityAdapter.getModel().getHeaderView().setMiddleView("开通电话会议");
	        activityAdapter.getModel().getMeetDesc().setText(getResources().getString(R.string.open_phone_meet_dec_1));//描述
	        // setBackground exists from API 16 (JELLY_BEAN); older devices set the same drawable
	        // through setBackgroundDrawable.
	        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN){
                activityAdapter.getModel().getMeetPic().setBackground(getResources().getDrawable(R.drawable.ic_call_meet000));
            }else{
                activityAdapter.getModel().getMeetPic().setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_call_meet000));

            }
            // Opening mode offers a single product, so the package picker is hidden.
            activityAdapter.getModel().getPkgSelect().setVisibility(View.GONE);
            activityAdapter.getModel().getMeetBtn2().setText("立即开通");
	    }
	    else if( payType == 28){
	        activityAdapter.getModel().getHeaderView().setMiddleView("选择充值时长");
	        
	        // Package 0 is shown first, matching the starting value of pkgSelection.
	        showPkg(activityAdapter,0);
	        activityAdapter.getModel().getPkgSelect().setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    // The clicked index redraws the package views, is kept for the pay button, and
                    // then the dialog closes.
                    DialogFactory.createListDialog(activityAdapter.getActivity(), -1, "选择套餐",
                            null, null,pkgTitles , null, null, new DialogInterface.OnClickListener() {
                                
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showPkg(activityAdapter,which);
                                    pkgSelection = which;
                                    dialog.dismiss();
                                }
                            }).show();
                }
            });
	        
	    }
	}
	private void setupListeners(){
	    // The first button closes the screen without paying.
	    activityAdapter.getModel().getMeetBtn().setOnClickListener( new View.OnClickListener(){

			@Override
			public void onClick(View v) {
			    finish();
				
			}
			
		});
	    activityAdapter.getModel().getMeetBtn2().setOnClickListener( new  View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Opening uses 90218829, recharge package 0 uses 90218830 and package 1 uses
                // 90218831. doPay picks the result Handler from this same ID.
                if( payType == 18){
                    doPay("90218829");
                }
                else if( payType == 28){
                    if( pkgSelection == 0 ){
                        doPay("90218830");
                    }
                    else if(pkgSelection==1){
                        doPay("90218831");
                    }
                }
            }
	        
	    });

	}
	private void setHeaderViewListener() {
        activityAdapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                DredgeTelMeet.this.finish();
            }
        });
    }
	
	/**
	 * Index 0 gives the charge1 images and a 15 yuan fee; any other index gives charge2 and 30
	 * yuan. Both cases set the same description and show the picker and fee labels, and the SDK
	 * check only selects the background setter.
	 */
	private void  showPkg(TelMeetViewAdapter adapter,int pkg){
	    
	    adapter.getModel().getMeetBtn2().setText("立即充值");
	    activityAdapter.getModel().getPkgSelect().setVisibility(View.VISIBLE);
	    if(pkg == 0){
	        adapter.getModel().getMeetDesc().setText(getResources().getString(R.string.open_phone_meet_dec_2));
            adapter.getModel().getPkgSelect().setImageResource(R.drawable.charge1selection);
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN){
                adapter.getModel().getMeetPic().setBackground(getResources().getDrawable(R.drawable.charge1bg));
                adapter.getModel().getRates().setVisibility(View.VISIBLE);
                adapter.getModel().getRatesName().setVisibility(View.VISIBLE);
                adapter.getModel().getRates().setText("资费：15元");
            }else{
                adapter.getModel().getMeetPic().setBackgroundDrawable(getResources().getDrawable(R.drawable.charge1bg));
                adapter.getModel().getRates().setVisibility(View.VISIBLE);
                adapter.getModel().getRatesName().setVisibility(View.VISIBLE);
                adapter.getModel().getRates().setText("资费：15元");
            }
	    }
	    else{
	        adapter.getModel().getMeetDesc().setText(getResources().getString(R.string.open_phone_meet_dec_2));
            adapter.getModel().getPkgSelect().setImageResource(R.drawable.charge2selection);
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN){
                adapter.getModel().getMeetPic().setBackground(getResources().getDrawable(R.drawable.charge2bg));
                adapter.getModel().getRates().setVisibility(View.VISIBLE);
                adapter.getModel().getRatesName().setVisibility(View.VISIBLE);
                adapter.getModel().getRates().setText("资费：30元");
            }else{
                adapter.getModel().getMeetPic().setBackgroundDrawable(getResources().getDrawable(R.drawable.charge2bg));
                adapter.getModel().getRates().setVisibility(View.VISIBLE);
                adapter.getModel().getRatesName().setVisibility(View.VISIBLE);
                adapter.getModel().getRates().setText("资费：30元");
            }
	    }
	    
	
	}

    /**
     * Result Handler for recharge package 0. The no-argument constructor binds it to the Looper of
     * the thread that creates the activity, so handleMessage runs on that thread and can update
     * views and show toasts.
     */
    Handler pay15Handler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
            // Code 292 is the only one that records an order. When the response is a PayResponse,
            // its order number goes to syncOrder with product 90218830, amount 15 and type once,
            // stamped with the current time.
            case 292:
                // 处理支付返回的结果

                BaseResponse resp =(BaseResponse) msg.obj;
                if(resp instanceof PayResponse){
                    PayResponse payResponse = (PayResponse) resp;
                    String orderId = payResponse.getOrder_no();
                    payResponse.getPrice();
                    Date date = new Date();
                    multipartConferenceManager.syncOrder(orderId, "90218830", "15", "once", date);
                }
                // The toast joins res_code and res_message with a colon and is shown for any
                // response type.
                String info=resp.getRes_code()+":"+resp.getRes_message();
                Toast.makeText(activityAdapter.getActivity(), info, Toast.LENGTH_SHORT).show();

                break;
            // Code 293 makes no syncOrder call; the only visible effect is the code:message toast.
            case 293:
                // 处理支付返回的结果
                BaseResponse errResp =(BaseResponse) msg.obj;
                if(errResp instanceof PayResponse){
                    PayResponse payResponse = (PayResponse) errResp;
                    payResponse.getOrder_no();
                    payResponse.getPrice();

                }

                String resErrorInfo=errResp.getRes_code()+":"+errResp.getRes_message();
                Toast.makeText(activityAdapter.getActivity(), resErrorInfo, Toast.LENGTH_SHORT).show();
                break;
            // Handled like 293, except that the toast uses the activity itself as its context.
            case 294:

                BaseResponse resException =(BaseResponse)msg.obj;
                String resExceptionInfo=resException.getRes_code()+":"+resException.getRes_message();
                Toast.makeText(DredgeTelMeet.this, resExceptionInfo, Toast.LENGTH_SHORT).show();

                break;

            // Other message codes are ignored.
            default:
                ;
            }
        };

    };
    /**
     * Same flow as pay15Handler, for recharge package 1; on 292 it syncs product 90218831 with
     * amount 30 and type once.
     */
    Handler pay30Handler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
            case 292:
                // 处理支付返回的结果

                BaseResponse resp =(BaseResponse) msg.obj;
                if(resp instanceof PayResponse){
                    PayResponse payResponse = (PayResponse) resp;
                    String orderId = payResponse.getOrder_no();
                    payResponse.getPrice();
                    payResponse.getPay_code();
                    Date date = new Date();
                    multipartConferenceManager.syncOrder(orderId, "90218831", "30", "once", date);
                }
                String info=resp.getRes_code()+":"+resp.getRes_message();
                Toast.makeText(activityAdapter.getActivity(), info, Toast.LENGTH_SHORT).show();

                break;
            case 293:
                // 处理支付返回的结果
                BaseResponse errResp =(BaseResponse) msg.obj;
                if(errResp instanceof PayResponse){
                    PayResponse payResponse = (PayResponse) errResp;
                    payResponse.getOrder_no();
                    payResponse.getPrice();

                }

                String resErrorInfo=errResp.getRes_code()+":"+errResp.getRes_message();
                Toast.makeText(activityAdapter.getActivity(), resErrorInfo, Toast.LENGTH_SHORT).show();
                break;
            case 294:

                BaseResponse resException =(BaseResponse)msg.obj;
                String resExceptionInfo=resException.getRes_code()+":"+resException.getRes_message();
                Toast.makeText(DredgeTelMeet.this, resExceptionInfo, Toast.LENGTH_SHORT).show();
                break;

            default:
                ;
            }
        };

    };

    /**
     * Result Handler for opening mode; on 292 it syncs product 90218829 with amount 1 and type
     * monthly instead of once.
     */
    Handler payMonthlyHandler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
            case 292:
                // 处理支付返回的结果

                BaseResponse resp =(BaseResponse) msg.obj;
                if(resp instanceof PayResponse){
                    PayResponse payResponse = (PayResponse) resp;
                    String orderId = payResponse.getOrder_no();
                    payResponse.getPrice();
                    payResponse.getPay_code();
                    Date date = new Date();
                    multipartConferenceManager.syncOrder(orderId, "90218829", "1", "monthly", date);
                }
                String info=resp.getRes_code()+":"+resp.getRes_message();
                Toast.makeText(activityAdapter.getActivity(), info, Toast.LENGTH_SHORT).show();

                break;
            case 293:
                // 处理支付返回的结果
                BaseResponse errResp =(BaseResponse) msg.obj;
                if(errResp instanceof PayResponse){
                    PayResponse payResponse = (PayResponse) errResp;
                    payResponse.getOrder_no();
                    payResponse.getPrice();

                }

                String resErrorInfo=errResp.getRes_code()+":"+errResp.getRes_message();
                Toast.makeText(activityAdapter.getActivity(), resErrorInfo, Toast.LENGTH_SHORT).show();
                break;
            case 294:

                BaseResponse resException =(BaseResponse)msg.obj;
                String resExceptionInfo=resException.getRes_code()+":"+resException.getRes_message();
                Toast.makeText(DredgeTelMeet.this, resExceptionInfo, Toast.LENGTH_SHORT).show();
                break;

            default:
                ;
            }
        };

    };
    //格式化当前时间
    private final String timeStampFormat = "yyyy-MM-dd HH:mm:ss";
    private final String timeStampFormatForSign = "yyyyMMddHHmmss";

    /**
     * Each call initialises PayHelper with the two identifier strings and a 120*1000 = 120000 ms
     * timeout, then starts a payment for the logged-in number. It passes the Handler that matches
     * payID, so the result reaches the right syncOrder values. An ID other than the three listed
     * starts no payment.
     */
    private void doPay(String payID){
        payHelper.init("YOUR_APP_ID", "YOUR_APP_SECRET");
        payHelper.settimeout(120*1000);
        //准备支付数据
        if( payID == "90218830"){
            payHelper.pay(activityAdapter.getActivity(),
                    payID,
                    accountManager.getLoginNumber(),
                    pay15Handler,
                    "hkajsd"
                );
        }
        else if( payID == "90218831"){
            payHelper.pay(activityAdapter.getActivity(),
                    payID,
                    accountManager.getLoginNumber(),
                    pay30Handler,
                    "hkajsd"
                );
        }
        else if( payID == "90218829"){
            payHelper.pay(activityAdapter.getActivity(),
                    payID,
                    accountManager.getLoginNumber(),
                    payMonthlyHandler,
                    "hkajsd"
                );
        }
        	
    }

}
