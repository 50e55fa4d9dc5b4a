package com.velroto.superyellowpage.biz.offlinefile;

import com.velroto.superyellowpage.AsyncDataCallback;
import com.velroto.superyellowpage.modelbean.HomeEntity;

/**
 * 离线数据
 */
public interface HomeDataBiz {

    HomeEntity getLocalHomeData();

    void requestOnlineHomeData(AsyncDataCallback<HomeEntity> listener);

    HomeEntity getLocalHomeData(AsyncDataCallback<HomeEntity> listener);
}
