/*
 * Lets the user pick a city and stores the choice in the account settings' chosen-city preference,
 * then closes. A background job loads the city list behind a progress dialog, and then builds
 * three sections into cityLayout in this order: the current city, the hot cities, and cities
 * grouped under letters A to Z. If no city is stored yet, Baidu location starts; its listener
 * looks for the located city name in cityList, stores any match and updates the current-city
 * label. The location client is stopped after the first callback or when the activity is
 * destroyed.
 */
package com.evlevio.pim.activity.found;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.YellowPageManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.plugin.City;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.adapter.found.SelectCityAdapter;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.plugin.ContactItem;

import java.util.ArrayList;
import java.util.List;

public class CitySelectActivity extends ActivityView<SelectCityAdapter> {

    // 头部标题
    private HeaderView headerView;
    // 字母文本
    public String[] ALPHABET = new String[] {"A", "B", "C", "D", "E", "F", "G", "H", "I","J", 
    											"K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
    											"U", "V", "W", "X", "Y", "Z" };
    
    private PreferenceKeyManager preferenceKeyManager;
    private YellowPageManager yellowPageManager;
    
	private LinearLayout cityLayout;
	
	/**
	 * Chosen city read from preferences when the current-city section is built.
	 */
	private City preCity;
	/**
	 * Shared by the load job and the location listener; it stays an empty list until the load
	 * completes, so an early location fix finds no match.
	 */
	private List<City> cityList;
	
	// 定位信息
	public LocationClient locationClient = null;
	/**
	 * Created once with the activity and registered on each new client that findCityLocation
	 * makes.
	 */
	public BDLocationListener cityLocationListener = new CityLocationListener();
	
	// 加载城市列表
	private ProgressDialog loadingDialog;
	// 定位View
	private ContactItem contactItem;

    {
    	preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();	
    	yellowPageManager = CoreManagerFactory.getInstance().getYellowPageManager();
    }
	
    @Override
    protected SelectCityAdapter initializeAdapter() {
        return new SelectCityAdapter(this, null);
    }

	@Override
    protected void doCreate(Bundle savedInstanceState, SelectCityAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		
		// Created before getCityData because the job's prepare step shows it.
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("获取城市列表中...");
		// initWidget must run first, because it sets headerView and cityLayout, which the header
		// setup and the section builders use.
		initWidget(adapter);
		setupHeaderView();
		getCityData();
	}

    @Override
	protected void doResume(SelectCityAdapter adapter) {
		super.doResume(adapter);
        // Alpha 255 makes the header background fully opaque on every resume.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
	}

	@Override
	protected void doDestory(SelectCityAdapter adapter) {
		super.doDestory(adapter);
		// Stops any location client that is still running, so no callback reaches the finished
		// activity.
		stopListener();
	}
	
	private void initWidget(SelectCityAdapter adapter) {
		headerView = adapter.getModel().getHeaderView();
		cityLayout = adapter.getModel().getLayoutCityList();
	}

