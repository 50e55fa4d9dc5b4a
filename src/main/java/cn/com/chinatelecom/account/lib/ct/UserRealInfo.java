/*
 * Wraps a set of read-only queries to a remote user-profile service. Each query goes through one
 * shared CtUpcHttpClient and is signed with a string built by getAuthString from the client id,
 * user id, client type and a timestamp. Each request method clears the shared error fields,
 * fetches one endpoint and copies named JSON values into this object's fields. If parsing fails,
 * it tries to read errorCode and error_description from the same body. Callers read the results
 * afterwards through the plain getters, so values persist until a later request overwrites them.
 */
package cn.com.chinatelecom.account.lib.ct;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All request methods share the error and error_description fields, so after several calls those
 * getters reflect only the most recent request; profile fields from earlier calls are kept.
 */
public class UserRealInfo {
	/**
	 * Created once in the constructor and reused by every request, so all calls use the same
	 * client id and user id.
	 */
	CtUpcHttpClient httpClient = null;

	
	/**
	 * Builds the HTTP client from the ids; no request is made until one of the request methods is
	 * called.
	 */
	public UserRealInfo(String client_id,String userId)
	{
		httpClient = new CtUpcHttpClient(client_id,userId);
	}
	
	/**
	 * Concatenates client id, user id, client type and the timestamp with no separators, then
	 * passes that string and the key to Cryptogram; the same timeStamp should then be handed to
	 * the request method together with this result.
	 */
	public String getAuthString(String timeStamp,String key)
	{
		return Cryptogram.getEAccountAuthenticator(httpClient.getClientId()+httpClient.getUserId()+httpClient.getType()+timeStamp, key);
	}

