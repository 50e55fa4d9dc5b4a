/*
 * Turns a JSON response into a list of recognized telephone entries. parseJSON reads the top-level
 * object and passes the "itms" text to json2List only when the "status" string is "0". json2List
 * parses that text as an array and maps each element through JSONMappingUtil. The result is null
 * for empty input, for a status other than "0", and for a missing or empty "itms".
 */
package com.velroto.superyellowpage.parser;

import android.text.TextUtils;

import com.pelnerix.android.common.parser.BaseParser;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.utils.JSONMappingUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognitionListEntityParser extends BaseParser<List<RecognitionTelephone>> {
    @Override
    public List<RecognitionTelephone> parseJSON(String jsonString) throws JSONException {
        List<RecognitionTelephone> list = null;
        if (!TextUtils.isEmpty(jsonString)) {
            // Malformed top-level text throws JSONException to the caller, unlike a malformed
            // "itms" array, which json2List catches.
            JSONObject json = new JSONObject(jsonString);
            String status = json.optString("status");
            if (status != null && status.equals("0")) {
                String itms = json.optString("itms");
                list = json2List(itms);
            }
        }
        return list;
    }

    private List<RecognitionTelephone> json2List(String itms) {
        List<RecognitionTelephone> list;
        if (itms != null && !"".equals(itms)) {
            list = new ArrayList<RecognitionTelephone>();
            // If the text is not a JSON array, the exception is only printed and json2List returns
            // the empty list instead of null.
            try {
                JSONArray ja = new JSONArray(itms);
                for (int i = 0; i < ja.length(); i++) {
                    list.add(JSONMappingUtil.json2RecognitionTelephone(ja.optString(i)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            list = null;
        }
        return list;
    }

}