	// 设置标题栏
	private void setupHeaderView() {
		headerView.setMiddleView("城市选择");
		headerView.getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CitySelectActivity.this.finish();
			}
		});
		// INVISIBLE hides the right view but keeps its space in the header layout.
		headerView.getRightView().setVisibility(View.INVISIBLE);
	}

	// 百度定位
	protected void findCityLocation() {
		// A new client replaces the field on each call, and the shared listener is registered on
		// it.
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(cityLocationListener); // 注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps功能
		option.setScanSpan(1000); // 查询间隔 1000ms
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// bd09ll requests Baidu's latitude and longitude coordinates, and setIsNeedAddress(true)
		// asks for address details, so the callback can read the city name.
		option.setCoorType("bd09ll");
		option.setScanSpan(1000);
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		locationClient.start();
		// requestLocation is called after start to ask for a fix right away.
		locationClient.requestLocation();
	}
	
	// 停止定位监听
	public void stopListener() {
		// The client is stopped only if it has started; clearing the field lets a later
		// findCityLocation create a new one.
		if (locationClient != null && locationClient.isStarted()){
			locationClient.stop();
			locationClient = null;
		}
	}
	
	// 获取城市列表，为空时重试直到取到数据
	private void getCityData() {
		// Resets the shared list so the location listener never sees a stale list while loading.
		cityList = new ArrayList<City>();
		BackgroundJob<List<City>> job = new BackgroundJob<List<City>>() {
			@Override
			public void prepare(Runner.Info info) {
				// runOnUiThread shows the dialog on the main thread, whatever thread prepare runs
				// on.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						loadingDialog.show();
					}
				});
			}

			@Override
			public List<City> run(Runner.Info info) {
				List<City> cityList = new ArrayList<City>();
				// This local list hides the field and is fetched again until it holds at least one
				// city, so the job finishes only with a non-empty list.
				while (cityList.size() == 0) {
					cityList = yellowPageManager.getCities();
				}
				return cityList;
			}

			@Override
			public void onComplete(Runner.Info info, final List<City> result) {
				// The field is set before the UI is built, so location callbacks from here on can
				// match against the loaded cities.
				cityList = result;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Each builder appends to cityLayout, so the order of these calls is the
						// order of the sections on screen; the dialog closes only after all three
						// are built.
						buildGPSCity();
						buildHotCity(result);
						buildOrderCity(result);
						loadingDialog.dismiss();
					}
				});
			}
		};
		Runner<List<City>> runner = new Runner<List<City>>(job);
		runner.execute();
	}

	// 遍历城市列表添加城市控件
	private void buildOrderCity(final List<City> result) {
		// Scans the whole list once for each of the 26 letters. A city matches a letter when the
		// letter ends with its trimmed first word, ignoring case: a first word of " b " trims to
		// "b" and falls under "B", while "BJ" matches no letter.
		for(int i = 0;i < ALPHABET.length;i++) {
			// Reset for each letter, so a letter heading is added once, and only if at least one
			// city falls under that letter.
			boolean first = true;
			for(final City city : result) {
				if(city.getFirstWord() != null 
						&& StringUtils.endsWithIgnoreCase(ALPHABET[i],city.getFirstWord().trim())){
					if(first == true) {
						first = false;
						new ContactItem(CitySelectActivity.this).builder()
		                .withTextLabel(ALPHABET[i])
		                .setBackGround(Color.parseColor("#fff6f4f4"))
		                .setTextLabelSize(15).setTextLabelColor(Color.parseColor("#47b520"))
		                .setTextNumberVisibility(View.GONE)
		                .setTextDetailVisibility(View.GONE)
		                .appendTo(cityLayout,true);
					}
					new ContactItem(CitySelectActivity.this).builder()
					.withTextLabel(city.getName())
	                .setBackGround(Color.parseColor("#FFFFFF"))
	                .setTextLabelSize(18).setTextLabelPadTop(15).setTextLabelColor(Color.parseColor("#ff666666"))
	                .setTextNumberVisibility(View.GONE).setTextDetailVisibility(View.GONE)
	                .setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {	
							// Only the id and name are copied into the stored City.
							preferenceKeyManager.getAccountSettings().chooseCity().set(new City(city.getId(),city.getName()));
							Toast.makeText(CitySelectActivity.this, "城市选择成功！", Toast.LENGTH_SHORT).show();
							finish();
						}
					}).appendTo(cityLayout,true);
				}
			}
		}
	}
	
	// 遍历热门城市列表添加控件
	private void buildHotCity(final List<City> result) {
		// The heading is always added, even when no city is marked hot.
		new ContactItem(CitySelectActivity.this).builder()
        .withTextLabel("热门城市")
        .setBackGround(Color.parseColor("#fff6f4f4"))
        .setTextLabelSize(15).setTextLabelColor(Color.parseColor("#47b520"))
        .setTextNumberVisibility(View.GONE)
        .setTextDetailVisibility(View.GONE)
        .appendTo(cityLayout,true);
		for(final City city : result) {
			if(city.isHot()) {
				new ContactItem(CitySelectActivity.this).builder()
				.withTextLabel(city.getName())
                .setBackGround(Color.parseColor("#FFFFFF"))
                .setTextLabelSize(18).setTextLabelColor(Color.parseColor("#ff666666")).setTextLabelPadTop(15)
                .setTextNumberVisibility(View.GONE)
                .setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(CitySelectActivity.this, "城市选择成功！", Toast.LENGTH_SHORT).show();
						preferenceKeyManager.getAccountSettings().chooseCity().set(new City(city.getId(),city.getName()));
						finish();
					}
				}).appendTo(cityLayout,true);
			}
		}
	}
	
	// 绘制定位GPS列表
	private void buildGPSCity() {
		// A stored city with a non-empty name is shown directly; otherwise a placeholder is shown
		// and location starts, and the listener may later replace the label.
		preCity = preferenceKeyManager.getAccountSettings().chooseCity().get();
		String text = "请先选择城市...";
		if(preCity != null && StringUtils.isNotEmpty(preCity.getName())) {
			text = preCity.getName();
		}else {
			findCityLocation();
		}
		new ContactItem(CitySelectActivity.this).builder()
	        .withTextLabel("当前城市")
	        .setBackGround(Color.parseColor("#fff6f4f4"))
	        .setTextLabelSize(15).setTextLabelColor(Color.parseColor("#47b520"))
	        .setTextNumberVisibility(View.GONE)
	        .appendTo(cityLayout,false);
		
		// Kept in a field so the location listener can change this row's label once a city is
		// matched.
		contactItem = new ContactItem(CitySelectActivity.this);
		contactItem.builder().withTextLabel(text)
	                .setBackGround(Color.parseColor("#FFFFFF"))
	                .setTextLabelSize(18).setTextLabelColor(Color.parseColor("#ff666666")).setTextLabelPadTop(15)
	                .setTextNumberVisibility(View.GONE)
	                .appendTo(cityLayout,true);
	}
	
	/**
     * 实现定位回调监听
     */
    public class CityLocationListener implements BDLocationListener{

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				StringBuffer sb = new StringBuffer(128);
				// Appending a null city to the StringBuffer gives the text "null", which is why
				// the next line rejects that exact string.
				String city = sb.append(location.getCity()).toString().trim();
				if(city != null && !StringUtils.equals(city,"null")) {
					if(cityList != null) {
						// Names must be equal character for character; the loop does not stop at a
						// match, so if names repeat, the last one wins.
						for(City findCity : cityList) {
							if(StringUtils.equals(findCity.getName(),city)) {
								preferenceKeyManager.getAccountSettings().chooseCity().set(findCity);
								contactItem.getTextLabel().setText(findCity.getName());
							}
						}
					}
				}
				// Stops location after the first non-null callback, whether or not a city matched.
				stopListener();
			}
		}
    }
}
