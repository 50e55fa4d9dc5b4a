/*
 * Talks to a remote feedback service over HTTP POST in four ways: it submits a user's feedback
 * message, lists earlier feedback, reads the replies for one content id, and sends a satisfaction
 * rating for a reply. Each request method builds form parameters and hands them to response(),
 * which posts them URL-encoded as UTF-8 and returns the body, or null. The application id, device
 * values, timestamps and signature come from the shared FeedBackRequest field. The is.../get...
 * wrappers parse the returned body as JSON and test whether its "result" field equals "1".
 */
package com.evlevio.pim.core.manager.impl;

import android.content.Context;

import com.evlevio.pim.core.manager.AndroidFeedbackManager;
import com.evlevio.pim.core.model.FeedBackRequest;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 
 * Android吐槽
 *
 */
public class AndroidFeedbackManagerImpl implements AndroidFeedbackManager {
	
	/** 接口调用的返回结果 */
	public static final String SUCCESS_RESULT = "1";
		
	/**
	 * Shared by every call on this instance; it supplies ids, device values, timestamps, paging
	 * values and signatures.
	 */
	FeedBackRequest requestData = new FeedBackRequest();
	
	@Override
	public String uploadFeedback(Context context , String userReplyMessage, String contentId, String clientInfo) throws Exception{

		// One timestamp is sent as both reply_date and time and is also the input to getSig, so
		// the signature covers the same time value the server receives.
		String replyDate = requestData.getUpTime();

		HttpPost postRequest = new HttpPost("http://feedback.example:80/service/userReq.php");
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// 参数1：代表本应用在Feedback中的身份ID
		params.add(new BasicNameValuePair("application_id", requestData.getApplicationId()));
		// 参数2：代表本应用的版本值
		params.add(new BasicNameValuePair("app_version", requestData.getAppVersion(context)));
		// 参数3：代表手机IMEI值
		params.add(new BasicNameValuePair("client_imei", requestData.getClientIMEI(context)));
		// 参数4：代表手机IMSI值
		params.add(new BasicNameValuePair("client_imsi", requestData.getClientIMSI(context)));
		// 参数5：代表手机用户要上报给开发者的意见
		params.add(new BasicNameValuePair("user_reply_message", userReplyMessage));
		// 参数6：代表手机用户上报消息的时间戳
		params.add(new BasicNameValuePair("reply_date", replyDate));
		// 参数7：备注
		params.add(new BasicNameValuePair("remark", requestData.getRemark()));
		// 参数8：代表安全校验
		params.add(new BasicNameValuePair("sig", requestData.getSig(replyDate)));
		// 参数9：代表调用该接口的时间戳
		params.add(new BasicNameValuePair("time", replyDate));
		// 内容id
		params.add(new BasicNameValuePair("content_id", contentId));
		// 客户端信息
		params.add(new BasicNameValuePair("client_info", clientInfo));
		// 客户端来源
		params.add(new BasicNameValuePair("client_type", "mobile_app"));
		
		return response(postRequest, params);
	}

	@Override
	public String selectListInfo(Context context, String page, String pageCount) throws Exception{
		// Read once so that the same value feeds both the sig and the time parameters.
		String selectListTime = requestData.getSelectListTime();
		// 最新意见查询

		HttpPost postRequest = new HttpPost("http://feedback.example:80/service/queryByPhone.php");
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// 参数1：代表本应用在Feedback中的身份ID
		params.add(new BasicNameValuePair("application_id", requestData.getApplicationId()));
		// 参数2：代表本应用的版本值
		params.add(new BasicNameValuePair("app_version", requestData.getAppVersion(context)));
		// 参数3：代表手机IMEI值
		params.add(new BasicNameValuePair("client_imei", requestData.getClientIMEI(context)));
		// 参数4：代表手机IMSI值
		params.add(new BasicNameValuePair("client_imsi", requestData.getClientIMSI(context)));
		// 参数5：代表安全校验
		params.add(new BasicNameValuePair("sig", requestData.getSig(selectListTime)));
		// 参数6：代表调用该接口的时间戳
		params.add(new BasicNameValuePair("time", selectListTime));
		// 每页的条数
		params.add(new BasicNameValuePair("page_count", pageCount));
		// 第几页
		params.add(new BasicNameValuePair("page", page));

		return response(postRequest, params);
	}

