/*
 * Implements SearchBiz with methods that each return null at once. None of them touches the
 * network or files, and none calls the given listener, so callers must handle a null result from
 * every operation.
 */
package com.velroto.superyellowpage.biz.search;

import android.content.Context;

import com.pelnerix.android.common.job.AsyncJobListener;
import com.velroto.superyellowpage.modelbean.SearchEntity;
import com.velroto.superyellowpage.req.SearchReq;
import com.velroto.superyellowpage.req.SuggestionReq;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

/**
 * <p/>
 * 类描述： 查询信息业务逻辑层接口实现类
 */
public class SearchBizImpl implements SearchBiz {

    /**
     * The context argument is neither stored nor used, so an instance keeps no state.
     */
    public SearchBizImpl(Context context) {
        super();
    }

    @Override
    public SuggestionReq requestSuggestions(AsyncJobListener listener, int cid,
                                            String keyWord) {
        // Null for any cid and keyWord; the listener is never called.
        return null;
    }

    @Override
    public SearchReq search(AsyncJobListener listener, String key, int index,
                            int size, int id, double x, double y, boolean Asyn, String parseType) {
        // Null for any paging, location or Asyn value; the listener is never called.
        return null;
    }

    @Override
    public SearchEntity queryMerchants(AsyncJobListener listener, String key, int id,
                                       int index, int size, double x, double y, boolean Asyn,
                                       String parseType) throws JSONException,
            SocketTimeoutException, ClientProtocolException, IOException {
        // IOException and JSONException are declared, but this body throws none and returns null.
        return null;
    }

    @Override
    public SearchEntity loadOnlineFile(Map<String, String> map, String FileName,
                                       boolean isList, String url, String parseType)
            throws SocketTimeoutException, ClientProtocolException,
            JSONException, IOException {
        // Ignores map, url and isList and returns null without fetching or caching anything.
        return null;
    }

    @Override
    public SearchEntity loadOnlineNearbyFile(String key, int category, int index, int size, double x, double y) {
        return null;
    }

}
