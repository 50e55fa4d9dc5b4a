/*
 * Shows an address passed in the intent as a marker on a Baidu map. doCreate initializes the map
 * SDK, reads the address and display name from extras, sets up the header, then starts a geocode
 * search for the address within the chosen city from preferences. When the geocode result arrives,
 * the listener either shows a toast on failure, or centers the map on the point and adds a single
 * marker titled with the name.
 */
package com.evlevio.pim.activity.found;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.plugin.City;
import com.evlevio.pim.ui.adapter.found.CompanyLocationViewAdapter;
import com.evlevio.pim.ui.view.HeaderView;

public class CompanyLocationActivity extends ActivityView<CompanyLocationViewAdapter> {

	// 头部标题
	private HeaderView headerView;
	// 地图控件
	private MapView mapView;
	// 地理位置
	private String location;
    /**
     * Used as the marker title.
     */
    private String name;
	/**
	 * Held for the toasts raised inside the geocoder listener.
	 */
	private Context context;
	// 编码
	private GeoCoder mSearch = null;
	// 百度地图控制器
	private BaiduMap mBaiduMap=null;
	// 首选项管理
	private PreferenceKeyManager preferenceKeyManager;
	{
		mapView = null;
		mSearch = null;
		mBaiduMap = null;
		preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();	
	}
    
    @Override
    protected CompanyLocationViewAdapter initializeAdapter() {
    	 return new CompanyLocationViewAdapter(this, null);
    }
	
    @Override
	protected void doCreate(Bundle savedInstanceState, CompanyLocationViewAdapter adapter) {
    	// The SDK is initialized first, before the adapter builds views that include the MapView.
    	SDKInitializer.initialize(getApplication());
		adapter.setup();
		adapter.setTheme(new Theme());
		context = this;
		initWidget(adapter);
		// With no extras, location and name stay null.
		Bundle bundle = getIntent().getExtras();
		if(bundle != null) {
			// Missing keys give an empty string rather than null.
			location = bundle.getString("extra_company_location_add", "");
            name = bundle.getString("extra_company_location_name", "");
		}
		setupHeadView();
		// Runs last, because it needs mapView from initWidget and the address read from the
		// extras.
		setupMapView();
	}
    
    @Override
	protected void doResume(CompanyLocationViewAdapter adapter) {
		super.doResume(adapter);
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
	}


	private void initWidget(CompanyLocationViewAdapter adapter) {
        headerView = adapter.getModel().getHeaderView();
        mapView = adapter.getModel().getMapView();
	}

	// 设置地图View
	private void setupMapView() {
		mBaiduMap= mapView.getMap();
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);  
		mSearch = GeoCoder.newInstance();
		// The listener is attached before geocode is called, so the result is delivered to it.
		mSearch.setOnGetGeoCodeResultListener(listener);
		City city = preferenceKeyManager.getAccountSettings().chooseCity().get();
		// The chosen city's name limits the search, and the address comes from the extras.
		mSearch.geocode(new GeoCodeOption().city(city.getName()).address(location));
	}
	
	private OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

		@Override
		public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
			// A null result, a missing location or any error code all lead to the same
			// network-check toast.
			if (geoCodeResult == null || geoCodeResult.getLocation() == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
				Toast.makeText(context, "未查到地址信息,请检查您的网络！", Toast.LENGTH_SHORT).show();
			} else {
				LatLng point = geoCodeResult.getLocation();
				makerMapByLatLng(point);
			}
		}

		@Override
		public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
			// Only failures are reported here; a successful reverse result is not used.
			if (result == null || result.getAddress() == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
				Toast.makeText(context, "未查到地址信息,请检查您的网络！", Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * clear removes any earlier overlays, so only one marker is shown; the map is then centered on
	 * the point and the new marker is added.
	 */
	private void makerMapByLatLng(LatLng point) {
		double latitude = point.latitude;
		double longitude = point.longitude;
		LatLng latLng = new LatLng(latitude, longitude);
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap).title(name);
        mBaiduMap.clear();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
        mBaiduMap.addOverlay(option);
	}

	// 设置标题栏属性
	private void setupHeadView() {
		// Replaces the header set in initWidget with the view found by the header_view id.
		headerView = (HeaderView) findViewById(R.id.header_view);
		headerView.setMiddleView("地址定位");
        headerView.getLeftView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                    CompanyLocationActivity.this.finish();
            }
        });
	}

    private void initWidget2(CompanyLocationViewAdapter adapter) {
        headerView = adapter.getModel().getHeaderView();
        mapView = adapter.getModel().getMapView();
    }

}
