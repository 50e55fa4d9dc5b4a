/*
 * Reports a usage event to the statistics endpoint. The event type picks a page URL on the main
 * site, and that URL is percent-encoded into the query of a GET request along with the device id,
 * API key and app name. The response is ignored, and every failure is only printed.
 */
package com.velroto.superyellowpage.req;

import android.net.Uri;

import com.pelnerix.android.common.http.NetUtils;
import com.pelnerix.android.common.job.AsyncHttpRequest;
import com.velroto.superyellowpage.utils.Constant;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.http.client.ClientProtocolException;

public class StaticsReq extends AsyncHttpRequest {

	private String url;	
	private int type;
	private String shopId;
	private String data;
	
	public StaticsReq(int type, String shopId, String data){
		super();
		this.type = type;
		this.shopId = shopId;
		this.data  =data;
	}
	@Override
	public void run() {
		try{
			// Types 0 to 2 and 4 to 7 each map to one address. Type 3 or any other value leaves
			// url as it was (null on a new object), and that value is still encoded and sent.
			switch(type){
			case 0:
				url = "https://www.service.example/" + "o2o/chkbal/";
				break;
			case 1:
				// For example, shopId "12" and data "x" give detail/12?t=x. Neither part is
				// encoded here; the whole URL is encoded once below.
				url = "https://www.service.example/" + "detail/" + shopId + "?t=" + data;
				break;				
			case 2:
				url = "https://www.service.example/" + "detail/" + shopId +"/moretels/";
				break;	
			case 4:
				url = "https://www.service.example/" + "detail/" + shopId +"/map/";
				break;
			case 5:
				url = "https://www.service.example/" + "detail/" + shopId +"/website/";
				break;
			case 6:
				url = "https://www.service.example/" + "citylist";
				break;
			case 7:
				url = "https://www.service.example/" + "detail/" + shopId;
				break;
			}
			try {
				// Encoding the page URL stops its slashes, question mark and equals signs from
				// being read as part of the stats request's own query.
				String requestUrl =  "https://api-one.service.example/".concat(
						"o2o/stat/").concat("?uid=" + Constant.GLOBLE_DEVICE_ID)
						.concat("&apikey=" + Constant.API_KEY).concat("&app=" + Constant.APP_NAME)
						.concat("&url=" + Uri.encode(url));
				this.setReqUrl(requestUrl);
				NetUtils.get(StaticsReq.this);
			} catch (SocketTimeoutException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
