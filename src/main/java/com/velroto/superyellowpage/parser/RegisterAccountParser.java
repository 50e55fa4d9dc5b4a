/*
 * Builds a RegisterBean from a registration response. The status string is stored as an int. Only
 * on status "0" are the optional "timestamp" and "sig" fields copied. Empty input yields null, and
 * any other input that parses yields a bean.
 */
package com.velroto.superyellowpage.parser;

import android.text.TextUtils;

import com.pelnerix.android.common.parser.BaseParser;
import com.velroto.superyellowpage.modelbean.RegisterBean;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterAccountParser extends BaseParser<RegisterBean> {

    @Override
    public RegisterBean parseJSON(String jsonString) throws JSONException {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        JSONObject json = new JSONObject(jsonString);
        String status = json.optString("status");

        RegisterBean registerBean = new RegisterBean();

        // -1 stays as the status when the text is not a number; for example, a missing "status"
        // gives "" from optString, parseInt throws, and the bean gets -1.
        int tmpStatus = -1;
        if (status != null) {
            try {
                tmpStatus = Integer.parseInt(status);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            registerBean.setStatus(tmpStatus);
        }

        // The has() guards keep the bean's defaults when a field is absent from a successful
        // response.
        if ("0".equals(status)) {
            if(json.has("timestamp")){
                registerBean.setTimeStamp(json.optLong("timestamp"));
            }
            if(json.has("sig")){
                registerBean.setSig(json.optString("sig"));
            }
        }

        return registerBean;
    }

}
