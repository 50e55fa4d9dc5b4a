/*
 * Reads a suggestion response into a Suggestion holding the keyword and, when the "suggestions"
 * array has elements, their strings in order. A null result means empty input or a status other
 * than "0". A "0" status with a missing or empty array still yields a Suggestion whose list was
 * never set.
 */
package com.velroto.superyellowpage.parser;

import android.text.TextUtils;

import com.pelnerix.android.common.parser.BaseParser;
import com.velroto.superyellowpage.modelbean.Suggestion;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuggestionParser extends BaseParser<Suggestion> {

    @Override
    public Suggestion parseJSON(String jsonString) throws JSONException {
        Suggestion suggestion = null;
        if (!TextUtils.isEmpty(jsonString)) {
            JSONObject json = new JSONObject(jsonString);
            String status = json.optString("status");
            if (status != null && status.equals("0")) {
                suggestion = new Suggestion();
                suggestion.setKeyword(json.optString("keyword"));
                JSONArray ja = json.optJSONArray("suggestions");
                if (ja != null && ja.length() > 0) {
                    List<String> list = new ArrayList<String>();
                    for (int i = 0; i < ja.length(); i++) {
                        // optString keeps non-string elements as their text; for example, the
                        // number 5 becomes "5".
                        list.add(ja.optString(i));
                    }
                    suggestion.setSuggestionList(list);
                } else {
                    return suggestion;
                }
            }
        }
        return suggestion;
    }
}
