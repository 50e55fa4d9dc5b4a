package com.velroto.superyellowpage;

import android.content.Context;

/**
 * 定位
 */
public interface LocationApi {

    /**
     * 定位结果的回调
     */
    interface LocationCallback {
    }

    void initLocationParam(Context context);

    void startLocation(LocationCallback mLocationCallback);

    void stopLocation();
}
