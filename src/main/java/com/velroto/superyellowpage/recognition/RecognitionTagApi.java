package com.velroto.superyellowpage.recognition;

import android.content.Context;

import com.velroto.superyellowpage.AsyncDataCallback;
import com.velroto.superyellowpage.modelbean.CallLogItem;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.ShopItem;

import java.util.List;

/**
 * Number recognition and tagging API; every queryNumberInfo overload is deprecated in favour of
 * the per-source queryNumberInfoFrom* methods.
 */
public interface RecognitionTagApi {

	/**
	 * Result callback used by the deprecated queryNumberInfo overloads that take one.
	 */
	@Deprecated
	public interface RecognitionCallback {
		/**
		 * Receives the recognition result for the queried number.
		 */
		void recognitionSuccess(RecognitionTelephone recognitionTelephone);

		/**
		 * Called when no recognition result could be obtained.
		 */
		void recognitionFailed();
	}

	/**
	 * Network condition that restricts online lookups; the deprecated overloads without this
	 * argument pass MOBILELIMIT in the implementation.
	 */
	public enum NetworkLimitation {
		/**
		 * Only the constant names are defined here; how each limits lookups is left to the
		 * implementation.
		 */
		WIFILIMIT, MOBILELIMIT, ALLLIMIT
	}

	/**
	 * 
	 * @Title: queryNumberInfo
	 * @Description: 号码智能识别
	 * @param item
	 * @param isRecentCallModule
	 * @return RecognitionTelephone 返回类型
	 */
	@Deprecated
	RecognitionTelephone queryNumberInfo(CallLogItem item, boolean isRecentCallModule);

	/**
	 * 号码智能识别
	 * 
	 * @param item
	 *            号码信息对象
	 * @param isRecentCallModule
	 *            是否是最近通话模块
	 * @param isLoadOnline
	 *            识别信息是否在线获取
	 * @param networkLimitation
	 *            在线获取识别信息时 是否受网络条件的限制
	 * @param callback
	 *            识别信息获取回调接口
	 * @return RecognitionTelephone
	 */
	@Deprecated
	RecognitionTelephone queryNumberInfo(CallLogItem item, boolean isRecentCallModule, boolean isLoadOnline,
			NetworkLimitation networkLimitation, RecognitionCallback callback);

	/**
	 * 
	 * @Title: queryNumberInfo
	 * @Description: 智能识别扩展
	 * @param item
	 * @param isRecentCallModule
	 *            最近通话页面显示title
	 * @param callback
	 *            识别信息获取回调接口
	 * @return RecognitionTelephone 返回类型
	 */
	@Deprecated
	RecognitionTelephone queryNumberInfo(CallLogItem item, boolean isRecentCallModule, RecognitionCallback callback);

	/**
	 * 智能识别扩展
	 * 
	 * @param item
	 *            号码信息对象
	 * @param isRecentCallModule
	 *            是否是最近通话模块
	 * @param isDaemon
	 *            是否是服务模块
	 * @param callback
	 *            识别信息获取回调接口
	 * @return RecognitionTelephone 返回类型
	 */
	@Deprecated
	RecognitionTelephone queryNumberInfo(CallLogItem item, boolean isRecentCallModule, boolean isDaemon,
			RecognitionCallback callback);

	/**
	 * 智能识别扩展
	 * 
	 * @param item
	 *            号码信息对象
	 * @param isRecentCallModule
	 *            是否是最近通话模块
	 * @param isDaemon
	 *            是否是服务模块
	 * @param networkLimitation
	 *            在线获取识别信息时 是否受网络条件的限制
	 * @return RecognitionTelephone 返回类型
	 */
	@Deprecated
	RecognitionTelephone queryNumberInfo(CallLogItem item, boolean isRecentCallModule, boolean isDaemon,
			NetworkLimitation networkLimitation);

	/**
	 * 智能识别扩展
	 * 
	 * @param item
	 *            号码信息对象
	 * @param isRecentCallModule
	 *            是否是最近通话模块
	 * @param isDaemon
	 *            是否是服务模块
	 * @return RecognitionTelephone 返回类型
	 */
	@Deprecated
	RecognitionTelephone queryNumberInfo(CallLogItem item, boolean isRecentCallModule, boolean isDaemon);

	/**
	 * 
	 * @param tel
	 *            被标记的号码
	 * @param title
	 *            标题
	 * @return 标记成功与否
	 */
	boolean tagTelNumber(String tel, String title);

	/**
	 * 号码标记
	 * 
	 * @param tel
	 *            被标记的号码
	 * @param title
	 *            标题
	 * @param extraInfo
	 *            附加信息
	 * @return 标记成功与否
	 */
	boolean tagTelNumber(String tel, String title, String extraInfo);

	/**
	 * 号码标记
	 * 
	 * @param tel
	 *            被标记的号码
	 * @param title
	 *            标题
	 * @param type
	 *            标记类型
	 * @return 标记成功与否
	 */
	boolean tagTelNumber(String tel, String title, int type);

    /**
     * 根据cityid、当前页面、当前页面展示数据获取周边服务数据
     */
    public void queryNearbyData(Context context,String keyword, int currentCityId, int currentPage,
                                 int size, double myLatitude, double myLongitude, AsyncDataCallback<List<ShopItem>> asyncDataCallback);

    /**
     * 获取来电号码的识别信息
     * 
     * @param number
     *            号码
     * @return
     */
    RecognitionTelephone queryNumberInfoFromIncommingCall(String number, NetworkLimitation networkLimitation);

    /**
     * 获取去电号码的识别信息
     * 
     * @param number
     *            号码
     * @return
     */
    RecognitionTelephone queryNumberInfoFromOutgoingCall(String number, NetworkLimitation networkLimitation);

    /**
     * 获取短信号码的识别信息
     * 
     * @param number
     *            号码
     * @return
     */
    RecognitionTelephone queryNumberInfoFromSms(String number, NetworkLimitation networkLimitation);

    /**
     * 获取其他来源号码的识别信息
     * 
     * @param number
     *            号码
     * @return
     */
    RecognitionTelephone queryNumberInfoFromOther(String number, NetworkLimitation networkLimitation);

    /**
     * 获取详情页号码的识别信息
     * 
     * @param number
     *            号码
     * @return
     */
    RecognitionTelephone queryNumberInfoFromDetail(String number, NetworkLimitation networkLimitation);

    /**
     * 批量获取识别信息
     * 
     * @param items
     *            Logger items
     * @return
     */
    @Deprecated
    List<RecognitionTelephone> queryNumberInfoBatch(List<CallLogItem> items, boolean usedForList);

    /**
     * 获取一批通话记录号码的识别信息
     * 
     * @param items
     * @return
     */
    List<RecognitionTelephone> queryNumberInfoFromCallLog(List<CallLogItem> items);

    /**
     * 获取一批短信号码的识别信息
     * 
     * @param smsList
     * @return
     */
    List<RecognitionTelephone> queryNumberInfoFromSmsList(List<String> smsList);

}
