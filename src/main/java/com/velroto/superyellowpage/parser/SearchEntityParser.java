/*
 * Fills a SearchEntity from a search response. For any input that parses, the numeric status is
 * stored, or -1 if it is not a number. With status "0" the totals are read, along with the item,
 * group, custom and promotion lists. With any other status, the text of "msg" is kept as the error
 * message when present. Each list is built by its own JSONMappingUtil method from the raw string
 * of its field. A field that is absent or empty leaves that list untouched.
 */
package com.velroto.superyellowpage.parser;

import android.text.TextUtils;

import com.pelnerix.android.common.parser.BaseParser;
import com.velroto.superyellowpage.modelbean.SearchEntity;
import com.velroto.superyellowpage.utils.JSONMappingUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchEntityParser extends BaseParser<SearchEntity> {

    @Override
    public SearchEntity parseJSON(String jsonString) throws JSONException {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        SearchEntity se = new SearchEntity();
        JSONObject json = new JSONObject(jsonString);
        String status = json.optString("status");
        int tmpStatus = -1;
        try {
            tmpStatus = Integer.parseInt(status);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        se.status = tmpStatus;
        if (status != null && status.equals("0")) {
            // Totals come from the "nums" object, with separate "shop" and "ent" counts. Only when
            // "nums" is missing does "numitms" supply the merchant total; for example,
            // {"numitms":12} gives merchantTotalNum 12 and leaves the enterprise total untouched.
            if (json.has("nums")) {
                JSONObject jb = json.optJSONObject("nums");
                if (jb != null) {
                    se.merchantTotalNum = jb.optInt("shop");
                    se.enterpriseTotalNum = jb.optInt("ent");
                }
            } else {
                if (json.has("numitms")) {
                    if (se.merchantTotalNum == 0) {
                        se.merchantTotalNum = json.optInt("numitms");
                    }
                }
            }

            if (status != null && status.equals("0")) {
                if (json.has("itms")) {
                    String itms = json.optString("itms");
                    if (!TextUtils.isEmpty(itms)) {
                        se.merchantList = JSONMappingUtil.json2ShopItem(itms);
                    }
                }
                if (json.has("dispgrp")) {
                    String dispgrp = json.optString("dispgrp");
                    if (!TextUtils.isEmpty(dispgrp)) {
                        se.dispgrpList = JSONMappingUtil.json2Cat(dispgrp);
                    }
                }
                if (json.has("customs")) {
                    String customs = json.optString("customs");
                    if (!TextUtils.isEmpty(customs)) {
                        se.customList = JSONMappingUtil.json2Customs(customs);
                    }
                }
                if (json.has("promotions")) {
                    String promotions = json.optString("promotions");
                    if (!TextUtils.isEmpty(promotions)) {
                        se.promotionList = JSONMappingUtil.json2Promotion(promotions);
                    }
                }
            }
        } else if (status != null && !status.equals("0")) {
            if (json.has("msg")) {
                se.errorMsg = json.optString("msg", "request error!");
            }
        }
        return se;
    }
}
