/*
 * Downloads the category home data from the remote API, keeps a copy on disk, and parses it into a
 * home entity. The result goes to the supplied callback, not to observers. The URL and Cookie
 * header are built inside run, so they use the device id, key and app version current at that
 * moment. A null callback just means nobody is told the outcome.
 */
package com.velroto.superyellowpage.req;

import android.content.Context;
import android.text.TextUtils;

import com.pelnerix.android.common.http.NetUtils;
import com.pelnerix.android.common.job.AsyncHttpRequest;
import com.pelnerix.android.common.parser.BaseParser;
import com.velroto.superyellowpage.AsyncDataCallback;
import com.velroto.superyellowpage.modelbean.HomeEntity;
import com.velroto.superyellowpage.parser.HomeEntityParser;
import com.velroto.superyellowpage.utils.Constant;
import com.velroto.superyellowpage.utils.FileUtil;
import com.velroto.superyellowpage.utils.Utils;

import java.io.IOException;
import java.util.HashMap;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

public class OnlineHomeDataReq extends AsyncHttpRequest {
    private HomeEntity homeEntity;
    private AsyncDataCallback<HomeEntity> callback;


    public OnlineHomeDataReq(Context context,
                             AsyncDataCallback<HomeEntity> listener){
        this.context = context;
        this.callback = listener;
    }

    @Override
    public void run() {
        // The city id is fixed at 0. The uid, apikey and ver values are appended as they are,
        // without URL encoding.
        String requestUrl = "https://api-one.service.example/"
                .concat("category/").concat("?city_id="+0)
                .concat("&uid="+Constant.GLOBLE_DEVICE_ID)
                .concat("&apikey="+Constant.API_KEY)
                .concat("&ver="+Utils.getAppVersionCode(context));
        this.setReqUrl(requestUrl);
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Cookie", Utils.setCookie(context));
        this.setHeaders(headers);

        try {
            // NetUtils reads the URL and headers set just above from this request object, so both
            // setters must run before this call.
            String result = NetUtils.get(OnlineHomeDataReq.this);
            // A null or empty response triggers neither requestSuccess nor requestFailed.
            if(!TextUtils.isEmpty(result)){
                this.setResponseContent(result);
                // Only responses longer than 100 characters are written to c0.json under the app
                // database path, so a short reply leaves any earlier saved copy in place.
                if (result.length() > 100){
                    FileUtil.writeStrToDisk(result, Constant.APP_DB_PATH,
                                            "c0.json");
                }
                BaseParser<HomeEntity> mParser = new HomeEntityParser();
                HomeEntity homeEntity = null;
                // This repeats the outer emptiness check, so it always passes here. Whatever the
                // parser returns, null included, is stored and passed to requestSuccess.
                if (!TextUtils.isEmpty(result))
                    homeEntity = mParser.parseJSON(result);
                this.setHomeEntity(homeEntity);
                if (null != callback) callback.requestSuccess(homeEntity);
            }

        } catch (ClientProtocolException e) {
            if (null != callback) callback.requestFailed(e);
        } catch (IOException e) {
            if (null != callback) callback.requestFailed(e);
        } catch (JSONException e) {
            if (null != callback) callback.requestFailed(e);
        } catch (Exception e) {
            // Exceptions other than the three listed types are only printed, and the callback gets
            // no reply.
            e.printStackTrace();
        }

    }

    public HomeEntity getHomeEntity() {
        return homeEntity;
    }

    public void setHomeEntity(HomeEntity homeEntity) {
        this.homeEntity = homeEntity;
    }
}