	/**
	 * Uses the device's default time zone and a 24-hour clock, giving a 19-character string such
	 * as year-month-day followed by hours:minutes:seconds.
	 */
	public String getTimeStamp()
	{
		SimpleDateFormat   sDateFormat   =   new   SimpleDateFormat("yyyy-MM-dd HH:mm:ss");    
        return sDateFormat.format(Calendar.getInstance().getTime());    
	}
				
	
	/**
	 * Turns a missing key into an empty string instead of an exception, so one absent education
	 * field does not discard the others.
	 */
	private String getStringAllowNull(JSONObject obj , String key)
	{
		String ret="";
		try {
			ret = obj.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * If the key is absent or not an object, getJSONObject throws and the freshly constructed
	 * EducationInfo is returned with none of its fields set here, so the caller never receives
	 * null.
	 */
	private EducationInfo GetEducationInfo(JSONObject response,String key)
	{
		EducationInfo educationInfo = new EducationInfo();
		try{
			JSONObject obj = response.getJSONObject(key);
			educationInfo.admission_time = getStringAllowNull(obj,"admission_time");
			educationInfo.name = getStringAllowNull(obj,"name");
			educationInfo.graduation_time = getStringAllowNull(obj,"graduation_time");
			educationInfo.professional = getStringAllowNull(obj,"professional");
		}catch (Exception e) {
			e.printStackTrace();
		}
		return educationInfo;
	}
	
	/**
	 * Starts as an empty string, while error_description starts as null until the first request
	 * clears it.
	 */
	private String error="";

	private String real_name;
	private String real_name_tag;
	private String cellphone;
	private String real_gender; 
	private String province;
	private String age_bracket;
	private String error_description;
	

	/**
	 * Reads six keys in order; getString throws on a missing key, so if for example "province" is
	 * absent, real_name through real_gender are already updated from this response while province
	 * and age_bracket keep their earlier values, and the error branch runs.
	 */
	public void requestRealUserInfo(String timeStamp,String auth) {
		// Cleared first so a stale code from a previous call is not mistaken for a failure of this
		// one.
		error="";
		error_description="";
		String response = httpClient.getFromServer("real/real_user_info?", timeStamp, auth);
		// A null body skips everything, leaving error empty and all profile fields unchanged, so
		// callers cannot tell this case from success by getError alone.
		if (response != null) {
			try {
				Log.i("SYSTEM", "res=" + response.toString());
				JSONObject jsonObj = new JSONObject(response);
				real_name = jsonObj.getString("real_name");
				real_name_tag = jsonObj.getString("real_name_tag");
				cellphone = jsonObj.getString("cellphone");
				real_gender = jsonObj.getString("real_gender");
				province = jsonObj.getString("province");
				age_bracket = jsonObj.getString("age_bracket");
			} catch (Exception e) {
				e.printStackTrace();
				// Re-parses the same body as an error object; if it is not JSON or lacks
				// errorCode, the error fields stay empty, and if only error_description is
				// missing, errorCode is still recorded.
				try{
					JSONObject jsonErr = new JSONObject(response);
					error = jsonErr.getString("errorCode");
					error_description=jsonErr.getString("error_description");
				}catch(JSONException i){
					i.printStackTrace();
				}
			}
		}

	}	
	private String composite_rating;
	/**信用评级
	*/
	public void requestUserRating(String timeStamp,String auth) {
		// Same fetch-then-parse pattern as requestRealUserInfo, with composite_rating as the only
		// field read.
		error="";
		error_description="";
		String response = httpClient.getFromServer("userlevel/user_level_info?", timeStamp, auth);
		if (response != null) {
			try {
				Log.i("SYSTEM", "res=" + response.toString());
				JSONObject jsonObj = new JSONObject(response);
				composite_rating = jsonObj.getString("composite_rating");
			} catch (Exception e) {
				e.printStackTrace();
				try{
					JSONObject jsonErr = new JSONObject(response);
					error = jsonErr.getString("errorCode");
					error_description=jsonErr.getString("error_description");
				}catch(JSONException i){
					i.printStackTrace();
				}
			}
		}
	}
		//个人兴趣	
	private String access_preference;
	private String Keys_interest;
	private String FolderName;
	private String Urls;
	/**
	 * 获取用户主要搜索的关键字
	 */
	public void requestAccessPreference(String timeStamp,String auth) {
		// Only access_preference is read from this endpoint; the other interest fields are filled
		// by other calls or not at all.
		error="";
		error_description="";
		String response = httpClient.getFromServer("interest/access_preference?", timeStamp, auth);
		if (response != null) {
			try {
				Log.i("SYSTEM", "res=" + response.toString());
				JSONObject jsonObj = new JSONObject(response);
				access_preference = jsonObj.getString("access_preference");
			} catch (Exception e) {
				e.printStackTrace();
				try{
					JSONObject jsonErr = new JSONObject(response);
					error = jsonErr.getString("errorCode");
					error_description=jsonErr.getString("error_description");
				}catch(JSONException i){
					i.printStackTrace();
				}
			}
		}
	}	
	/**
	 * 获取主要的收藏URL
	 */
	public void requestCollectionUrl(String timeStamp,String auth) {
		// FolderName is assigned before Urls, so a body missing only "Urls" updates FolderName and
		// then takes the error branch.
		error="";
		error_description="";
		String response = httpClient.getFromServer("interest/collection_url?", timeStamp, auth);
		if (response != null) {
			try {
				Log.i("SYSTEM", "res=" + response.toString());
				JSONObject jsonObj = new JSONObject(response);
				FolderName = jsonObj.getString("FolderName");
				Urls = jsonObj.getString("Urls");
			} catch (Exception e) {
				e.printStackTrace();
				try{
					JSONObject jsonErr = new JSONObject(response);
					error = jsonErr.getString("errorCode");
					error_description=jsonErr.getString("error_description");
				}catch(JSONException i){
					i.printStackTrace();
				}
			}
		}
	}
	//获取用户学历	
	private String degrees;
	private String professional;
	private String educational_institute;
	private String admission_time;
	private String graduation_time;
	
	/**
	 * Five keys are read in sequence, and a missing one stops the rest, leaving the later fields
	 * at their previous values.
	 */
	public void requestDegrees(String timeStamp,String auth) {
		error="";
		error_description="";
		String response = httpClient.getFromServer("identity/degrees?", timeStamp, auth);
		if (response != null) {
			try {
				Log.i("SYSTEM", "res=" + response.toString());
				JSONObject jsonObj = new JSONObject(response);
				degrees = jsonObj.getString("degrees");
				professional = jsonObj.getString("professional");
				educational_institute = jsonObj.getString("educational_institute");
				admission_time = jsonObj.getString("admission_time");
				graduation_time = jsonObj.getString("graduation_time");
			} catch (Exception e) {
				e.printStackTrace();
				try{
					JSONObject jsonErr = new JSONObject(response);
					error = jsonErr.getString("errorCode");
					error_description=jsonErr.getString("error_description");
				}catch(JSONException i){
					i.printStackTrace();
				}
			}
		}
	}
	//获取职业信息
	private String vocation;
	private String position;
	private String annual_income;
	private String unit;
	private String address;
	private String postcode;
	/**
	 * Reads six occupation fields in the order listed, with the same partial-update behaviour on
	 * the first missing key.
	 */
	public void requestVocation(String timeStamp,String auth) {
		error="";
		error_description="";
		String response = httpClient.getFromServer("identity/vocation?", timeStamp, auth);
		if (response != null) {
			try {
				Log.i("SYSTEM", "res=" + response.toString());
				JSONObject jsonObj = new JSONObject(response);
				vocation = jsonObj.getString("vocation");
				position = jsonObj.getString("position");
				annual_income = jsonObj.getString("annual_income");
				unit = jsonObj.getString("unit");
				address = jsonObj.getString("address");
				postcode = jsonObj.getString("postcode");
			} catch (Exception e) {
				e.printStackTrace();
				try{
					JSONObject jsonErr = new JSONObject(response);
					error = jsonErr.getString("errorCode");
					error_description=jsonErr.getString("error_description");
				}catch(JSONException i){
					i.printStackTrace();
				}
			}
		}
	}
	private String weibo;
	private String qq;
	private String email;
	/**
	 * 获取用户通信信息
	 */
	public void requestContactInfo(String timeStamp,String auth) {
		// A missing "qq" key, for example, updates weibo, then leaves qq and email unchanged and
		// records any error the body carries.
		error="";
		error_description="";
		String response = httpClient.getFromServer("identity/contact_info?", timeStamp, auth);
		if (response != null) {
			try {
				Log.i("SYSTEM", "res=" + response.toString());
				JSONObject jsonObj = new JSONObject(response);
				weibo = jsonObj.getString("weibo");
				qq = jsonObj.getString("qq");
				email = jsonObj.getString("email");
			} catch (Exception e) {
				e.printStackTrace();
				try{
					JSONObject jsonErr = new JSONObject(response);
					error = jsonErr.getString("errorCode");
					error_description=jsonErr.getString("error_description");
				}catch(JSONException i){
					i.printStackTrace();
				}
			}
		}
	}
	//用户教育简历，包含小学、初中、高中、大学、和研究生阶段的教育情况。

	private EducationInfo primary_school;
	private EducationInfo Junior_high_school;
	private EducationInfo high_school;
	private EducationInfo university;
	private EducationInfo graduate_student;
	
	/**
	 * Each school stage is parsed through GetEducationInfo, which swallows its own failures, so a
	 * missing stage yields an unfilled EducationInfo rather than triggering the error branch here.
	 */
	public void requestEducation(String timeStamp,String auth) {
		error="";
		error_description="";
		String response = httpClient.getFromServer("identity/education?", timeStamp, auth);
		if (response != null) {
			try {
				Log.i("SYSTEM", "res=" + response.toString());
				JSONObject jsonObj = new JSONObject(response);
				primary_school = GetEducationInfo(jsonObj,"primary_school");
				Junior_high_school = GetEducationInfo(jsonObj,"Junior_high_school");
				high_school = GetEducationInfo(jsonObj,"high_school");
				university = GetEducationInfo(jsonObj,"university");
				graduate_student = GetEducationInfo(jsonObj,"graduate_student");
			} catch (Exception e) {
				e.printStackTrace();
				try{
					JSONObject jsonErr = new JSONObject(response);
					error = jsonErr.getString("errorCode");
					error_description=jsonErr.getString("error_description");
				}catch(JSONException i){
					i.printStackTrace();
				}
			}
		}
	}	
	//用户标签
		private String tag_fields;
		private String tag_url;
		/**
		 * Only tag_url is read from this response.
		 */
		public void requestUserTag2(String timeStamp,String auth) {
			error="";
			error_description="";
			String response = httpClient.getFromServer("usertag/tag2?", timeStamp, auth);
			if (response != null) {
				try {
					Log.i("SYSTEM", "res=" + response.toString());
					JSONObject jsonObj = new JSONObject(response);
					tag_url = jsonObj.getString("tag_url");
				} catch (Exception e) {
					e.printStackTrace();
					try{
						JSONObject jsonErr = new JSONObject(response);
						error = jsonErr.getString("errorCode");
						error_description=jsonErr.getString("error_description");
					}catch(JSONException i){
						i.printStackTrace();
					}
				}
			}
		}
		//手机终端信息
		private String mobile_model;
		private String manufacturer;
		private String os_info;
		private String os_version;
		
		/**
		 * Fills the four device fields in order, and the first missing key stops the remaining
		 * assignments.
		 */
		public void requestMobileInfo(String timeStamp,String auth) {
			error="";
			error_description="";
			String response = httpClient.getFromServer("mobile/model?", timeStamp, auth);
			if (response != null) {
				try {
					Log.i("SYSTEM", "res=" + response.toString());
					JSONObject jsonObj = new JSONObject(response);
					mobile_model = jsonObj.getString("mobile_model");
					manufacturer = jsonObj.getString("manufacturer");
					os_info = jsonObj.getString("os_info");
					os_version = jsonObj.getString("os_version");
				} catch (Exception e) {
					e.printStackTrace();
					try{
						JSONObject jsonErr = new JSONObject(response);
						error = jsonErr.getString("errorCode");
						error_description=jsonErr.getString("error_description");
					}catch(JSONException i){
						i.printStackTrace();
					}
				}
			}
		}

		//获取网络虚拟信息
			private String user_nickname;
			private String user_selfdesc;
			private byte[] user_avatar;
			private String records_import;
			
			/**
			 * Reads only the nickname and self-description; the avatar comes from a separate
			 * binary request.
			 */
			public void requestUserNetworkInfo(String timeStamp,String auth) {
				error="";
				error_description="";
				String response = httpClient.getFromServer("vitual_identity/user_network_info?", timeStamp, auth);
				if (response != null) {
					try {
						Log.i("SYSTEM", "res=" + response.toString());
						JSONObject jsonObj = new JSONObject(response);
						user_nickname = jsonObj.getString("user_nickname");
						user_selfdesc = jsonObj.getString("user_selfdesc");
					} catch (Exception e) {
						e.printStackTrace();
						try{
							JSONObject jsonErr = new JSONObject(response);
							error = jsonErr.getString("errorCode");
							error_description=jsonErr.getString("error_description");
						}catch(JSONException i){
							i.printStackTrace();
						}
					}
				}
			}
			/**
			 * Fetches raw bytes rather than text, so no JSON parsing happens on success; a null
			 * result leaves any previously stored avatar in place.
			 */
			public void requestUserAvatar(String timeStamp,String auth) 
			{
				error="";
				error_description="";
				byte[] response = null;
				try {
					response = httpClient.GetFromServerBinary("vitual_identity/user_avatar?", timeStamp, auth);
					if (response != null) {
						Log.i("SYSTEM", "res=" + response.toString());
						// Stores the returned array itself, so later changes to it by a caller of
						// getUser_avatar affect this object.
						user_avatar = response;
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (response != null) {
						try{
							JSONObject jsonErr = new JSONObject(response.toString());
							error = jsonErr.getString("errorCode");
							error_description=jsonErr.getString("error_description");
						}catch(JSONException i){
							i.printStackTrace();
						}
					}
				}
			}
			/**
			 * The getters return the last stored value, which is null for any field whose request
			 * has never succeeded.
			 */
			public String getProvince() {
				return province;
			}
			/**
			 * An empty string means the last request recorded no errorCode, whether it succeeded
			 * or returned nothing.
			 */
			public String getError() {
				return error;
			}
			public String getReal_name() {
				return real_name;
			}
			public String getReal_name_tag() {
				return real_name_tag;
			}
			/**
			 * Null before any request has been made, and an empty string afterwards unless the
			 * last response carried error_description.
			 */
			public String getError_description() {
				return error_description;
			}
			public String getAge_bracket() {
				return age_bracket;
			}
			public String getReal_gender() {
				return real_gender;
			}
			public String getCellphone() {
				return cellphone;
			}
			public String getComposite_rating() {
				return composite_rating;
			}
			public String getAccess_preference() {
				return access_preference;
			}
			public String getKeys_interest() {
				return Keys_interest;
			}
			public String getFolderName() {
				return FolderName;
			}
			public String getUrls() {
				return Urls;
			}
			public String getVocation() {
				return vocation;
			}
			public String getPosition() {
				return position;
			}
			public String getAnnual_income() {
				return annual_income;
			}
			public String getUnit() {
				return unit;
			}
			public String getAddress() {
				return address;
			}
			public String getPostcode() {
				return postcode;
			}
			public String getDegrees() {
				return degrees;
			}
			public String getProfessional() {
				return professional;
			}
			public String getEducational_institute() {
				return educational_institute;
			}
			public String getAdmission_time() {
				return admission_time;
			}
			public String getGraduation_time() {
				return graduation_time;
			}
			public String getWeibo() {
				return weibo;
			}
			public String getQq() {
				return qq;
			}
			public String getEmail() {
				return email;
			}
			public String getTag_fields() {
				return tag_fields;
			}
			public String getTag_url() {
				return tag_url;
			}
			public String getMobile_model() {
				return mobile_model;
			}
			public String getManufacturer() {
				return manufacturer;
			}
			public String getOs_info() {
				return os_info;
			}
			public String getOs_version() {
				return os_version;
			}
			public String getUser_nickname() {
				return user_nickname;
			}
			public String getUser_selfdesc() {
				return user_selfdesc;
			}
			/**
			 * Returns the stored array reference directly, not a copy.
			 */
			public byte[] getUser_avatar() {
				return user_avatar;
			}
			public String getRecords_import() {
				return records_import;
			}
			/**
			 * These return null until requestEducation has run, and an unfilled EducationInfo for
			 * a stage the response omitted.
			 */
			public EducationInfo getPrimary_school() {
				return primary_school;
			}
			public EducationInfo getJunior_high_school() {
				return Junior_high_school;
			}
			public EducationInfo getHigh_school() {
				return high_school;
			}
			public EducationInfo getUniversity() {
				return university;
			}
			public EducationInfo getGraduate_student() {
				return graduate_student;
			}
	
}