	@Override
	public String selectTopicsInfo(String contentId) throws Exception{
		// 回复信息查询
		String selectTopicTime = requestData.getSelectTopicTime();
		
		HttpPost postRequest = new HttpPost("http://feedback.example:80/service/queryByContentId.php");
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// 参数1：代表内容ID
		params.add(new BasicNameValuePair("content_id", contentId));
		// 参数2：代表安全校验
		params.add(new BasicNameValuePair("sig", requestData.getSig(selectTopicTime)));
		// 参数3：代表调用该接口的时间戳
		params.add(new BasicNameValuePair("time", selectTopicTime));

		// Paging here comes from requestData, unlike selectListInfo, which takes page and
		// pageCount from the caller.
		params.add(new BasicNameValuePair("page_count", requestData.getPageCount()));
		params.add(new BasicNameValuePair("page", requestData.getPage()));

		return response(postRequest, params);
	}

	@Override
	public String replySatisfactory(String userReplySatisfactory, String replyContentId) throws Exception{
		// 点赞
		String replySatisfactoryTime = requestData.getReplySatisfactoryTime();
		
		HttpPost postRequest = new HttpPost("http://feedback.example:80/service/userSatisfactory.php");
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// 参数1：代表本应用在Feedback中的身份ID
		params.add(new BasicNameValuePair("application_id", requestData.getApplicationId()));
		// 参数2：代表用户针对开发者的回复是否满意
		params.add(new BasicNameValuePair("user_reply_satisfactory", userReplySatisfactory));
		// 参数3：代表用户反馈满意度的日期
		params.add(new BasicNameValuePair("satisfactory_date", replySatisfactoryTime));
		// 参数4：代表安全校验
		params.add(new BasicNameValuePair("sig", requestData.getSig(replySatisfactoryTime)));
		// 参数5：代表调用该接口的时间戳
		params.add(new BasicNameValuePair("time", replySatisfactoryTime));
		// 参数6：代表回复消息本身的ID
		params.add(new BasicNameValuePair("reply_content_id", replyContentId));

		return response(postRequest, params);
	}

	@Override
	public boolean isUploadSuccess(Context context , String userReplyMessage, String contentId, String clientInfo) throws Exception {
		// When the status is not 200, uploadFeedback returns null and the JSONObject constructor
		// throws. A body without a "result" key makes getString throw. Such failures therefore
		// surface as exceptions rather than as false.
		String uploadFeedback = uploadFeedback(context , userReplyMessage, contentId, clientInfo);
		JSONObject jo = new JSONObject(uploadFeedback);
		if (jo.getString("result").equals(SUCCESS_RESULT)) {
			return true;
		}else {
			return false;
		}
	}
	
	@Override
	public String getListInfo(Context context, String page, String pageCount) throws Exception {
		// On success the raw body is returned unchanged for the caller to parse; any other result
		// value gives null.
		String listInfo = selectListInfo(context, page, pageCount);
		JSONObject jo = new JSONObject(listInfo);
		if (jo.getString("result").equals(SUCCESS_RESULT)) {
			return listInfo;
		}else {
			return null;
		}
	}
		
	@Override
	public String getThemeInfo(String contentId) throws Exception {
		// Same pattern as getListInfo: the raw topics body when result is "1", otherwise null.
		String topicsInfo = selectTopicsInfo(contentId);
		JSONObject jo = new JSONObject(topicsInfo);
		if (jo.getString("result").equals(SUCCESS_RESULT)) {
			return topicsInfo;
		}else {
			return null;
		}
	}
	
	@Override
	public boolean isReplySuccess(String userReplySatisfactory, String replyContentId) throws Exception {
		String replySatisfactory = replySatisfactory(userReplySatisfactory, replyContentId);
		JSONObject jo = new JSONObject(replySatisfactory);
		if (jo.getString("result").equals(SUCCESS_RESULT)) {
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * A new DefaultHttpClient is built for every call, with a 5000 ms connect timeout and a 10000
	 * ms socket read timeout.
	 */
	private String response(HttpPost postRequest, List<NameValuePair> params) throws Exception {
		postRequest.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		// 设置请求参数
		BasicHttpParams httpParameters = new BasicHttpParams();
		// 设置连接超时和 Socket 超时
		HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
		HttpConnectionParams.setSoTimeout(httpParameters, 10000);
		HttpClient httpClient = new DefaultHttpClient(httpParameters);
		HttpResponse response = httpClient.execute(postRequest);
		// Any status other than 200 gives null, which makes the JSON wrappers above throw.
		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			String responseBody = EntityUtils.toString(response.getEntity());
			
			// When the body contains "<br />", everything up to and including the first "<br />"
			// that starts at index 7 or later is cut off. Example: for "Notice<br />x<br
			// />{json}", the search from index 7 finds the marker at 13; 13 + 6 = 19, so "{json}"
			// is returned.
			if( (StringUtils.isNotEmpty(responseBody) && responseBody.indexOf("<br />") >= 0))
            {
                responseBody = responseBody.substring(responseBody.indexOf("<br />", 7)
                        + "<br />".length());
            }
			
			return responseBody;
		} else {
			return null;
		}
	}
}
