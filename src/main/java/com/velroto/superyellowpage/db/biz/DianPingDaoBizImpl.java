/*
 * Caches review data per shop through DianPingDao. Reads select a fixed column list by shop id and
 * let a handler from CursorHandlerFactory build one Comments object. Writes upsert by first
 * looking for the same review id under the same shop, then updating if it is found and inserting
 * if not.
 */
package com.velroto.superyellowpage.db.biz;

import android.content.Context;
import android.text.TextUtils;

import com.velroto.superyellowpage.db.dao.DianPingDao;
import com.velroto.superyellowpage.db.handler.CursorHandlerFactory;
import com.velroto.superyellowpage.modelbean.Comments;

/**
 * 缓存大众点评
 * */
public class DianPingDaoBizImpl implements DianPingDaoBiz {
    private DianPingDao dianPingDao;

    public DianPingDaoBizImpl(Context context) {
        dianPingDao = new DianPingDao(context);
    }

    @Override
    public Comments getDianPingBeanByShopId(String shopId) {
        Comments dianPingBean = null;
        // A null or empty shop id returns null without querying.
        if (!TextUtils.isEmpty(shopId)) {
            String[] WHAT = { "shop_id", "count", "more_reviews_url",
                    "review_id", "user_nickname", "created_time",
                    "text_excerpt", "review_rating",
                    "product_rating", "decoration_rating",
                    "service_rating", "review_url", "source",
                    "source_logo" };
            dianPingBean = dianPingDao.query(WHAT, "shop_id = ?", new String[] { shopId },
                    CursorHandlerFactory.createDianPingHandler());
        }
        return dianPingBean;
    }

    @Override
    public long insertDianPingBean(Comments dianPingBean, String shopId) {
        // String.valueOf turns the review id into the text argument bound to the review_id
        // placeholder, the same way update binds it.
        if (find(String.valueOf(dianPingBean.getReview_id()), shopId)) {
            update(dianPingBean, shopId);
        } else {
            dianPingDao.insert(dianPingBean, shopId);
        }
        return -1;
    }

    @Override
    public boolean find(String reviewID, String shopId) {
        String[] WHAT = { "shop_id" };
        Comments dianPingBeanByShopId = dianPingDao.query(WHAT, "review_id = ? and shop_id = ? ",
                new String[] { reviewID, shopId },
                CursorHandlerFactory.createDianPingFindHandler());
        // A non-null result from the find handler means a row with this review id and shop id
        // exists.
        return dianPingBeanByShopId == null ? false : true;
    }

    @Override
    public int update(Comments dianPingBean, String shopId) {
        // The key matches find's, so an update rewrites the row that find located rather than a
        // different review of the shop.
        return dianPingDao.update(dianPingBean, "review_id = ? and shop_id = ? ",
                new String[] { String.valueOf(dianPingBean.getReview_id()), shopId });
    }

    @Override
    public int delete(String shopId) {
        return dianPingDao.delete("shop_id = ?", new String[] { shopId });
    }

}
