/*
 * Wraps the Baidu location client to fetch one location fix and hand it to a callback. The
 * constructor creates the client, registers the inner listener and applies high-accuracy, bd09ll,
 * address-included options; start() then begins requests. The first fix received is stored, passed
 * to the callback, and the client is stopped. getBdLocation returns that stored fix, which is
 * static and so shared by every instance.
 */
package com.evlevio.pim.manager;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evlevio.pim.core.threadpool.ICallback;

public class BaiduLocationManager {

    private LocationClient mLocationClient;
    private MyLocationListener mMyLocationListener = new MyLocationListener();
    public static final int FLAG_BAIDU_LOCATION = 131211;
    private ICallback<BDLocation> callback;
    /**
     * Static, so a fix taken by one instance is returned by getBdLocation on any other; null until
     * the first fix arrives.
     */
    private static BDLocation mLocation;

    public BaiduLocationManager(Context context,ICallback callback) {
        super();
        this.callback = callback;
        // Built on the application context so the client does not keep the caller's Context alive.
        mLocationClient = new LocationClient(context.getApplicationContext());
        //声明LocationClient类
        mLocationClient.registerLocationListener(mMyLocationListener);
        //注册监听函数
        InitLocation();
    }

    public void start() {
        mLocationClient.start();
    }

    public void stop() {
        mLocationClient.stop();
    }


    private void InitLocation() {
        LocationClientOption option = new LocationClientOption();
        //设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // Requests repeat every 1000 ms, but the listener stops the client after the first fix, so
        // in practice one fix arrives per start().
        option.setScanSpan(1000);
        //设置发起定位请求的间隔，int类型，单位ms
        option.setIsNeedAddress(true);
        //设置需要地址信息
        mLocationClient.setLocOption(option);
    }

    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            System.out.println("location=getLatitude=========" + location.getLatitude());
            System.out.println("location=getLongitude========" + location.getLongitude());
            System.out.println("location=getLongitude========" + location.getCity());
            System.out.println("location=getLongitude========" + location.getAddrStr());

            // Stored before the callback runs, so code inside the callback can already read it
            // through getBdLocation.
            mLocation = location;
            callback.complete(location);
            mLocationClient.stop();
        }
    }

    public BDLocation getBdLocation(){
        return mLocation;
    }
}
