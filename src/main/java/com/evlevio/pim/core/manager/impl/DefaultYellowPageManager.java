/*
 * Supplies yellow-page data from several sources. Categories come from a local cursor, from the
 * yellow-page SDK, or from an XML file fetched over HTTP and read with a pull parser. Cities,
 * company searches and comments go through SyncAndroidDeviceManager as protobuf requests.
 * getCategoryResponse and getCities store their results in the fields categories and cityList and
 * return those fields, so an unsuccessful request returns whatever an earlier call left there, or
 * null before any success. The SDK methods create a new YellowPageApi from the given Context on
 * each call.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Xml;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.YellowPageManager;
import com.evlevio.pim.core.model.CommentInfoResponse;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.plugin.Category;
import com.evlevio.pim.foundation.lang.model.plugin.City;
import com.evlevio.pim.foundation.lang.model.plugin.PublicInfoRequest;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.net.HttpCallback;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.velroto.superyellowpage.YellowPageApi;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;
import com.velroto.superyellowpage.modelbean.SearchEntity;
import com.velroto.superyellowpage.modelbean.ShopItem;

import dalvavex.proto.message.QueryCommentsProto;
import dalvavex.proto.message.QueryPublicInfoProto;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 企业黄页管理接口的实现
 */
public class DefaultYellowPageManager implements YellowPageManager {

    private Log logger = Log.build(DefaultYellowPageManager.class);

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance()
            .getPreferenceKeyManager();

    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance()
            .getSyncAndroidDeviceManager();

    @Override
    public List<Category> getCategories() {

        final List<Category> categoryList = new ArrayList<Category>();
        // Each cursor row becomes a Category with its id, name and an image decoded from the
        // category_image blob.
        CursorTemplate.each(findAllCategory(), new Closure<Cursor>() {

            @Override
            public boolean execute(Cursor cursor) {
                int categoryId = CursorUtils.getInt(cursor, "category_id");
                String categoryName = CursorUtils.getString(cursor, "category_name");
                byte[] bytes = CursorUtils.getBlob(cursor, "category_image");
                // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, so a
                // Category may carry a null image.
                Bitmap categoryImage = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                categoryList.add(new Category(categoryId, categoryName, categoryImage));
                return true;
            }
        });

        return categoryList;
    }

    @Override
    public List<com.velroto.superyellowpage.modelbean.Category> findAllCategories(Context context) {
        YellowPageApi api = VelrotoApiFactory.createYellowPageApi(context);
        return api.requestHomeCategory();
    }

    @Override
    public List<com.velroto.superyellowpage.modelbean.Category> findSubCategories(Context context, int categoryId) {
        YellowPageApi api = VelrotoApiFactory.createYellowPageApi(context);
        // Returns the dispgrpList of the SDK's category reply for the given parent id.
        return api.getCategoryList(categoryId).dispgrpList;
    }

    @Override
    public List<ShopItem> findShopItems(Context context, int categoryId) {
        YellowPageApi api = VelrotoApiFactory.createYellowPageApi(context);

        SearchEntity result;

        // retry up to three times while no result arrives
        int i = 0;
        // The request runs at least once and at most three times, stopping at the first non-null
        // SearchEntity. i counts attempts for the log line.
        do {
            result = api.requestSerchEntity(categoryId);
            i++;
            logger.debug("####Velroto request SearchEntity %d times", i);
        } while (result == null && i != 3);

        // After three null replies the caller gets null, not an empty list.
        return result != null ? result.merchantList : null;
    }

    private List<Category> categories;

