package com.evlevio.pim.core.manager;

import android.content.Context;

import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.model.plugin.City;
import com.velroto.superyellowpage.modelbean.Category;
import com.velroto.superyellowpage.modelbean.ShopItem;

import dalvavex.proto.message.QueryCommentsProto;
import dalvavex.proto.message.QueryPublicInfoProto;

import java.util.List;

/**
 * Yellow page data. The Category returned by findSubCategories and findAllCategories is the velroto
 * model class, while getCategoryResponse and getCategories return this app's own plugin Category.
 */
public interface YellowPageManager {

    /**
     * @description：查询黄页的子分类列表
     */
    List<Category> findSubCategories(Context context, int categoryId);

    /**
     * @description：查询分类下的商户列表
     */
    List<ShopItem> findShopItems(Context context, int categoryId);

    /**
     * @description 查询黄页的所有列表
     */
    List<Category> findAllCategories(Context context);


    /**
     * Returns this app's plugin Category type; the name clash with the velroto Category import
     * forces the fully qualified name.
     */
    List<com.evlevio.pim.foundation.lang.model.plugin.Category> getCategoryResponse();


    /**
     * Pages through company listings. scursor and ipager set the position and limit caps the
     * number of items per page.
     */
    SyncResponse<QueryPublicInfoProto.QueryPublicInfoResponse> queryCompaniesInfo(City selectCity, List<Integer> categories, List<String> cityIds, String scursor, int limit, int ipager);

    List<com.evlevio.pim.foundation.lang.model.plugin.Category> getCategories();

    List<City> getCities();

    /**
     * 网上@黄页 获取评论信息
     */
    SyncResponse<QueryCommentsProto.CommentInfoResponse> getCommentInfoResponse(String phoneNumber);

    /**
     * Posts a comment of the given type on the entry infoId and returns the server reply.
     */
    SyncResponse<QueryCommentsProto.CommentInfoResponse> sendCommentInfoResponse(String infoId, String content, int type);
}
