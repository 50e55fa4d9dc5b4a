/*
 * Shows one system message and turns taps on its detail text into navigation. The tap reads a
 * navigation code from the message's detail URL, and gotoBrowser maps that code to an external
 * browser, the in-app WebViewActivity, or JumpActivity started for a result. When that result
 * arrives, onActivityResult reopens PimHomeActivity on the tab given by the request code and
 * closes this screen.
 */
package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.PimHomeActivity;
import com.evlevio.pim.activity.found.JumpActivity;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.SysMsgDetailViewAdapter;

public class SysMsgDetailActivity extends ActivityView<SysMsgDetailViewAdapter>{
	private static final Log logger = Log.build(SysMsgDetailActivity.class);
	ToastTool toastTool ;
	@Override
	protected SysMsgDetailViewAdapter initializeAdapter() {
		toastTool = ToastTool.getToast(this) ;
		return new SysMsgDetailViewAdapter(this, null);
	}
	
	@Override
	protected void doCreate(Bundle savedInstanceState, SysMsgDetailViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		adapter.setupView(this);
		setupViewListener(adapter) ;
	}

	@Override
	protected void doResume(SysMsgDetailViewAdapter adapter) {
		super.doResume(adapter);
		//恢复标题栏背景为不透明
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
	}
	
	private void setupViewListener(final SysMsgDetailViewAdapter adapter) {
		setHeaderViewListener(adapter);
		// The tap does something only when the adapter holds a message with a non-blank detail
		// URL. Any exception from parsing the URL or launching a screen is caught and printed, so
		// the tap never propagates it.
		adapter.getModel().getDetailText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (adapter.sysMsgItem != null && StringUtils.isNotBlank(adapter.sysMsgItem.getUrlDetail())) {
						String navigation = splitNavigation(adapter.sysMsgItem.getUrlDetail());
						gotoBrowser(navigation, adapter.sysMsgItem.getUrlDetail(), adapter.sysMsgItem.getTitle()) ;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			
			}
		});
	}
	
	/**
	 * 跳转到相应的Activity
	 * @param navigation
	 * @param url
	 * @param title
	 */
	private void gotoBrowser(String navigation, String url, String title) {
		
		// Code "11" opens the URL in an external browser and "5" opens it in-app. Numeric codes 1
		// to 4 go to JumpActivity, and any other code, including non-numeric text, does nothing.
		if (StringUtils.isNotBlank(navigation) && StringUtils.isNotBlank(url)) {
			if (navigation.equals("11")) {
				// 浏览器打开
				try {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace() ;
				}
			}
			else if (navigation.equals("5")) {
				// 应用内网页打开
				boolean isDisplayMore = StringUtils.equals(splitParams(url, "isdisplaymore="), "1");
				Intent intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("intent_web_url", url);
				intent.putExtra("intent_web_title", title) ;
				intent.putExtra("show_more_setting_list", isDisplayMore) ;
				startActivity(intent);
			} else {
				try {
					int value = Integer.parseInt(navigation);
					if (value > 0 && value < 5) {
						Intent intent = new Intent(this, JumpActivity.class);
						// The navigation value doubles as the request code, so it comes back in
						// onActivityResult as the tab to select.
						startActivityForResult(intent , value) ;
					}
				} catch (Exception e) {
					e.printStackTrace() ;
				}
			}
		}
	
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked: any non-negative request code opens the home screen on that
		// tab, whatever JumpActivity returned, and this screen finishes.
		if (requestCode >= 0) {
			Intent intent = new Intent(this, PimHomeActivity.class);
			intent.putExtra("CurrentTab", requestCode);
			startActivity(intent);
			finish() ;
		}
	}
	
	/**
	 * 获取 Navigation 
	 * @param url
	 * @return
	 */
	private String splitNavigation(String url) {
		
		if (StringUtils.isNotBlank(url)) {
			
			int position = url.lastIndexOf("navigation=");
			if (position != -1) {
				String str = url.substring(position);
				String[] strs = str.split("&");
				if (strs.length > 0) {
					String[] navigationStr = strs[0].split("=");
					// An empty value such as "navigation=&x" splits into one element, because
					// trailing empty strings are dropped. It therefore falls through to the "11"
					// default, as do a blank URL and a missing key.
					if (navigationStr.length > 1) {
						return navigationStr[1];
					}
				}
			}
		} 
		
		return "11";
	}
	
	/**
	 * 获取参数值
	 * @param url
	 * @param params
	 * @return
	 */
	private String splitParams(String url, String params) {
		
		if (StringUtils.isNotBlank(url)) {
			
			// params must include the "=", as in "isdisplaymore=". Only the text between the first
			// "=" and the next "&" is returned, so "k=a=b" yields "a", and a missing key yields
			// "".
			int position = url.lastIndexOf(params);
			if (position != -1) {
				String str = url.substring(position);
				String[] strs = str.split("&");
				if (strs.length > 0) {
					String[] navigationStr = strs[0].split("=");
					if (navigationStr.length > 1) {
						return navigationStr[1];
					}
				}
			}
		} 
		
		return "";
	}
	
	private void setHeaderViewListener(SysMsgDetailViewAdapter adapter) {
		adapter.getModel().getHeaderView().getLeftView()
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		// 右侧按钮不可见
		adapter.getModel().getHeaderView().getRightView()
				.setVisibility(View.INVISIBLE);

	}

	@Override
	protected void doDestory(SysMsgDetailViewAdapter adapter) {
		super.doDestory(adapter);
		finish();
	}
}
