package com.velroto.superyellowpage;

import android.app.Activity;
import android.content.Context;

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

/**
 * Entry points into the yellow page features: launching screens, fetching home and category data,
 * and building web addresses.
 */
public interface YellowPageApi {
	/**
	 * 设置网络标
	 * 
	 * @param flag
	 */
	public void setNetworkAccess(boolean flag);

	/**
	 * 启动设置详细页面
	 * 
	 * @param id
	 */
	public void startDetailActivity(String id);
	
	/**
	 * 启动网页，并设置标题
	 * @param context
	 * @param url
	 * @param title
	 */
	public void startActivityByUrl(Context context, String url, String title);
	
	
	/**
	 * Fetches the categories shown on the home screen.
	 */
	public List<Category> requestHomeCategory();
	
	
	/**
	 * Synchronous form; the overload below also refreshes the local cache through a callback.
	 */
	public HomeEntity requestHomeEntityData();
	
	/**
	 * 根据首页URL获取活动和app分类，然后更新到本地缓存。
	 * @param callback
	 * @return
	 */
	public HomeEntity requestHomeEntityData(AsyncDataCallback<HomeEntity> callback);
	
	/**
	 * 根据分类ID来获取搜索的所有分类结构。
	 * @param categoryId
	 * @return
	 */
	public SearchEntity getCategoryList(int categoryId);
	
	/**
	 * Fetches the search structure for one category ID.
	 */
	public SearchEntity requestSerchEntity(int categoryID);
	
	
	/**
	 * 请求客服热线信息。
	 * 
	 * @param pageId 客户居于企业中心页面的pageId
	 * @return
	 * @throws IOException 
	 * @throws ClientProtocolException 
	 * @throws JSONException 
	 */
	public CustomService queryCustomService(String pageId) throws ClientProtocolException, IOException, JSONException;
	
	
	/**
	 * 请求客服热线信息。
	 * 
	 * @param pageId 客户居于企业中心页面的pageId
	 * @param callback
	 * @return
	 */
	public CustomService queryCustomService(String pageId, AsyncDataCallback<CustomService> callback);
	
	
	/**
	 * Builds the detail page address for a merchant ID.
	 */
	public String getDetailWebUrl(String merchantId);
	
	/**
	 * 获取企业纠错页面信息。
	 * @param callingId 来电号码。
	 * @param merchantId 商家ID
	 * @return
	 */
	public String getCorrectionWebUrl(String callingId, String merchantId);
	
	/**
	 * 获取企业中心页面地址。
	 * @param entId 商家ID。
	 * @param callingId 来电号码。
	 * @return
	 */
	public String getEnterCentreUrl(String entId, String callingId);
	
	
	/**
	 * 推广项启动，判断是商户还是浏览url/
	 * 
	 * @param activity
	 * @param promotion
	 */
	public void startActivityByPromotion(Activity activity, Promotion promotion);
	
	
	
	/**
	 * Maps a city name to its area code.
	 */
	public String getAreaCodeByCityName(String cityName);
	
	/**
	 * 根据经纬度查询当前位置所在的城市名称。
	 * @param latitude
	 * @param longtitude
	 * @param timeout
	 * @return
	 */
	public VelrotoLocation queryAddressByGeo(double latitude, double longtitude, int timeout);
	
	/**
	 * Opens the tagging screen for a recognized number.
	 */
	public void startTagActivity(RecognitionTelephone item);
	
	/**
	 * Refreshes the downloaded offline data file.
	 */
	public void updateOfflineFile();
	
	public void startDetailActivity(Activity activity, ShopItem shopItem);
   
}
