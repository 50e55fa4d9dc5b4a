/*
 * Converts JSON text from a server into the app's model beans. Each static method parses one
 * string, copies onto a fresh bean, through its setters, only the keys that are present, and
 * returns the bean or a list of beans. The methods share no state and need no call order. The only
 * link between them is that the telephone recognition parser passes each entry of its tels array
 * to json2TelephoneNum. The only effect outside the returned beans is that a stat key in that
 * parser sets the collect cycle on the VelrotoCollectManager singleton. On a parse failure
 * json2Address and the list parsers return null, while the other single-bean parsers return a
 * partly filled bean.
 */
package com.velroto.superyellowpage.utils;

import android.text.TextUtils;

import com.pelnerix.android.common.utils.Logger;
import com.velroto.collect.VelrotoCollectManager;
import com.velroto.superyellowpage.modelbean.ActionMenu;
import com.velroto.superyellowpage.modelbean.ButtonEntity;
import com.velroto.superyellowpage.modelbean.Category;
import com.velroto.superyellowpage.modelbean.City;
import com.velroto.superyellowpage.modelbean.Comments;
import com.velroto.superyellowpage.modelbean.CustomMenu;
import com.velroto.superyellowpage.modelbean.CustomService;
import com.velroto.superyellowpage.modelbean.Groupon;
import com.velroto.superyellowpage.modelbean.Operation;
import com.velroto.superyellowpage.modelbean.OptionEntity;
import com.velroto.superyellowpage.modelbean.PkgInfo;
import com.velroto.superyellowpage.modelbean.Promotion;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.SelectObj;
import com.velroto.superyellowpage.modelbean.ServiceItem;
import com.velroto.superyellowpage.modelbean.ShopItem;
import com.velroto.superyellowpage.modelbean.TelephoneFlag;
import com.velroto.superyellowpage.modelbean.TelephoneNum;
import com.velroto.superyellowpage.modelbean.VelrotoLocation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json parser
 *
 */
public class JSONMappingUtil {

