/*
 * Thin business wrapper that stores, reads and removes a JSON detail string for each shop through
 * CustomDetailDao. insert reports success only when the DAO returns a positive row id.
 */
package com.velroto.superyellowpage.db.biz;

import android.content.Context;

import com.velroto.superyellowpage.db.dao.CustomDetailDao;

public class CustomDetailDaoBizImpl implements CustomDetailDaoBiz {
    CustomDetailDao detailDao;

    public CustomDetailDaoBizImpl(Context context) {
        detailDao = new CustomDetailDao(context);
    }

    @Override
    public boolean insert(String json, String shop_id) {
        long insert = detailDao.insert(json, shop_id);
        return insert > 0 ? true : false;
    }

    @Override
    public String find(String id) {
        return detailDao.find(id);
    }

    @Override
    public boolean delete(String shop_id) {
        return detailDao.delete(shop_id);
    }

}
