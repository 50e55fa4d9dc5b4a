/*
 * Searches nearby merchants directly against the list endpoint. A link-style string is split into
 * parameters and missing ones get defaults. An MD5 signature is built from the parameters
 * interleaved with slices of the API secret, and the signed GET is sent. run calls requestData,
 * which calls loadOnlineNearbyFile; that method chains getParamsByUrl, checkParamsIntegrity and
 * loadOnlineFile. The raw response text sits in the searchStr field between the network call and
 * parsing. The parsed entity is kept on the object, and the merchant list or a failure goes to the
 * listener.
 */
package com.velroto.superyellowpage.req;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.pelnerix.android.common.http.NetUtils;
import com.pelnerix.android.common.http.RequestVo;
import com.pelnerix.android.common.job.AsyncHttpRequest;
import com.pelnerix.android.common.utils.Logger;
import com.velroto.superyellowpage.AsyncDataCallback;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;
import com.velroto.superyellowpage.modelbean.SearchEntity;
import com.velroto.superyellowpage.modelbean.ShopItem;
import com.velroto.superyellowpage.parser.SearchEntityParser;
import com.velroto.superyellowpage.utils.CipherUtil;
import com.velroto.superyellowpage.utils.Constant;
import com.velroto.superyellowpage.utils.FileUtil;
import com.velroto.superyellowpage.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class TelecomNBSearchReq extends AsyncHttpRequest {
    private SearchEntity searchEntity;
    private String url;
    private int cityId;
    private int start;
    private int size;
    private double lat;
    private double lng;
    private Context context;
    private String searchStr;
    private AsyncDataCallback<List<ShopItem>> listener;

	public TelecomNBSearchReq(AsyncDataCallback<List<ShopItem>> listener, String url,
			int cityId, int start, int size, double lat, double lng,
			Context context) {
        this.url = url;
        this.cityId = cityId;
        this.start = start;
        this.size = size;
        this.lat = lat;
        this.lng = lng;
        this.context = context;
        this.listener = listener;
    }
	 public SearchEntity getSearchInfo() {
			return searchEntity;
		}

		public void setSearchInfo(SearchEntity searchEntity) {
			this.searchEntity = searchEntity;
		}

		@Override
		public void run() {
			try {
				requestData();
			} catch (Exception e) {
				e.printStackTrace();
				// Only exceptions that escape requestData reach here; they are recorded as the
				// request's exception message and are not passed to the listener.
				setExceptionMsg(e.toString());
			}
			
		}
	

		/**
		 * With status 0 and a missing or empty merchant list, neither requestSuccess nor
		 * requestFailed is called. A non-zero status passes the server's errorMsg as the failure.
		 * A null entity sends the generic "request failed!" message.
		 */
		private void requestData(){
			try{
				// The result goes into the field before it is checked, so a failed search also
				// replaces the previously kept entity.
				searchEntity = loadOnlineNearbyFile(url, cityId, start, size, lat, lng);
				if(null != searchEntity && 0 == searchEntity.status){
					setSearchInfo(searchEntity);
					if(null != listener && searchEntity.merchantList != null && !searchEntity.merchantList.isEmpty()){
						listener.requestSuccess(searchEntity.merchantList);
					}
				}else{
					if(null != listener && searchEntity != null){
						if(searchEntity.status != 0)
							listener.requestFailed(new Exception(searchEntity.errorMsg));
					}else if(null != listener){
						listener.requestFailed(new Exception("request failed!"));
					}
				}
			}catch(Exception e){
				 e.printStackTrace();
				 if(listener != null){
					  listener.requestFailed(e);
				 }
			}
			
		 }
		
		
		/**
		 * Key and URL checks run first and throw IllegalArgumentException straight to the caller.
		 * With no network it returns a made-up entity with status 401 instead of calling out.
		 * Exceptions from the load itself are printed, and null is returned.
		 */
		public SearchEntity loadOnlineNearbyFile(String url, int cityId, int start, int size,
				double lat, double lng) {
			checkAKValidity();
			if (url == null) {
				throw new IllegalArgumentException(
						"The url should not be null.");
			}

			// The cityId, start, size, lat and lng arguments always overwrite any same-named
			// values parsed from the URL.
			Map<String, String> params = checkParamsIntegrity(
					getParamsByUrl(url), cityId, start, size, lat, lng);

			SearchEntity se = null;
			try {
				if (NetUtils.hasNetwork(context)) {
					// The cache flag is false here, so the caching branch in loadOnlineFile is
					// never used on this path.
					se = loadOnlineFile(params,
							"https://api-two.service.example/", false, null, null);
				} else {
					se = new SearchEntity();
					se.status = 401;
					se.errorMsg = "network is not aviable！";
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return se;
		}

		
		/**
		 * Failures while building or sending the request are caught and printed inside the try.
		 * Parsing happens after that block, and its exceptions propagate to the caller.
		 */
		public  SearchEntity loadOnlineFile(Map<String, String> requestParamMap,
				String hostName, boolean isCache, String catId, String cachePah)
				throws SocketTimeoutException, ClientProtocolException,
				JSONException, IOException {
			SearchEntity searchInfo;
			try {
				RequestVo reqVo = new RequestVo();
				reqVo.context = context;
				// This 30-second connect timeout is replaced by 3 seconds before the request is
				// sent.
				reqVo.connectionTimeout = 30 * 1000;
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("Cookie", Utils.setCookie(context));
				reqVo.headers = headers;

				StringBuffer sb = new StringBuffer();
				// The signing key is the 36-character slice at indexes 53 to 88, so API_SECRET
				// must be at least 89 characters long or substring throws.
				String sig = Constant.API_SECRET.substring(53, 89);
				
				String keyword = null;
				// When both are non-empty, q takes priority over mn.
				if (requestParamMap.get("q") != null
						&& requestParamMap.get("q").length() > 0) {
					keyword = requestParamMap.get("q");
					if (TextUtils.isEmpty(keyword)) {
						throw new IllegalArgumentException("keyword is null"); 
					}
				} else if (requestParamMap.get("mn") != null
						&& requestParamMap.get("mn").length() > 0) {
					keyword = requestParamMap.get("mn");
					if (TextUtils.isEmpty(keyword)) {
						throw new IllegalArgumentException("keyword is null"); 
					}
				}

				// The signature interleaves slices of the secret with the request parameters
				StringBuffer sigBuffer = new StringBuffer();
				// The order of parameters and the slice boundaries fix the signature, so
				// reordering them or adding a parameter changes sig. Every key read here was
				// filled by checkParamsIntegrity; a missing one would be appended as the text
				// "null".
				sigBuffer.append(sig.substring(0, 6))
						.append(requestParamMap.get("city_id"))
						.append(sig.substring(6, 9))
						.append(requestParamMap.get("o"))
						.append(sig.substring(9, 10))
						.append(requestParamMap.get("lng"))
						.append(sig.substring(10, 13))
						.append(requestParamMap.get("s"))
						.append(sig.substring(13, 16))
						.append(requestParamMap.get("cat_id"))
						.append(sig.substring(16, 18))
						.append(requestParamMap.get("q"))
						.append(sig.substring(18, 21))
						.append(requestParamMap.get("lat"))
						.append(sig.substring(21, 24))
						.append(requestParamMap.get("n"))
						.append(sig.substring(24, 27))
						.append(requestParamMap.get("dis_id"))
						.append(sig.substring(27, 30))
						.append(Constant.GLOBLE_DEVICE_ID)
						.append(requestParamMap.get("t"))
						.append(sig.substring(30, 33))
						.append(requestParamMap.get("mn"))
						.append(sig.substring(33, sig.length()));

				// The query sends md5.substring(1, 33), so the string returned here must be at
				// least 33 characters long.
				String md5 = CipherUtil.md5(sigBuffer.toString());
	

				// Only q and mn are URL-encoded here, and the signature above covers their
				// unencoded text.
				sb.append("?city_id=").append(requestParamMap.get("city_id"))
						.append("&cat_id=").append(requestParamMap.get("cat_id"))
						.append("&s=").append(requestParamMap.get("s"))
						.append("&n=").append(requestParamMap.get("n"))
						.append("&q=").append(Uri.encode(requestParamMap.get("q")))
						.append("&o=").append(requestParamMap.get("o"))
						.append("&lng=").append(requestParamMap.get("lng"))
						.append("&lat=").append(requestParamMap.get("lat"))
						.append("&t=").append(requestParamMap.get("t"))
						.append("&mn=").append(Uri.encode(requestParamMap.get("mn")))
						.append("&dis_id=").append(requestParamMap.get("dis_id"))
						.append("&uid=").append(Constant.GLOBLE_DEVICE_ID)
						.append("&apikey=").append(Constant.API_KEY)
						.append("&sig=").append(md5.substring(1, 33))
						.append("&coord=")
						.append(requestParamMap.get("coord"))
						.append("&v=2");

				reqVo.requestUrl = hostName.concat("list/").concat(
						sb.toString());
				reqVo.connectionTimeout = 3 * 1000;
				reqVo.soTimeout = 2 * 1000;
				
				searchStr = NetUtils.get(reqVo);
				
				// Only responses whose status parses to 0 are cached, under cachePah + "cache/" as
				// list_<cat_id>.dat. For example, cat_id "12" gives list_12.dat.
				if (isCache && !TextUtils.isEmpty(searchStr)) {
					JSONObject json = new JSONObject(searchStr);
					String response = json.getString("status");
					int status = Integer.parseInt(response);
					if (status == 0) { 
						String path = cachePah + "cache/";
						Logger.i(cachePah, "cache Path = " + cachePah);
						String dataFileName = "list_" + requestParamMap.get("cat_id")
								+ ".dat";
						FileUtil.writeStrToDisk(searchStr, path, dataFileName);
					}
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}

			SearchEntityParser searchParser = new SearchEntityParser();
			searchInfo = !TextUtils.isEmpty(searchStr) ? searchParser
					.parseJSON(searchStr) : null;
			return searchInfo;
		}

		
		/**
		 * Modifies and returns the same map, so every signature key ends up non-null. For example,
		 * a map holding only q=cafe gains mn "", o "0", t "1", cat_id "" and dis_id "", along with
		 * the numeric values. coord is wgs-84 in YULORELOCATION mode and gcj-02 otherwise.
		 */
		private Map<String, String> checkParamsIntegrity(Map<String, String> request,
				int cityId, int start, int size, double lat, double lng) {

			request.put("city_id", String.valueOf(cityId));
			request.put("lat", String.valueOf(lat));
			request.put("lng", String.valueOf(lng));
			request.put("s", String.valueOf(start));
			request.put("n", String.valueOf(size));

			if (Constant.locationmode == VelrotoApiFactory.LocationMode.YULORELOCATION) {
				request.put("coord", "wgs-84");
			} else {
				request.put("coord", "gcj-02");
			}
			if (request.get("o") == null) {
				request.put("o", "0");
			}
			if (request.get("t") == null) {
				request.put("t", "1");
			}
			// Only one of q and mn keeps a value: if q is present, mn is blanked even when it was
			// supplied.
			if (request.get("q") != null) {
				request.put("mn", "");
			} else if (request.get("mn") != null) {
				request.put("q", "");
			} else {
				request.put("mn", "");
				request.put("q", "");
			}
			if (request.get("cat_id") == null) {
				request.put("cat_id", "");
			}
			if (request.get("dis_id") == null) {
				request.put("dis_id", "");
			}
			return request;
		}


		/**
		 * Strips the prefix, then splits on "&" and "=". For example,
		 * "yulorepage-list:cat_id=5&q=a%20b&o" gives cat_id "5", q "a b" and o "". Only q and mn
		 * are decoded, and for "k=a=b" only "a" is kept.
		 */
		private Map<String, String> getParamsByUrl(String url) {
			
			String[] split = url.replace("yulorepage-list:", "").split("&");

			Map<String, String> map = new HashMap<String, String>();
			for (int i = 0; i < split.length; i++) {
				String[] params = split[i].split("=");
				if (params.length == 1) {
					map.put(params[0], "");
					continue;
				}
				if ("q".equals(params[0]) || "mn".equals(params[0])) {
					map.put(params[0], Uri.decode(params[1]));
				} else {
					map.put(params[0], params[1]);
				}
			}
			return map;
		}
		
		/**
		 * Called before any request is built, so a missing key or secret fails fast instead of
		 * producing an unsigned URL.
		 */
		protected void checkAKValidity() {
			if (TextUtils.isEmpty(Constant.API_KEY)
					|| TextUtils.isEmpty(Constant.API_SECRET)) {
				throw new IllegalArgumentException(
						"API_KEY or API_SECRET must not be null,have you called VelrotoApiFactory's registerAK method ?");
			}
		}

}
