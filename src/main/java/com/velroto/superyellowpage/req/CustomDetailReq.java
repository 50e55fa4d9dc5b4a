/*
 * Looks up the custom-detail URL for a phone number. The number's recognition record gives an id,
 * and that id is looked up in the custom-detail store. Observers get code 61 whether or not a URL
 * was found. getCustomDetailUrl returns null when no record or id exists.
 */
package com.velroto.superyellowpage.req;

import android.content.Context;
import android.text.TextUtils;

import com.pelnerix.android.common.job.AsyncJob;
import com.velroto.superyellowpage.db.biz.DAOBizFactory;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;

public class CustomDetailReq extends AsyncJob {

	private String number;
	private String url;
	private Context context;

	public CustomDetailReq(Context context, String number) {
		this.number = number;
		this.context = context;
	}
	
	public String getCustomDetailUrl(){
		return url;
	}
	
	@Override
	public void run() {

		try {
			RecognitionTelephone rt = DAOBizFactory.createRecognizeDaoBiz(context).getRecognitionEntity(number);
			// A missing record or an empty id skips the second lookup, leaving url null.
			if(rt != null && !TextUtils.isEmpty(rt.getId())){
				url = DAOBizFactory.createCustomDetailDaoBiz(context).find(rt.getId());
			}
			notifyObserver(61, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
