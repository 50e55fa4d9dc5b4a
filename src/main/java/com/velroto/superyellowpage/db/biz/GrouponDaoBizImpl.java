/*
 * Caches group-buying deals per shop through GrouponDao. getAllGrouponByShopId reads all of a
 * shop's deals into a list. insertGrouponBatch upserts each deal: find checks whether the deal id,
 * source and shop already exist, and then update or insertGrouponEntity runs.
 */
package com.velroto.superyellowpage.db.biz;

import android.content.Context;
import android.text.TextUtils;

import com.velroto.superyellowpage.db.dao.GrouponDao;
import com.velroto.superyellowpage.db.handler.CursorHandlerFactory;
import com.velroto.superyellowpage.modelbean.Groupon;

import java.util.ArrayList;
import java.util.List;

/**
 * 团购缓存BizImpl
 * */
public class GrouponDaoBizImpl implements GrouponDaoBiz {
    private GrouponDao grouponDao;

    public GrouponDaoBizImpl(Context context) {
        grouponDao = new GrouponDao(context);
    }

    @Override
    public List<Groupon> getAllGrouponByShopId(String shopId) {
        List<Groupon> grouponBean = null;
        // A null or empty shop id returns null, not an empty list.
        if (!TextUtils.isEmpty(shopId)) {
            String[] WHAT = { "shop_id", "groupon_id", "title",
                    "short_title", "url", "wap_url", "detail",
                    "city", "source", "category", "subcategory",
                    "logo", "sold_out", "refund", "reservation",
                    "rebate", "price", "value", "start_time",
                    "bought", "end_time" };
            grouponBean = grouponDao.query(WHAT, "shop_id = ?", new String[] { shopId },
                    CursorHandlerFactory.createGrouponHandlerList());
        }
        return grouponBean;
    }

    @Override
    public long insertGrouponEntity(Groupon groupon, String shopId) {
        return grouponDao.insert(groupon, shopId);
    }

    @Override
    public int insertGrouponBatch(List<Groupon> grouponSet, String shopId) {
        // A null or empty batch returns -1 and writes nothing.
        if (grouponSet == null || grouponSet.size() == 0) {
            return -1;
        }
        for (Groupon gb : grouponSet) {
            // A deal is identified by the combination of its id, its source and the shop, so the
            // same deal id from two sources is stored twice.
            if (find(gb.getId(), gb.getSource(), shopId)) {
                update(gb, shopId);
            } else {
                insertGrouponEntity(gb, shopId);
            }
        }
        return -1;
    }

    @Override
    public boolean find(String id, String source, String shopId) {
        String[] WHAT = { "shop_id" };
        String where = null;
        List<String> whereArgs = new ArrayList<String>();
        // Each key adds one condition and one bound argument, in the same order, so the
        // placeholders and the argument array line up.
        if (!TextUtils.isEmpty(id)) {
            where = "groupon_id = ?";
            whereArgs.add(id);
        }
        if (!TextUtils.isEmpty(source)) {
            where += " and source = ?";
            whereArgs.add(source);
        }
        if (!TextUtils.isEmpty(shopId)) {
            where += " and shop_id = ?";
            whereArgs.add(shopId);
        }
        // When all three keys are empty, there is nothing to match on, so the method reports not
        // found without querying.
        if (where == null) {
            return false;
        }
        Groupon findNumber = grouponDao.query(WHAT, where, whereArgs.toArray(new String[whereArgs.size()]),
                CursorHandlerFactory.createGrouponFindHandler());
        return findNumber == null ? false : true;
    }

    @Override
    public int update(Groupon groupon, String shopId) {
        // The update always keys on all three columns, and binds the shop id passed in rather than
        // one taken from the deal.
        return grouponDao.update(
                groupon,
                "groupon_id = ? and source = ? and shop_id = ? ",
                new String[] { groupon.getId(), groupon.getSource(), shopId });
    }

    @Override
    public int delete(String shopId) {
        return grouponDao.delete("shop_id = ?", new String[] { shopId });
    }

    @Override
    public int deleteAll() {
        // No where clause or arguments are passed, so no shop filter is applied.
        return grouponDao.delete(null, null);
    }
}
