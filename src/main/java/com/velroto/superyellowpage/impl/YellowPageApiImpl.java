/*
 * Implements the yellow page API with fixed results. Every query returns null, including the
 * overloads that take an AsyncDataCallback, and none of them invokes the callback. The
 * activity-starting, network and update methods do nothing.
 */
package com.velroto.superyellowpage.impl;

import android.app.Activity;
import android.content.Context;

import com.velroto.superyellowpage.AsyncDataCallback;
import com.velroto.superyellowpage.YellowPageApi;
import com.velroto.superyellowpage.modelbean.Category;
import com.velroto.superyellowpage.modelbean.CustomService;
import com.velroto.superyellowpage.modelbean.HomeEntity;
import com.velroto.superyellowpage.modelbean.Promotion;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.SearchEntity;
import com.velroto.superyellowpage.modelbean.ShopItem;
import com.velroto.superyellowpage.modelbean.VelrotoLocation;

import java.io.IOException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

public class YellowPageApiImpl implements YellowPageApi {
    private final static String TAG = YellowPageApiImpl.class.getSimpleName();
    private Context context;

    public YellowPageApiImpl(Context context) {
        this.context = context;
    }
    private SearchEntity merchants;

    @Override
    public HomeEntity requestHomeEntityData() {
        return null;
    }

    @Override
    public HomeEntity requestHomeEntityData(AsyncDataCallback<HomeEntity> callback) {
        return null;
    }

    @Override
    public SearchEntity requestSerchEntity(int type) {
        return null;
    }

    @Override
    public SearchEntity getCategoryList(int action) {
        return null;
    }

    @Override
    public List<Category> requestHomeCategory() {
        return null;
    }

    @Override
    public void startDetailActivity(String telephone) {}

    @Override
    public void startTagActivity(RecognitionTelephone recognitionTelephone) {}

    @Override
    public void startDetailActivity(Activity activity, ShopItem shopItem) {}

    @Override
    public void startActivityByPromotion(Activity activity, Promotion promotion) {}

    @Override
    public String getDetailWebUrl(String id) {
        return null;
    }

    @Override
    public String getEnterCentreUrl(String fromUrl, String callerTel) {
        return null;
    }

    @Override
    public String getCorrectionWebUrl(String correctionUrl, String telnum) {
        return null;
    }

    @Override
    public void startActivityByUrl(Context context, String url, String id) {}

    /**
     * The flag is accepted without being stored, so later calls behave the same whether or not
     * network access is allowed.
     */
    @Override
    public void setNetworkAccess(boolean accessAllowed) {}

    @Override
    public CustomService queryCustomService(String telephone) throws ClientProtocolException, IOException,
            JSONException {
        return null;
    }

    @Override
    public CustomService queryCustomService(String telephone, AsyncDataCallback<CustomService> callback) {
        return null;
    }

    @Override
    public VelrotoLocation queryAddressByGeo(double longitude, double latitude, int time_out) {
        return null;
    }

    @Override
    public String getAreaCodeByCityName(String city) {
        return null;
    }

    @Override
    public void updateOfflineFile() {
    }
}
