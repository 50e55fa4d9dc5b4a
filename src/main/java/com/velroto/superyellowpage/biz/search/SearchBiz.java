/*
 * Declares the search operations offered to callers: keyword suggestions by category id, paged
 * searches and merchant queries near a point given as x and y, and loads of remote data by request
 * parameters and url. The suggestion and search calls take an AsyncJobListener and return request
 * objects. The query and load calls return a SearchEntity, and two of them declare network and
 * JSON exceptions.
 */
package com.velroto.superyellowpage.biz.search;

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
 *
 * 类描述： 查询信息业务逻辑层接口类
 */
public interface SearchBiz {

    /**
     * 类描述 联想词请求接口
     */
    public SuggestionReq requestSuggestions(AsyncJobListener listener, int cid,
                                            String keyWord);

    /**
     * 类描述 搜索请求接口
     */
    public SearchReq search(AsyncJobListener listener, String key, int index,
                            int size, int id, double x, double y, boolean Asyn, String parseType);

    /**
     * 类描述 查询网络数据加载到本地
     */
    public SearchEntity queryMerchants(AsyncJobListener listener, String key, int id, int index,
                                       int size, double x, double y, boolean Asyn, String parseType) throws JSONException, SocketTimeoutException, ClientProtocolException, IOException;

    // 加载远程数据
    public SearchEntity loadOnlineFile(Map<String, String> map, String FileName, boolean isList, String url, String parseType) throws SocketTimeoutException, ClientProtocolException, JSONException, IOException;


    /**
     * Takes no listener and declares no checked exceptions, unlike loadOnlineFile.
     */
    public SearchEntity loadOnlineNearbyFile(String key, int category, int index, int size, double x, double y);
}