    @Override
    public List<Category> getCategoryResponse() {

        // The parsed list reaches the caller only through the categories field, which is read
        // after execute returns.
        CoreManagerFactory.getInstance().getHttpTemplateFactory().getHttpTemplate().execute(new HttpCallback() {
            @Override
            public void call(final HttpClient httpClient) throws Exception {
                HttpGet httpGet = new HttpGet(
                        "http://203.0.113.10/UabSyncService/Category.xml");
                HttpResponse httpResponse;
                try {
                    httpResponse = httpClient.execute(httpGet);
                    // Any status other than 200 leaves categories holding its previous value.
                    if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                        HttpEntity httpEntity = httpResponse.getEntity();
                        InputStream inputStream = httpEntity.getContent();
                        categories = transformXML(inputStream);
                    }
                } catch (Exception e) {
                    logger.debug("%s", e.getMessage());
                    // The exception is logged and rethrown to the template. The finally block
                    // still shuts down this client's connection manager, so the HttpClient cannot
                    // be used after this call.
                    throw e;
                } finally {
                    httpClient.getConnectionManager().closeExpiredConnections();
                    httpClient.getConnectionManager().shutdown();
                }
            }
        });
        return categories;
    }

    /**
     * Reads XML made of category elements, each with an id attribute and name and url children,
     * into Category objects. Null input returns null. A read error stops parsing and returns the
     * categories completed so far.
     */
    private List<Category> transformXML(InputStream categoryResponse) {
        if (null == categoryResponse) {
            return null;
        }
        List<Category> categories = new ArrayList<Category>();
        Category category = null;

        XmlPullParser xmlPullParser = Xml.newPullParser();
        // 设置输入源和解析编码
        int eventType = 0;
        try {
            // If setInput fails, eventType stays 0, the value of XmlPullParser.START_DOCUMENT, so
            // the loop still runs and moves on with next().
            xmlPullParser.setInput(categoryResponse, "UTF-8");
            eventType = xmlPullParser.getEventType();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    if (StringUtils.equals(xmlPullParser.getName(), "category")) {
                        category = new Category();
                        // Integer.parseInt throws NumberFormatException for a missing or
                        // non-numeric id. That exception is not caught and leaves the method.
                        category.setId(Integer.parseInt(xmlPullParser.getAttributeValue(null, "id")));
                    } else {
                        if (StringUtils.equals(xmlPullParser.getName(), "name")) {
                            try {
                                // name and url fill the Category created by the enclosing category
                                // start tag. nextText consumes the element's text up to its end
                                // tag.
                                category.setName(xmlPullParser.nextText());
                            } catch (XmlPullParserException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (StringUtils.equals(xmlPullParser.getName(), "url")) {
                                try {
                                    category.setUrl(xmlPullParser.nextText());
                                } catch (XmlPullParserException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (StringUtils.equals(xmlPullParser.getName(), "category")) {
                        // A category is added only at its closing tag, so one cut short by a read
                        // error is dropped.
                        categories.add(category);
                        category = null;
                    }
                    break;
            }
            try {
                eventType = xmlPullParser.next();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                // Any read error is treated as end of document, which ends the loop with what has
                // been collected.
                eventType = XmlPullParser.END_DOCUMENT;
            } catch (IOException e) {
                e.printStackTrace();
                eventType = XmlPullParser.END_DOCUMENT;
            }
        }
        return categories;
    }

    private List<City> cityList;

    @Override
    public List<City> getCities() {
        try {
            SyncResponse<QueryPublicInfoProto.QueryPublicInfoResponse> response = getPublicInfoResponse();

            // The city list is replaced only when both the transport status and the body's own
            // status are 0. Otherwise cityList keeps its earlier value.
            if (response.getStatusCode() == 0
                    && null != response.getBody() && response.getBody().getStatus() == 0) {

                // update city list
                addCityList(response.getBody().getCitiesList());

            } else {
                logger.debug("%s", "获取失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.debug("%s", "网络异常，请尝试切换网络!");
        }
        return cityList;
    }

    private SyncResponse<QueryPublicInfoProto.QueryPublicInfoResponse> getPublicInfoResponse() {
        // Sends a fixed query: city id 1, type 1, empty keyword and number, and empty category and
        // tag lists. Only the cities list of its reply is used.
        PublicInfoRequest req = new PublicInfoRequest();
        req.setCityId(1);
        req.setType(1);
        req.setKeyword("");
        req.setNumber("");
        return syncAndroidDeviceManager.queryPublicInfoResponse(req,
                new ArrayList<Integer>(), new ArrayList<String>());
    }

    @Override
    public SyncResponse<QueryPublicInfoProto.QueryPublicInfoResponse> queryCompaniesInfo(City city, List<Integer> categoryIds,
                                                                    List<String> tags, String keyword,
                                                                    int start, int rows) {
        PublicInfoRequest req = new PublicInfoRequest();
        // A null city or a non-positive id falls back to city id 1. Type is 0 here, against 1 in
        // the city query.
        req.setCityId((null == city || city.getId() <= 0) ? 1 : city.getId());
        req.setType(0);
        req.setKeyword(keyword);
        req.setStart(start);
        req.setRows(rows);
        req.setNumber("");
        List<String> tagList = new ArrayList<String>();
        // Null or empty tags are replaced by a new empty list. categoryIds is passed through as
        // given, null included.
        if (tags != null && tags.size() > 0) {
            tagList = tags;
        }

        return syncAndroidDeviceManager.queryPublicInfoResponse(req,
                categoryIds, tagList);
    }

    /**
     * A null or empty list leaves cityList untouched. Otherwise the list is rebuilt from scratch,
     * copying id, name, first word and hot flag in the server's order.
     */
    private void addCityList(List<QueryPublicInfoProto.QCity> qCites) {
        if (qCites == null || qCites.size() <= 0) {
            return;
        }

        cityList = new ArrayList<City>();

        for (int i = 0; i < qCites.size(); i++) {
            City city = new City();
            city.setId(qCites.get(i).getCityID());
            city.setName(qCites.get(i).getCityName());
            city.setFirstWord(qCites.get(i).getFirstWord());
            city.setHot(qCites.get(i).getIsHot());

            cityList.add(city);
        }
    }

    @Override
    public SyncResponse<QueryCommentsProto.CommentInfoResponse> getCommentInfoResponse(String id) {
        // Asks for the first page of five comments for the given id, with an empty IP address.
        final CommentInfoResponse req = new CommentInfoResponse();
        req.setId(id);
        req.setIpAddress("");
        req.setRows(5);
        req.setStart(0);

        return syncAndroidDeviceManager
                .queryCommentInfoResponse(req);

    }

    @Override
    public SyncResponse<QueryCommentsProto.CommentInfoResponse> sendCommentInfoResponse(String content, String id, int starCount) {
        final CommentInfoResponse req = new CommentInfoResponse();
        req.setContent(content);
        req.setId(id);
        String ipAddress = Connection.getLocalIpAddress();
        // A blank local IP address is sent as an empty string.
        req.setIpAddress(StringUtils.isBlank(ipAddress) ? "" : ipAddress);
        req.setRows(5);
        req.setStart(0);

        // The star count becomes five cumulative 0/1 flags: 3 stars gives 1,1,1,0,0. Below 1 gives
        // all zeros, and above 5 gives all ones.
        req.setMark1(starCount >= 1 ? 1 : 0);
        req.setMark2(starCount >= 2 ? 1 : 0);
        req.setMark3(starCount >= 3 ? 1 : 0);
        req.setMark4(starCount >= 4 ? 1 : 0);
        req.setMark5(starCount >= 5 ? 1 : 0);

        // Sending goes through the same queryCommentInfoResponse call as reading. The request
        // differs only in content, IP address and marks.
        return syncAndroidDeviceManager
                .queryCommentInfoResponse(req);
    }

    /**
     * Always returns null, and getCategories hands this value to CursorTemplate.each.
     */
    public Cursor findAllCategory() {
        return null;
    }
}
