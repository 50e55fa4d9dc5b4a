/*
 * Posts feedback data to a remote HTTP service and reads back JSON replies. Four request methods
 * each build a list of form fields and hand it to the private response method: one uploads a
 * message, one lists a user's entries by page, one lists the entries for a content id, and one
 * rates a reply. Most field values come from the shared FeedBackRequest field, and response sends
 * one POST and returns the body text. Four wrapper methods call the matching request method, parse
 * the reply as JSON, and treat it as successful only when its "result" field equals
 * SUCCESS_RESULT. Each request sends a time value next to a sig computed by passing that same
 * value to getSig.
 */
package com.evlevio.pim.manager.impl;

import android.content.Context;

import com.evlevio.pim.manager.AndroidFeedbackManager;
import com.evlevio.pim.core.model.FeedBackRequest;
import com.galdador.foundation.apache.lang.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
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
 * 在线反馈接口实现类
 * 
 */
public class AndroidFeedbackManagerImpl implements AndroidFeedbackManager {

	/**
	 * The wrappers compare this to the reply's "result" field with String.equals, so only the
	 * exact text "1" counts as success; " 1" or "01" do not.
	 */
	public final static String SUCCESS_RESULT="1";
	/**
	 * Shared by every request made through this instance. It supplies the application id, device
	 * fields, timestamps, paging values and signatures.
	 */
	FeedBackRequest requestData=new FeedBackRequest();