    /**
     * Reads one JSON object into an Operation holding a title, content text and a list of
     * ButtonEntity. Null or empty input returns null before any parsing is attempted.
     */
    public static Operation json2Operation(String result) {
        if (result == null || "".equals(result)) {
            return null;
        }
        // The bean exists before the try block. Text that is not a JSON object is caught below,
        // and this empty Operation is returned rather than null.
        Operation parser = new Operation();
        try {
            JSONObject jb = new JSONObject(result);
            // Each setter runs only for a key that is present, so absent keys keep the bean's own
            // defaults instead of the empty string optString would give.
            if (jb.has("ptitle")) {
                parser.setPtitle(jb.optString("ptitle"));
            }

            if (jb.has("content")) {
                parser.setContent(jb.optString("content"));
            }

            if (jb.has("button")) {
                // optJSONArray gives null when button holds a string, number or object instead of
                // an array. In that case the button list is never set on the Operation.
                JSONArray array = jb.optJSONArray("button");
                if (array != null) {
                    List<ButtonEntity> list = new ArrayList<ButtonEntity>();
                    for (int i = 0; i < array.length(); i++) {
                        // Entries that are not objects are skipped, so the list can be shorter
                        // than the array. For example, [{"id":"a"},3,{"name":"b"}] yields two
                        // ButtonEntity items.
                        JSONObject obj = array.optJSONObject(i);
                        if (obj != null) {
                            ButtonEntity entity = new ButtonEntity();
                            if (obj.has("id")) {
                                entity.setId(obj.optString("id"));
                            }
                            if (obj.has("name")) {
                                entity.setName(obj.optString("name"));
                            }
                            if (obj.has("data")) {
                                entity.setData(obj.optString("data"));
                            }
                            if (obj.has("type")) {
                                entity.setType(obj.optString("type"));
                            }
                            list.add(entity);
                        }
                    }
                    // An array with no usable objects still attaches an empty list, which differs
                    // from a missing button key, where the list stays unset.
                    parser.setButtonEntity(list);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Walks a JSON array of entries tagged by svc and gathers them into one CustomService. cmenu
     * entries become CustomMenu items and tuan entries become Groupon items. The entry type
     * handled in the third branch fills one shared Comments bean, and bizh5 sets the custom URL.
     * Null or empty input returns null.
     */
    public static CustomService json2CustomService(String jsonString, String shopId) {
        if (jsonString == null || "".equals(jsonString)) {
            return null;
        }
        CustomService parser = new CustomService();
        try {
            // The two lists and the Comments bean collect results across the whole loop and are
            // attached only after it ends. If the text is not a JSON array, the exception skips
            // those setters, and the returned CustomService has none of them set.
            ArrayList<Groupon> grouponList = new ArrayList<Groupon>();
            ArrayList<CustomMenu> customList = new ArrayList<CustomMenu>();
            // A single Comments instance serves the whole array. If two entries of that svc
            // appear, the later one overwrites the fields it carries and keeps the rest from the
            // earlier one.
            Comments dianPingBean = new Comments();
            JSONArray array = new JSONArray(jsonString);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                // Entries that are not objects, that lack svc, or whose svc matches none of the
                // four branches below are ignored without a trace.
                if (obj != null && obj.has("svc")) {
                    String svc = obj.optString("svc");
                    if ("cmenu".equals(svc)) {
                        CustomMenu customMenu = new CustomMenu();
                        if (obj.has("title")) {
                            customMenu
                                    .setTitle(obj.optString("title"));
                        }
                        if (obj.has("subtitle")) {
                            customMenu.setSubTitle(obj.optString("subtitle"));
                        }
                        if (obj.has("icon")) {
                            customMenu.setIcon(obj.optString("icon"));
                        }
                        if (obj.has("icon_right")) {
                            customMenu
                                    .setIconRight(obj.optString("icon_right"));
                        }
                        if (obj.has("url")) {
                            customMenu.setUrl(obj.optString("url"));
                        }
                        if (obj.has("gid")) {
                            customMenu.setGid(obj.optString("gid"));
                        }

                        // shopId comes from the caller, not from the JSON. It is stamped on every
                        // CustomMenu only when it is non-empty, so an empty id leaves the bean's
                        // default.
                        if (!TextUtils.isEmpty(shopId)) {
                            customMenu.setShopId(shopId);
                        }

                        // The act object must be present, must be an object and must have at least
                        // one key. An empty {} leaves this CustomMenu with no ActionMenu, whereas
                        // the other parsers in this class accept any non-null act.
                        if (obj.has("act")) {
                            ActionMenu actionMenu = new ActionMenu();
                            JSONObject act = obj.optJSONObject("act");
                            if (act != null && act.length() > 0) {
                                if (act.has("action")) {
                                    actionMenu.setAction(act
                                            .optString("action"));
                                }
                                if (act.has("data")) {
                                    actionMenu.setData(act.optString("data"));
                                }
                                if (act.has("type")) {
                                    actionMenu.setType(act.optString("type"));
                                }
                                if (act.has("category")) {
                                    actionMenu.setCategory(act
                                            .optString("category"));
                                }
                                if (act.has("package")) {
                                    actionMenu.setPackageName(act
                                            .optString("package"));
                                }
                                customMenu.setActionMenu(actionMenu);
                            }
                        }
                        // Added whether or not act was usable, so each cmenu object yields exactly
                        // one CustomMenu, in array order.
                        customList.add(customMenu);
                    } else if ("tuan".equals(svc)) {
                        Groupon groupon = new Groupon();
                        // A tuan entry with no data key, or whose data is not an object, adds
                        // nothing. The Groupon built above is simply dropped, and continue moves
                        // on to the next entry.
                        if (obj.has("data")) {
                            JSONObject data = obj.optJSONObject("data");
                            if (data == null) {
                                continue;
                            }
                            if (data.has("identifier")) {
                                groupon.setId(data.optString("identifier"));
                            }
                            if (data.has("loc")) {
                                groupon.setUrl(data.optString("loc"));
                            }
                            if (data.has("wap")) {
                                groupon.setWapUrl(data.optString("wap"));
                            }
                            if (data.has("title")) {
                                groupon.setTitle(data.optString("title"));
                            }
                            if (data.has("shortTitle")) {
                                groupon.setShortTitle(data
                                        .optString("shortTitle"));
                            }
                            // startTime and endTime are read as long, so values beyond int range
                            // are kept. A non-numeric value reads as 0.
                            if (data.has("startTime")) {
                                groupon.setStartTime(data
                                        .optLong("startTime"));
                            }
                            if (data.has("endTime")) {
                                groupon.setEndTime(data.optLong("endTime"));
                            }

                            if (data.has("category")) {
                                groupon.setCategory(data
                                        .optString("category"));
                            }
                            if (data.has("subcategory")) {
                                groupon.setSubCategory(data
                                        .optString("subcategory"));
                            }
                            if (data.has("image")) {
                                groupon.setLogo(data.optString("image"));
                            }
                            if (data.has("city")) {
                                groupon.setCity(data.optString("city"));
                            }
                            // value, price and rebate are doubles. If such a key is present but
                            // not numeric, optDouble returns NaN, and that NaN is stored.
                            if (data.has("value")) {
                                groupon.setValue(data.optDouble("value"));
                            }
                            if (data.has("price")) {
                                groupon.setPrice(data.optDouble("price"));
                            }
                            if (data.has("rebate")) {
                                groupon.setRebate(data.optDouble("rebate"));
                            }
                            if (data.has("bought")) {
                                groupon.setBought(data.optInt("bought"));
                            }
                            if (data.has("detail")) {
                                groupon.setDetail(data.optString("detail"));
                            }
                            if (data.has("soldOut")) {
                                // The -1 fallback applies only when soldOut is present but not
                                // numeric, and -1 lands in the else branch. Only a value of
                                // exactly 0 means not sold out: 0 gives false, while 1, 2 or "x"
                                // all give true.
                                int soldOut = data.optInt("soldOut", -1);
                                if (soldOut == 0) {
                                    // 没有卖完
                                    groupon.setSoldOut(false);
                                } else {
                                    // 卖完了
                                    groupon.setSoldOut(true);
                                }
                            }
                            if (data.has("refund")) {
                                // Same mapping as soldOut: only 0 clears the refund flag, and any
                                // other number, or a non-numeric value through the -1 fallback,
                                // sets it.
                                int refund = data.optInt("refund", -1);
                                if (refund == 0) {
                                    // 没有退款
                                    groupon.setRefund(false);
                                } else {
                                    // 退款
                                    groupon.setRefund(true);
                                }
                            }
                            if (data.has("reservation")) {
                                // Same mapping again: only 0 means no reservation, and every other
                                // value, including a non-numeric one, counts as needing one.
                                int reservation = data.optInt("reservation",
                                        -1);
                                if (reservation == 0) {
                                    // 不需要预约
                                    groupon.setReservation(false);
                                } else {
                                    // 需要预约
                                    groupon.setReservation(true);
                                }
                            }
                            if (data.has("website")) {
                                groupon.setSource(data.optString("website"));
                            }
                            if (data.has("siteurl")) {
                                groupon.setSiteUrl(data.optString("siteurl"));
                            }
                            // Reached only when data was an object, so each stored Groupon has
                            // passed through the field copy above.
                            grouponList.add(groupon);
                        }
                    } else if ("dianping".equals(svc)) {
                        // Fields from this entry go onto the shared Comments bean built before the
                        // loop, not onto a new bean per entry.
                        if (obj.has("data")) {
                            JSONObject data = obj.optJSONObject("data");
                            if (data == null) {
                                continue;
                            }

                            if (data.has("count")) {
                                dianPingBean.setCount(data.optInt("count"));
                            }
                            if (data.has("source")) {
                                dianPingBean.setSource(data
                                        .optString("source"));
                            }
                            if (data.has("source_logo")) {
                                dianPingBean.setSource_logo(data.optString("source_logo"));
                            }
                            if (data.has("more_reviews_url")) {
                                dianPingBean.setMore_reviews_url(data.optString("more_reviews_url"));
                            }
                            if (data.has("reviews")) {
                                JSONObject reviews = data.optJSONObject("reviews");
                                // If reviews is missing as an object (for example, it holds an
                                // array), continue skips only the review fields. The count, source
                                // and URL fields set above stay on the shared bean.
                                if (reviews == null) {
                                    continue;
                                }
                                // Only one review is read, taken from an object under reviews. Its
                                // fields are copied straight onto the Comments bean, not onto a
                                // separate review bean.
                                if (reviews.has("review_id")) {
                                    dianPingBean.setReview_id(reviews.optInt("review_id"));
                                }
                                if (reviews.has("user_nickname")) {
                                    dianPingBean.setUser_nickname(reviews.optString("user_nickname"));
                                }
                                if (reviews.has("created_time")) {
                                    dianPingBean.setCreated_time(reviews.optLong("created_time"));
                                }
                                if (reviews.has("text_excerpt")) {
                                    dianPingBean.setText_excerpt(reviews.optString("text_excerpt"));
                                }
                                if (reviews.has("review_rating")) {
                                    // review_rating is a double, while the product, decoration and
                                    // service ratings below are read as ints, so fractions in
                                    // those three are truncated by optInt.
                                    dianPingBean.setReview_rating(reviews.optDouble("review_rating"));
                                }
                                if (reviews.has("product_rating")) {
                                    dianPingBean.setProduct_rating(reviews.optInt("product_rating"));
                                }
                                if (reviews.has("decoration_rating")) {
                                    dianPingBean.setDecoration_rating(reviews.optInt("decoration_rating"));
                                }
                                if (reviews.has("service_rating")) {
                                    dianPingBean.setService_rating(reviews.optInt("service_rating"));
                                }
                                if (reviews.has("review_url")) {
                                    dianPingBean.setReview_url(reviews.optString("review_url"));
                                }
                            }
                        }

                    } else if ("bizh5".equals(svc)) {
                        // A bizh5 entry only sets the result's custom URL. With several such
                        // entries, the last one processed wins.
                        if (obj.has("data")) {
                            JSONObject data = obj.optJSONObject("data");
                            if (data == null) {
                                continue;
                            }
                            if (data.has("url")) {
                                parser.setCustomUrl(data.optString("url"));
                            }
                        }
                    }
                }
            }
            // These setters run only after a successful parse of the array, so on success the
            // lists are always set, even if they are empty.
            parser.setCustomList(customList);
            parser.setGrouponList(grouponList);
            parser.setComments(dianPingBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * option json
     */
    public static OptionEntity json2OptionEntity(String result) {
        // Null or empty input returns null. Otherwise an OptionEntity is always returned, partly
        // filled if the text is not a JSON object.
        if (result == null || "".equals(result)) {
            return null;
        }
        OptionEntity entity = new OptionEntity();
        // The list is created up front but attached only when items exists. If items is present
        // but empty or not an array, an empty list is attached; if items is missing, objList is
        // left unset.
        ArrayList<SelectObj> objList = new ArrayList<SelectObj>();
        try {
            JSONObject obj = new JSONObject(result);
            if (obj.has("ptitle")) {
                entity.setTitle(obj.optString("ptitle"));
            }
            if (obj.has("items")) {
                JSONArray objArray = obj.optJSONArray("items");
                if (objArray != null && objArray.length() > 0) {
                    for (int i = 0; i < objArray.length(); i++) {
                        JSONObject jsonObject = objArray.optJSONObject(i);
                        // Non-object entries are skipped. The id and value of each SelectObj are
                        // kept as strings even when the JSON holds numbers.
                        if (jsonObject != null) {
                            SelectObj selectObj = new SelectObj();
                            if (jsonObject.has("id")) {
                                selectObj.setId(jsonObject.optString("id"));
                            }
                            if (jsonObject.has("value")) {
                                selectObj.setValue(jsonObject.optString("value"));
                            }
                            objList.add(selectObj);
                        }
                    }
                }
                entity.setObjList(objList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * address parser
     */
    public static VelrotoLocation json2Address(String result) {
        // Null or empty input returns null before parsing.
        if (result == null || "".equals(result)) {
            return null;
        }
        // This bean is discarded in the catch block if parsing fails, so callers never receive it
        // partly filled.
        VelrotoLocation parser = new VelrotoLocation();
        try {
            JSONObject obj = new JSONObject(result);
            if (obj.has("address")) {
                parser.setAddress(obj.optString("address"));
            }

            if (obj.has("business")) {
                // Each element is read with optString, so a number or an object becomes its JSON
                // text. A missing, non-array or empty business value leaves businessArea unset
                // rather than setting a zero-length array.
                JSONArray objArray = obj.optJSONArray("business");
                if (objArray != null && objArray.length() > 0) {
                    // The array is sized to the JSON length, and every index is filled, so it has
                    // no null slots.
                    String[] strings = new String[objArray.length()];
                    for (int i = 0; i < objArray.length(); i++) {
                        String string = objArray.optString(i);
                        strings[i] = string;
                    }
                    parser.setBusinessArea(strings);
                }
            }
            if (obj.has("city")) {
                parser.setCityName(obj.optString("city"));
            }
            if (obj.has("district")) {
                parser.setDistrict(obj.optString("district"));
            }
            if (obj.has("province")) {
                parser.setProvince(obj.optString("province"));
            }
            if (obj.has("street")) {
                parser.setStreetName(obj.optString("street"));
            }
            if (obj.has("street_number")) {
                parser.setStreetNum(obj.optString("street_number"));
            }
            if (obj.has("cityid")) {
                parser.setCityId(obj.optString("cityid"));
            }
            // A PkgInfo is attached whenever pkg_bk exists. If pkg_bk is not an object, both
            // checks below fail and an empty PkgInfo is set.
            if (obj.has("pkg_bk")) {
                JSONObject object = obj.optJSONObject("pkg_bk");
                PkgInfo pkgInfo = new PkgInfo();
                if (object != null && object.has("url")) {
                    pkgInfo.setPkgUrl(object.optString("url"));
                }

                if (object != null && object.has("ver")) {
                    // ver is read as an int, so a non-numeric value becomes 0.
                    pkgInfo.setVer(object.optInt("ver"));
                }
                parser.setPkgInfo(pkgInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike most single-bean parsers here, a parse failure yields null, so callers get
            // null rather than a partly filled location.
            parser = null;
        }
        return parser;
    }

    /**
     * telephone recognition
     */
    public static RecognitionTelephone json2RecognitionTelephone(String js) {
        // Null or empty input returns null. Any other input returns a RecognitionTelephone, which
        // stays partly filled if parsing fails midway.
        if (js == null || "".equals(js)) {
            return null;
        }
        RecognitionTelephone rt = new RecognitionTelephone();
        // The full raw input is logged at info level before parsing, under a tag that differs from
        // this class's name.
        Logger.i("IncomingEntityParser", "paramString=" + js);
        try {
            JSONObject jb = new JSONObject(js);
            if (jb.has("slogan")) {
                rt.setSlogan(jb.optString("slogan"));
            }
            if (jb.has("slogan_img")) {
                rt.setSloganImg(jb.optString("slogan_img"));
            }
            if (jb.has("id")) {
                rt.setId(jb.optString("id"));
            }
            if (jb.has("name")) {
                rt.setName(jb.optString("name"));
            }
            if (jb.has("addr")) {
                rt.setAddress(jb.optString("addr"));
            }
            if (jb.has("web")) {
                rt.setWebsite(jb.optString("web"));
            }
            if (jb.has("intro")) {
                rt.setIntro(jb.optString("intro"));
            }
            // The primary number is built from the flat tel-prefixed keys of the top-level object.
            // It is attached even when none of those keys is present, so getTel never sees null
            // from this parser.
            TelephoneNum tel = new TelephoneNum();
            if (jb.has("teldesc")) {
                tel.setTelDesc(jb.optString("teldesc"));
            }
            if (jb.has("telnum")) {
                tel.setTelNum(jb.optString("telnum"));
            }
            if (jb.has("telflag")) {
                tel.setTelFlag(jb.optString("telflag"));
            }
            if (jb.has("teltype")) {
                // teltype and telrank are ints; non-numeric values become 0 through optInt.
                tel.setTelType(jb.optInt("teltype"));
            }
            if (jb.has("telrank")) {
                tel.setTelRanking(jb.optInt("telrank"));
            }
            rt.setTel(tel);

            if (jb.has("telloc")) {
                rt.setLocation(jb.optString("telloc"));
            }
            if (jb.has("logo")) {
                rt.setLogo(jb.optString("logo"));
            }
            if (jb.has("cityname")) {
                rt.setCityName(jb.optString("cityname"));
            }
            if (jb.has("cityid")) {
                rt.setCityId(jb.optString("cityid"));
            }
            if (jb.has("distid")) {
                rt.setDistrictId(jb.optString("distid"));
            }
            if (jb.has("distname")) {
                rt.setDistrictName(jb.optString("distname"));
            }
            if (jb.has("image")) {
                rt.setLargeImage(jb.optString("image"));
            }
            if (jb.has("url")) {
                rt.setUrl(jb.optString("url"));
            }

            // lat and lng are doubles. A present but non-numeric coordinate becomes NaN.
            if (jb.has("lat")) {
                rt.setLat(jb.optDouble("lat"));
            }
            if (jb.has("lng")) {
                rt.setLng(jb.optDouble("lng"));
            }
            if (jb.has("mainname")) {
                rt.setMainname(jb.optString("mainname"));
            }
            // Extra numbers come from the tels array. Each element's string form is re-parsed by
            // json2TelephoneNum, which reads the keys num, desc, flag, type and rank, not the
            // tel-prefixed keys above.
            if (jb.has("tels")) {
                JSONArray ja = jb.optJSONArray("tels");
                if (ja != null && ja.length() > 0) {
                    TelephoneNum[] tn = new TelephoneNum[ja.length()];
                    for (int i = 0; i < ja.length(); i++) {
                        // optString turns an object element into its JSON text, which is then
                        // parsed again. An element that is not valid JSON yields an empty
                        // TelephoneNum from the helper's catch. An empty-string element yields a
                        // null slot, because the helper returns null for empty input.
                        String js_tel = ja.optString(i);
                        TelephoneNum phone = json2TelephoneNum(js_tel);
                        tn[i] = phone;
                    }
                    rt.setOtherTels(tn);
                }
            }
            if (jb.has("auth")) {
                rt.setAuth(jb.optInt("auth"));
            }
            // The flag object carries a type string and a count. If flag is present but not an
            // object, no TelephoneFlag is set.
            if (jb.has("flag")) {
                JSONObject object = jb.optJSONObject("flag");
                if (object != null) {
                    TelephoneFlag flag = new TelephoneFlag();
                    if (object.has("type")) {
                        flag.setType(object.optString("type"));
                    }
                    if (object.has("num")) {
                        flag.setNum(object.optInt("num"));
                    }
                    rt.setFlag(flag);
                }
            }
            if (jb.has("highrisk")) {
                rt.setHighRisk(jb.optInt("highrisk"));
            }

            // price is kept as a string. score is narrowed from double to float, and a non-numeric
            // score becomes NaN.
            if (jb.has("extend")) {
                JSONObject jsonObject = jb.optJSONObject("extend");
                if (jsonObject != null) {
                    if (jsonObject.has("price")) {
                        rt.setPrice(jsonObject.optString("price"));
                    }

                    if (jsonObject.has("score")) {
                        rt.setScore((float) jsonObject.optDouble("score"));
                    }
                }
            }

            // stat reaches beyond the returned bean. Its value becomes the collect cycle of the
            // VelrotoCollectManager singleton, so each parsed response that carries stat resets
            // that cycle. A non-numeric stat is read as 0 by optLong and still applied.
            if (jb.has("stat")) {
                long time = jb.optLong("stat");

                //设置收集周期
                VelrotoCollectManager.getInstance().setCollectCycle(time);
                Logger.d("set_stat", "收集周期：" + time);
            }

        } catch (JSONException e) {
            // A failure partway through leaves every field already set, and the bean is returned
            // below rather than null.
            e.printStackTrace();
        }
        return rt;
    }

    /**
     * telephone number
     */
    public static TelephoneNum json2TelephoneNum(String js) {
        // Null or empty input returns null, and the telephone recognition parser stores that null
        // in its tels array slot.
        if (js == null || "".equals(js)) {
            return null;
        }
        // Keys here are the short forms num, desc, flag, type and rank. Malformed text returns
        // this empty TelephoneNum instead of null.
        TelephoneNum tel = new TelephoneNum();
        try {
            JSONObject jb = new JSONObject(js);
            if (jb.has("num")) {
                tel.setTelNum(jb.optString("num"));
            }
            if (jb.has("desc")) {
                tel.setTelDesc(jb.optString("desc"));
            }
            if (jb.has("flag")) {
                tel.setTelFlag(jb.optString("flag"));
            }
            if (jb.has("type")) {
                tel.setTelType(jb.optInt("type"));
            }
            if (jb.has("rank")) {
                tel.setTelRanking(jb.optInt("rank"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tel;
    }

    /**
     * Builds Promotion beans for entries whose os targets Android. Null or empty input, an empty
     * array, and a parse failure all return null. If entries exist but none match, an empty list
     * is returned instead.
     */
    public static List<Promotion> json2Promotion(String itms) {
        if (TextUtils.isEmpty(itms)) {
            return null;
        }
        List<Promotion> list = null;
        try {
            JSONArray json = new JSONArray(itms);
            // The list is created only for a non-empty array, which is why an empty array returns
            // null rather than an empty list.
            if (json != null && json.length() > 0) {
                list = new ArrayList<Promotion>();
                for (int j = 0; j < json.length(); j++) {
                    JSONObject obj = json.optJSONObject(j);
                    // Entries without os are skipped. For example,
                    // [{"os":"ios"},{"os":"all","image":"a"},{"image":"b"}] yields one Promotion
                    // with image a.
                    if (obj != null && obj.has("os")) {
                        String os = obj.optString("os");
                        // The match is exact and case-sensitive: all or android. A value such as
                        // Android or ALL is dropped.
                        if ("all".equals(os) || "android".equals(os)) {
                            Promotion parser = new Promotion();
                            if (obj.has("image")) {
                                parser.setImage(obj.optString("image"));
                            }
                            if (obj.has("link")) {
                                parser.setLink(obj.optString("link"));
                            }
                            if (obj.has("package")) {
                                parser.setDestPkg(obj
                                        .optString("package"));
                            }
                            if (obj.has("link_type")) {
                                parser.setLinkType(obj.optString("link_type"));
                            }
                            // The act object is copied into an ActionMenu with the same five
                            // fields used across this class. A non-object act leaves the Promotion
                            // without one.
                            if (obj.has("act")) {
                                ActionMenu actionMenu = new ActionMenu();
                                JSONObject act = obj.optJSONObject("act");
                                if (act != null) {
                                    if (act.has("action")) {
                                        actionMenu.setAction(act
                                                .optString("action"));
                                    }
                                    if (act.has("data")) {
                                        actionMenu.setData(act
                                                .optString("data"));
                                    }
                                    if (act.has("type")) {
                                        actionMenu.setType(act
                                                .optString("type"));
                                    }
                                    if (act.has("category")) {
                                        actionMenu.setCategory(act
                                                .optString("category"));
                                    }
                                    if (act.has("package")) {
                                        actionMenu.setPackageName(act
                                                .optString("package"));
                                    }
                                    parser.setActionMenu(actionMenu);
                                }
                            }
                            list.add(parser);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            list = null;
        }
        return list;

    }

    /**
     * Turns a JSON array into ServiceItem beans. Null or empty input, an empty array, or text that
     * is not an array returns null, and non-object entries are skipped.
     */
    public static List<ServiceItem> json2ServiceItem(String itms) {
        if (TextUtils.isEmpty(itms)) {
            return null;
        }
        List<ServiceItem> list = null;
        try {
            JSONArray ja = new JSONArray(itms);
            if (ja != null && ja.length() > 0) {
                list = new ArrayList<ServiceItem>();
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jb = ja.optJSONObject(i);
                    if (jb != null) {
                        ServiceItem si = new ServiceItem();
                        if (jb.has("id")) {
                            si.setId(jb.optString("id"));
                        }
                        if (jb.has("title")) {
                            si.setTitle(jb.optString("title"));
                        }
                        if (jb.has("subtitle")) {
                            si.setSubTitle(jb.optString("subtitle"));
                        }
                        if (jb.has("icon")) {
                            si.setIcon(jb.optString("icon"));
                        }
                        if (jb.has("link")) {
                            si.setLink(jb.optString("link"));
                        }
                        // new is read as an int flag, so a non-numeric value becomes 0. How the
                        // flag is shown is left to ServiceItem's users.
                        if (jb.has("new")) {
                            si.setNew(jb.optInt("new"));
                        }
                        // Unlike the service-list parser's act, this accepts an empty act object
                        // and attaches an ActionMenu with no fields set.
                        if (jb.has("act")) {
                            ActionMenu actionMenu = new ActionMenu();
                            JSONObject act = jb.optJSONObject("act");
                            if (act != null) {
                                if (act.has("action")) {
                                    actionMenu.setAction(act
                                            .optString("action"));
                                }
                                if (act.has("data")) {
                                    actionMenu.setData(act.optString("data"));
                                }
                                if (act.has("type")) {
                                    actionMenu.setType(act.optString("type"));
                                }
                                if (act.has("category")) {
                                    actionMenu.setCategory(act
                                            .optString("category"));
                                }
                                if (act.has("package")) {
                                    actionMenu.setPackageName(act
                                            .optString("package"));
                                }
                                si.setActionMenu(actionMenu);
                            }
                        }
                        list.add(si);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            list = null;
        }
        return list;

    }

    /**
     * Turns a JSON array into Category beans. There is no empty-input check here, so empty or
     * malformed text throws JSONException inside the try and ends in the null returned at the
     * bottom.
     */
    public static List<Category> json2Category(String itms) {
        try {
            JSONArray ja = new JSONArray(itms);
            if (ja != null && ja.length() > 0) {
                List<Category> list = new ArrayList<Category>();
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jb = ja.optJSONObject(i);
                    if (jb != null) {
                        Category c = new Category();
                        if (jb.has("id")) {
                            c.setId(jb.optString("id"));
                        }
                        if (jb.has("name")) {
                            c.setName(jb.optString("name"));
                        }
                        if (jb.has("pid")) {
                            c.setPid(jb.optString("pid"));
                        }
                        if (jb.has("loc")) {
                            // loc, hot and new are ints, and non-numeric values read as 0; id and
                            // pid stay strings.
                            c.setLoc(jb.optInt("loc"));
                        }
                        if (jb.has("hot")) {
                            c.setHot(jb.optInt("hot"));
                        }
                        if (jb.has("icon")) {
                            c.setIcon(jb.optString("icon"));
                        }
                        if (jb.has("new")) {
                            c.setNew(jb.optInt("new"));
                        }
                        if (jb.has("act")) {
                            ActionMenu actionMenu = new ActionMenu();
                            JSONObject act = jb.optJSONObject("act");
                            if (act != null) {
                                // The ActionMenu title is copied from the category's own name
                                // rather than from act. Only this parser gives an ActionMenu a
                                // title.
                                if (jb.has("name")) {
                                    actionMenu.setTitle(jb.optString("name"));
                                }
                                if (act.has("action")) {
                                    actionMenu.setAction(act
                                            .optString("action"));
                                }
                                if (act.has("data")) {
                                    actionMenu.setData(act.optString("data"));
                                }
                                if (act.has("type")) {
                                    actionMenu.setType(act.optString("type"));
                                }
                                if (act.has("category")) {
                                    actionMenu.setCategory(act
                                            .optString("category"));
                                }
                                if (act.has("package")) {
                                    actionMenu.setPackageName(act
                                            .optString("package"));
                                }
                                c.setActionMenu(actionMenu);
                            }
                        }
                        list.add(c);
                    }
                }
                // The list is returned from inside the try, so an empty array falls through to the
                // null below instead of returning an empty list.
                return list;
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return null;

    }

    /**
     * Turns a JSON array into ShopItem beans. Null or empty input, an empty array, and any
     * exception while parsing all return null.
     */
    public static List<ShopItem> json2ShopItem(String itms) {
        if (TextUtils.isEmpty(itms)) {
            return null;
        }
        List<ShopItem> list = null;
        try {
            JSONArray ja = new JSONArray(itms);
            if (ja != null && ja.length() > 0) {
                list = new ArrayList<ShopItem>();
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jb = ja.optJSONObject(i);
                    if (jb != null) {
                        ShopItem si = new ShopItem();
                        if (jb.has("id")) {
                            si.setId(jb.optString("id"));
                        }
                        if (jb.has("name")) {
                            si.setName(jb.optString("name"));
                        }
                        if (jb.has("dist")) {
                            si.setDist(jb.optInt("dist"));
                        }
                        if (jb.has("logo")) {
                            si.setLogo(jb.optString("logo"));
                        }
                        // dialnum is read as text and then parsed, so both 37 and "37" give 37. A
                        // JSON null comes back from optString as the text null, and that text is
                        // skipped. Unparsable text such as 12a is caught here and also leaves 0,
                        // without affecting the rest of the shop.
                        if (jb.has("dialnum")) {
                            int num = 0;
                            try {
                                String dialnum = jb.optString("dialnum");
                                if (dialnum != null && !dialnum.equals("null")) {
                                    num = Integer.parseInt(dialnum);
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            si.setDialNum(num);
                        }
                        // Scans every string in svcs: tuan sets the tuan flag to 1, and new turns
                        // highlighting on. Other values are ignored; if svcs is absent, both stay
                        // at the bean's defaults.
                        if (jb.has("svcs")) {
                            JSONArray svcsArray = jb.optJSONArray("svcs");
                            if (svcsArray != null && svcsArray.length() > 0) {
                                for (int j = 0; j < svcsArray.length(); j++) {
                                    String svcs = svcsArray.optString(j);
                                    if (svcs != null) {
                                        if ("tuan".equals(svcs)) {// 团购
                                            si.setTuan(1);
                                        }
                                        if ("new".equals(svcs)) {
                                            si.setHightLight(true);
                                        }
                                    }
                                }
                            }
                        }
                        // coupon is an int, and a non-numeric value reads as 0.
                        if (jb.has("coupon")) {// 是否有优惠券
                            si.setCoupon(jb.optInt("coupon"));
                        }
                        if (jb.has("image")) {
                            si.setLargeImage(jb.optString("image"));
                        }
                        if (jb.has("address")) {
                            si.setAddress(jb.optString("address"));
                        }
                        if (jb.has("weibo")) {
                            si.setWeibo(jb.optString("weibo"));
                        }
                        if (jb.has("website")) {
                            si.setWebsite(jb.optString("website"));
                        }
                        if (jb.has("lat")) {
                            si.setLat(jb.optDouble("lat"));
                        }
                        if (jb.has("lng")) {
                            si.setLng(jb.optDouble("lng"));
                        }
                        // Shop numbers use their own keys, tel_num, tel_des and tel_type, which
                        // differ from both telephone parsers above, and no flag or rank is read.
                        if (jb.has("tels")) {
                            JSONArray telsArray = jb.optJSONArray("tels");
                            if (telsArray != null && telsArray.length() > 0) {
                                TelephoneNum[] tns = new TelephoneNum[telsArray
                                        .length()];
                                for (int j = 0; j < telsArray.length(); j++) {
                                    // A non-object element leaves a null slot, because tns keeps
                                    // the JSON length. For example, [{"tel_num":"1"},"x"] gives a
                                    // two-slot array whose second slot is null.
                                    JSONObject telJson = telsArray.optJSONObject(j);
                                    if (telJson != null) {
                                        TelephoneNum tn = new TelephoneNum();
                                        if (telJson.has("tel_num")) {
                                            tn.setTelNum(telJson
                                                    .optString("tel_num"));
                                        }
                                        if (telJson.has("tel_des")) {
                                            tn.setTelDesc(telJson
                                                    .optString("tel_des"));
                                        }
                                        if (telJson.has("tel_type")) {
                                            tn.setTelType(telJson
                                                    .optInt("tel_type"));
                                        }
                                        tns[j] = tn;
                                    }
                                }
                                si.setTels(tns);
                            }
                        }
                        if (jb.has("cat_id")) {
                            JSONArray catIdArray = jb.optJSONArray("cat_id");
                            if (catIdArray != null && catIdArray.length() > 0) {
                                // Every category id is stored as a string, with non-string
                                // elements converted to their JSON text.
                                String[] cats = new String[catIdArray.length()];
                                for (int j = 0; j < catIdArray.length(); j++) {
                                    cats[j] = catIdArray.optString(j);
                                }
                                si.setCatIds(cats);
                            }
                        }
                        if (jb.has("customs")) {
                            JSONArray customsArray = jb.optJSONArray("customs");
                            if (customsArray != null && customsArray.length() > 0) {
                                CustomMenu[] menu = new CustomMenu[customsArray.length()];
                                for (int j = 0; j < customsArray.length(); j++) {
                                    // A CustomMenu is built for each index but stored only for
                                    // object elements, so non-objects leave null slots in menu,
                                    // just as in tels above. Unlike the service parser's cmenu
                                    // handling, no shopId is set here.
                                    CustomMenu customMenu = new CustomMenu();
                                    JSONObject obj = customsArray.optJSONObject(j);
                                    if (obj != null) {
                                        if (obj.has("title")) {
                                            customMenu.setTitle(obj
                                                    .optString("title"));
                                        }
                                        if (obj.has("subtitle")) {
                                            customMenu.setSubTitle(obj
                                                    .optString("subtitle"));
                                        }
                                        if (obj.has("icon")) {
                                            customMenu.setIcon(obj
                                                    .optString("icon"));
                                        }
                                        if (obj.has("url")) {
                                            customMenu.setUrl(obj.optString("url"));
                                        }
                                        if (obj.has("gid")) {
                                            customMenu.setGid(obj.optString("gid"));
                                        }
                                        if (obj.has("icon_right")) {
                                            customMenu.setIconRight(obj
                                                    .optString("icon_right"));
                                        }
                                        if (obj.has("act")) {
                                            ActionMenu actionMenu = new ActionMenu();
                                            JSONObject act = obj.optJSONObject("act");
                                            if (act != null) {
                                                if (act.has("action")) {
                                                    actionMenu.setAction(act
                                                            .optString("action"));
                                                }
                                                if (act.has("data")) {
                                                    actionMenu.setData(act
                                                            .optString("data"));
                                                }
                                                if (act.has("type")) {
                                                    actionMenu.setType(act
                                                            .optString("type"));
                                                }
                                                if (act.has("category")) {
                                                    actionMenu.setCategory(act
                                                            .optString("category"));
                                                }
                                                if (act.has("package")) {
                                                    actionMenu.setPackageName(act
                                                            .optString("package"));
                                                }
                                                customMenu.setActionMenu(actionMenu);
                                            }
                                        }
                                        menu[j] = customMenu;
                                    }
                                }
                                si.setCustoms(menu);
                            }
                        }

                        // The extend handling matches the telephone recognition parser: price is
                        // kept as text, and score is narrowed to float, becoming NaN if it is not
                        // numeric.
                        if (jb.has("extend")) {
                            JSONObject jsonObject = jb.optJSONObject("extend");
                            if (jsonObject != null) {
                                if (jsonObject.has("price")) {
                                    si.setPrice(jsonObject.optString("price"));
                                }

                                if (jsonObject.has("score")) {
                                    si.setScore((float) jsonObject.optDouble("score"));
                                }
                            }
                        }

                        if (jb.has("slogan")) {
                            si.setSlogan(jb.optString("slogan"));
                        }

                        if (jb.has("slogan_img")) {
                            si.setSloganImg(jb.optString("slogan_img"));
                        }

                        list.add(si);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;

    }

    /**
     * Turns a JSON array into CustomMenu beans. Null or empty input, an empty array, and text that
     * is not an array return null, and non-object entries are skipped.
     */
    public static List<CustomMenu> json2Customs(String cust) {
        if (TextUtils.isEmpty(cust)) {
            return null;
        }
        List<CustomMenu> list = null;
        try {
            JSONArray ja = new JSONArray(cust);
            if (ja != null && ja.length() > 0) {
                list = new ArrayList<CustomMenu>();
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jb = ja.optJSONObject(i);
                    if (jb != null) {
                        CustomMenu cm = new CustomMenu();
                        if (jb.has("title")) {
                            cm.setTitle(jb.optString("title"));
                        }
                        if (jb.has("subtitle")) {
                            cm.setSubTitle(jb.optString("subtitle"));
                        }
                        if (jb.has("url")) {
                            cm.setUrl(jb.optString("url"));
                        }
                        if (jb.has("icon")) {
                            cm.setIcon(jb.optString("icon"));
                        }
                        if (jb.has("gid")) {
                            cm.setGid(jb.optString("gid"));
                        }
                        if (jb.has("icon_right")) {
                            cm.setIconRight(jb.optString("icon_right"));
                        }
                        // Highlighting is decided only when data is an object that has new. Text
                        // exactly equal to 1 gives true, so "1" or 1 highlights, while "0", 2 or
                        // "yes" do not. Without data.new, highlighting keeps the bean's default.
                        if (jb.has("data")) {
                            JSONObject object = jb.optJSONObject("data");
                            if (object != null && object.has("new")) {
                                String high = object.optString("new");
                                if ("1".equals(high)) {
                                    cm.setHightLight(true);
                                } else {
                                    cm.setHightLight(false);
                                }
                            }
                        }
                        // Any non-null act, even an empty one, becomes an ActionMenu, which
                        // differs from the service parser's rule of requiring at least one key.
                        if (jb.has("act")) {
                            ActionMenu actionMenu = new ActionMenu();
                            JSONObject act = jb.optJSONObject("act");
                            if (act != null) {
                                if (act.has("action")) {
                                    actionMenu.setAction(act
                                            .optString("action"));
                                }
                                if (act.has("data")) {
                                    actionMenu.setData(act.optString("data"));
                                }
                                if (act.has("type")) {
                                    actionMenu.setType(act.optString("type"));
                                }
                                if (act.has("category")) {
                                    actionMenu.setCategory(act
                                            .optString("category"));
                                }
                                if (act.has("package")) {
                                    actionMenu.setPackageName(act
                                            .optString("package"));
                                }
                                cm.setActionMenu(actionMenu);
                            }
                        }

                        list.add(cm);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            list = null;
        }
        return list;

    }

    /**
     * A lighter category parser that reads only id and name. Unlike json2Category, it returns null
     * for null or empty input before parsing.
     */
    public static List<Category> json2Cat(String category) {
        if (TextUtils.isEmpty(category)) {
            return null;
        }
        List<Category> list = null;
        try {
            JSONArray ja = new JSONArray(category);
            if (ja != null && ja.length() > 0) {
                list = new ArrayList<Category>();
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jb = ja.optJSONObject(i);
                    if (jb != null) {
                        Category dp = new Category();
                        if (jb.has("id")) {
                            dp.setId(jb.optString("id"));
                        }
                        if (jb.has("name")) {
                            dp.setName(jb.optString("name"));
                        }
                        // Each object element adds one Category in array order, even when neither
                        // id nor name is present.
                        list.add(dp);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            list = null;
        }
        return list;

    }

    /**
     * Turns a JSON array into City beans. There is no empty-input check, but any exception while
     * parsing ends in the null at the bottom.
     */
    public static List<City> json2City(String itms) {
        try {
            JSONArray ja = new JSONArray(itms);
            if (ja != null && ja.length() > 0) {
                List<City> list = new ArrayList<City>();
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jb = ja.optJSONObject(i);
                    if (jb != null) {
                        City city = new City();
                        if (jb.has("id")) {
                            // id and pid are ints here, unlike the string ids of Category, so a
                            // non-numeric id becomes 0.
                            city.setId(jb.optInt("id"));
                        }
                        if (jb.has("name")) {
                            city.setName(jb.optString("name"));
                        }
                        if (jb.has("pid")) {
                            city.setPid(jb.optInt("pid"));
                        }
                        if (jb.has("areacode")) {
                            city.setAreaCode(jb.optString("areacode"));
                        }
                        if (jb.has("hot")) {
                            city.setHot(jb.optInt("hot"));
                        }
                        if (jb.has("pys")) {
                            city.setPys(jb.optString("pys"));
                        }
                        if (jb.has("pyf")) {
                            city.setPyf(jb.optString("pyf"));
                        }
                        // pkg, ver and size describe a downloadable package per city. ver and size
                        // are ints, and non-numeric values read as 0.
                        if (jb.has("pkg")) {
                            city.setPkgUrl(jb.optString("pkg"));
                        }
                        if (jb.has("ver")) {
                            city.setVer(jb.optInt("ver"));
                        }
                        if (jb.has("size")) {
                            city.setPkgSize(jb.optInt("size"));
                        }
                        list.add(city);
                    }
                }
                // As in json2Category, the list is returned only from a non-empty array; an empty
                // array falls through to null.
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
