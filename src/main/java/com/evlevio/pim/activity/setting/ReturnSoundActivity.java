/*
 * Lets the user pick one of four intercept return-sound options, shown as radio-style images and
 * backed by four boolean preference keys. doCreate prepares the adapter and header, then initView
 * loads the keys and images into two lists and marks any option whose key is already true. A tap
 * on a row goes through onClick to myOnclick, which clears every option before selecting the
 * tapped one, and then a call intent is built from a code chosen by card type. initView must fill
 * both lists before any click, because myOnclick loops over them.
 */
package com.evlevio.pim.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager.Key;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.ui.adapter.setting.ReturnSoundViewAdapter;

import java.util.ArrayList;

public class ReturnSoundActivity extends ActivityView<ReturnSoundViewAdapter>implements OnClickListener{
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory
			.getInstance().getPreferenceKeyManager();
	private Key<Boolean> soundCheck,soundCheck2,soundCheck3,soundCheck4;
	private ImageView ib_check,ib_check2,ib_check3,ib_check4;
	/**
	 * Holds the four images in the same order as the keys in mlList; myOnclick resets every entry
	 * of both lists.
	 */
	private ArrayList<ImageView> btnList;
	private ArrayList<Key<Boolean>> mlList;
	private RelativeLayout itemList,itemList2,itemList3,itemList4;
	/**
	 * Read once in initView; each row in onClick uses it to choose between its two code strings.
	 */
	private boolean isGSM;
	private ReturnSoundViewAdapter adapter;
	
	
	@Override
	protected ReturnSoundViewAdapter initializeAdapter() {
		return new ReturnSoundViewAdapter(this, null);
	}
	
	@Override
	protected void doCreate(Bundle savedInstanceState,
			ReturnSoundViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		// Stored before setupHeardView and initView run, since both read this field rather than
		// the parameter.
		this.adapter = adapter;
		setupHeardView();
		initView();
	}
	
	@Override
	protected void doResume(ReturnSoundViewAdapter adapter) {
		super.doResume(adapter);
        // Sets the header background to full opacity (255) again on every resume.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
	}

	private void setupHeardView(){
		adapter.getModel().getHeaderView().setMiddleView("来电拦截返回音");

		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	
	private void initView(){
		ib_check = adapter.getModel().getCb_checkBox();
		ib_check2 = adapter.getModel().getCb_checkBox2();
		ib_check3 = adapter.getModel().getCb_checkBox3();
		ib_check4 = adapter.getModel().getCb_checkBox4();
		
		itemList = adapter.getModel().getItemList();
		itemList2 = adapter.getModel().getItemList2();
		itemList3 = adapter.getModel().getItemList3();
		itemList4 = adapter.getModel().getItemList4();
		
		soundCheck = preferenceKeyManager.getInterceptSetting().isSoundCheck();
		soundCheck2 = preferenceKeyManager.getInterceptSetting().isSoundCheck2();
		soundCheck3 = preferenceKeyManager.getInterceptSetting().isSoundCheck3();
		soundCheck4 = preferenceKeyManager.getInterceptSetting().isSoundCheck4();
		mlList = new ArrayList<Key<Boolean>>();
		mlList.add(soundCheck);
		mlList.add(soundCheck2);
		mlList.add(soundCheck3);
		mlList.add(soundCheck4);
		btnList = new ArrayList<ImageView>();
		btnList.add(ib_check);
		btnList.add(ib_check2);
		btnList.add(ib_check3);
		btnList.add(ib_check4);
		isGSM = DeviceUtils.isGSMCard(this);
		// Same check initMethod makes, done inline for the first option; a false key leaves the
		// image as the layout set it.
		if(preferenceKeyManager.getInterceptSetting().isSoundCheck().get()){
			ib_check.setImageResource(R.drawable.btn_radio_on);
			soundCheck.set(true);
		}
		initMethod(ib_check2,soundCheck2);
		initMethod(ib_check3,soundCheck3);
		initMethod(ib_check4,soundCheck4);


		itemList.setOnClickListener(this);
		itemList2.setOnClickListener(this);
		itemList3.setOnClickListener(this);
		itemList4.setOnClickListener(this);
	}
	
	/**
	 * Only a true key changes anything: its image is switched on and true is written back. Several
	 * true keys would show several options as on.
	 */
	private void initMethod(ImageView ib,Key<Boolean> pList){
		if(pList.get()){
			ib.setImageResource(R.drawable.btn_radio_on);
			pList.set(true);
		}
	}
	
	
	@Override
	public void onClick(View v) {
		// Dials the call-forwarding code (GSM or CDMA form) for the chosen return sound
		switch (v.getId()) {
		case R.id.rl_item_list:
			myOnclick(soundCheck, ib_check);
			// The key and image are updated before the call intent is built.
			IntentFactory.createCallIntent(adapter.getActivity(), isGSM?"%23%2367%23":"*900");
			break;
		case R.id.rl_item_list2:
			myOnclick(soundCheck2, ib_check2);
			IntentFactory.createCallIntent(adapter.getActivity(), isGSM?"**67*13900000001%23":"*9013900000001");
			break;
		case R.id.rl_item_list3:
			myOnclick(soundCheck3, ib_check3);
			IntentFactory.createCallIntent(adapter.getActivity(), isGSM?"**67*13900000002%23":"*9013900000002");
			break;
		case R.id.rl_item_list4:
			myOnclick(soundCheck4, ib_check4);
			IntentFactory.createCallIntent(adapter.getActivity(), isGSM?"**67*13800000000%23":"*9013800000000");
			break;
		// A view id other than the four rows changes no key and builds no intent.
		default:
			break;
		}
	}
	
	/**
	 * Keeps a single selection: for a tap on row 3, all four images go off and all four keys
	 * become false, then image 3 goes on and key 3 becomes true.
	 */
	private void myOnclick(Key<Boolean> pList,ImageView ib){
		for(int i = 0;i<btnList.size();i++){
			btnList.get(i).setImageResource(R.drawable.btn_radio_off);
		}
		for(int i = 0;i<mlList.size();i++){
			mlList.get(i).set(false);
		}
		ib.setImageResource(R.drawable.btn_radio_on);
		pList.set(true);
	}
}
