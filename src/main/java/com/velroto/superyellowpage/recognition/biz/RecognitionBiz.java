/*
 * Declares the recognition operations: smart, batch and online lookups of caller information for
 * call-log entries, and a paged nearby-shop query. The nearby query delivers its results through
 * an asynchronous callback rather than a return value.
 */
package com.velroto.superyellowpage.recognition.biz;

import android.content.Context;

import com.velroto.superyellowpage.AsyncDataCallback;
import com.velroto.superyellowpage.modelbean.CallLogItem;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.ShopItem;
import com.velroto.superyellowpage.recognition.RecognitionTagApi;

import java.util.List;

public interface RecognitionBiz {

    /**
     * The smart lookup also takes a first-start flag, a network limitation and a recognition
     * callback alongside the entry.
     */
    public RecognitionTelephone queryNumberInfoSmart(CallLogItem entity, boolean isFirstStart,
                                                     RecognitionTagApi.NetworkLimitation networkLimitation, RecognitionTagApi.RecognitionCallback callback);

    public List<RecognitionTelephone> queryNumberInfoBatch(List<CallLogItem> list);

    /**
     * Paging uses step_index and step_size, and the search area is a latitude and longitude pair
     * with a radius; results arrive through dataCallback.
     */
    public void queryNearbyData(Context context, String mServices,
                                int step_index, int step_size,
                                double latitude, double longitude, int radius,
                                AsyncDataCallback<List<ShopItem>> dataCallback);

    public RecognitionTelephone queryNumberInfoOnline(CallLogItem entity, int index);

}