	@Override
	public String uploadFeedback(Context context, String reqMessage,
			String contentId, String clientInfo) throws Exception{
		String responseResult=null;
		// upTime is read once and reused for reply_date, time and the sig input, so all three
		// carry the same value within one request.
		String upTime=requestData.getUpTime();
		HttpPost request=new HttpPost("http://feedback.example:80/service/userReq.php");       
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("application_id", requestData.getApplicationId()));  
		params.add(new BasicNameValuePair("app_version", requestData.getAppVersion(context)));
		params.add(new BasicNameValuePair("client_imei", requestData.getClientIMEI(context)));
		params.add(new BasicNameValuePair("client_imsi", requestData.getClientIMSI(context)));
		params.add(new BasicNameValuePair("user_reply_message",reqMessage ));
		params.add(new BasicNameValuePair("reply_date", upTime));	
		params.add(new BasicNameValuePair("remark", requestData.getRemark()));	
		params.add(new BasicNameValuePair("sig", requestData.getSig(upTime)));	
		params.add(new BasicNameValuePair("time", upTime));	
		params.add(new BasicNameValuePair("content_id", contentId));	
		params.add(new BasicNameValuePair("client_info", clientInfo));	
		// Returns null when the server answers with any status other than 200.
		responseResult=response(request, params);
		return responseResult;
	}
	@Override
	public String selectListInfo(Context context, String page, String pageCount) throws Exception{
		String responseResult=null;
		// Read once so that the time field and the sig argument match.
		String sTime=requestData.getSelectListTime();
		HttpPost request=new HttpPost("http://feedback.example:80/service/queryByPhone.php"); 
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("application_id", requestData.getApplicationId())); 
		params.add(new BasicNameValuePair("app_version", requestData.getAppVersion(context)));
		params.add(new BasicNameValuePair("client_imei", requestData.getClientIMEI(context)));
		params.add(new BasicNameValuePair("client_imsi", requestData.getClientIMSI(context)));
		params.add(new BasicNameValuePair("sig", requestData.getSig(sTime)));	
		params.add(new BasicNameValuePair("time", sTime));
		params.add(new BasicNameValuePair("page_count", pageCount));
		params.add(new BasicNameValuePair("page", page));
		responseResult=response(request, params);
		return responseResult;
	}

	@Override
	public String selectTopicsInfo(String contentId)
			throws Exception{
		String responseResult=null;
		String sTopicTime=requestData.getSelectTopicTime();
		HttpPost request=new HttpPost("http://feedback.example:80/service/queryByContentId.php");     
		List<NameValuePair> params = new ArrayList<NameValuePair>();  
		params.add(new BasicNameValuePair("content_id", contentId));				
		params.add(new BasicNameValuePair("sig", requestData.getSig(sTopicTime)));
		params.add(new BasicNameValuePair("time", sTopicTime));
		// Paging comes from requestData rather than from arguments, so every topic query uses the
		// same page and page_count. No application or device fields are sent here.
		params.add(new BasicNameValuePair("page_count", requestData.getPageCount()));
		params.add(new BasicNameValuePair("page", requestData.getPage()));
		responseResult=response(request, params);
		return responseResult;
	}

	@Override
	public String replySatisfactory(String replySatisfactory,
			String replayContentId)
			throws Exception{
		String responseResult=null;
		// The same timestamp goes into satisfactory_date, time and the sig input.
		String satisfactoryTime=requestData.getReplySatisfactoryTime();
		HttpPost request=new HttpPost("http://feedback.example:80/service/userSatisfactory.php");     
		List<NameValuePair> params = new ArrayList<NameValuePair>();  
		params.add(new BasicNameValuePair("application_id", requestData.getApplicationId()));
		params.add(new BasicNameValuePair("user_reply_satisfactory", replySatisfactory));	
		params.add(new BasicNameValuePair("satisfactory_date", satisfactoryTime));
		params.add(new BasicNameValuePair("sig", requestData.getSig(satisfactoryTime)));	
		params.add(new BasicNameValuePair("time", satisfactoryTime));	
		params.add(new BasicNameValuePair("reply_content_id", replayContentId));	
		responseResult=response(request, params);
		return responseResult;
	}

	@Override
	public boolean isUploadSuccess(Context context,String reqMessage,
			String contentId, String clientInfo) throws Exception{	
		// Starts true and flips only when result differs. JSONObject.getString throws
		// JSONException when the reply has no "result" key, and that exception reaches the caller
		// through the throws clause.
		boolean isSuccess=true;
		String resultData=null;
		resultData=uploadFeedback(context,reqMessage, contentId, clientInfo);
		JSONObject responseData=new JSONObject(resultData);
		if(!responseData.getString("result").equals(SUCCESS_RESULT)){
			isSuccess=false;
		}
		return isSuccess;
	}

	@Override
	public String getListInfo(Context context,String page,String pageCount) throws Exception{
		String resultListData=null;
		resultListData=selectListInfo(context,page,pageCount);
		JSONObject responseData=new JSONObject(resultListData);
		// On success the whole raw JSON text is returned unchanged; any other result value makes
		// the method return null.
		if(!responseData.getString("result").equals(SUCCESS_RESULT)){
			resultListData=null;
		}
		return resultListData;
	}

	@Override
	public String getThemeInfo(String contentId) throws Exception{
		String resultThemeData=null;
		resultThemeData=selectTopicsInfo(contentId);
		JSONObject responseData=new JSONObject(resultThemeData);
		// Same rule as getListInfo: the full reply text on success, null otherwise.
		if(!responseData.getString("result").equals(SUCCESS_RESULT)){
			resultThemeData=null;
		}
		return resultThemeData;
	}

	@Override
	public boolean isReplySuccess(String replySatisfactory,
			String replayContentId) throws Exception{
		boolean isSuccess=true;
		String replyMessage= replySatisfactory(replySatisfactory, replayContentId);
		JSONObject responseData=new JSONObject(replyMessage);
		// Any result other than "1" reports failure.
		if(!responseData.getString("result").equals(SUCCESS_RESULT)){
			isSuccess=false;
		}
		return isSuccess;
	}

	/**
	 *  请求结果处理方法，返回内容含有"<br />"时，截取其后的数据返回；状态码非200时返回null
	 */
	private String response(HttpPost request,List<NameValuePair> params) throws Exception{
		String resultData=null;
		// Form-encodes the fields into the request body as UTF-8.
		request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		BasicHttpParams httpParams = new BasicHttpParams();
		// The call gives up after 5 seconds if no connection is made, and after 10 seconds of
		// waiting for data on the socket. A timeout surfaces as an exception from execute.
		HttpConnectionParams.setConnectionTimeout(httpParams, 5 * 1000);
		HttpConnectionParams.setSoTimeout(httpParams, 10 * 1000);  
		// A new client is built for every call, so no connections or settings carry over between
		// requests.
		HttpClient httpclient = new DefaultHttpClient(httpParams);           
		HttpResponse httpResp = httpclient.execute(request); 
		// Any other status leaves resultData null.
		if(httpResp.getStatusLine().getStatusCode() == 200){  
			HttpEntity httpEntity = httpResp.getEntity();  
			resultData = EntityUtils.toString(httpEntity);
			String spaceStr="<br />";
			if(StringUtils.isNotEmpty(resultData)){
				// When the body holds a <br /> marker, everything up to and including the first
				// marker found from index 7 onward is dropped. For example, in "Notice: x<br
				// />{..." the marker sits at index 9. The search from 7 finds it, and the
				// substring starts at 9 + 6 = 15, which is the opening brace.
				if(resultData.indexOf(spaceStr)>=0){
					resultData=resultData.substring(resultData.indexOf(spaceStr,7)+spaceStr.length());
				}
			}
		}
		return resultData;
	}

}
