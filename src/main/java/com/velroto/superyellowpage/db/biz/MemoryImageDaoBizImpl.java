/*
 * Remembers one image URL per shop through MemoryImageDao. query and find both read the shop_id
 * and old_image columns for a shop. insert upserts by calling find and then either update or a DAO
 * insert. Both write paths refuse a null or empty shop id or URL and return -1.
 */
package com.velroto.superyellowpage.db.biz;

import android.content.Context;

import com.velroto.superyellowpage.db.dao.MemoryImageDao;
import com.velroto.superyellowpage.db.handler.CursorHandlerFactory;
import com.velroto.superyellowpage.modelbean.MemoryImageBean;

public class MemoryImageDaoBizImpl implements MemoryImageDaoBiz {

    private MemoryImageDao memoryImageDao;

    public MemoryImageDaoBizImpl(Context context) {
        memoryImageDao = new MemoryImageDao(context);
    }

    @Override
    public String query(String shopId) {
        String[] WHAT = { "shop_id", "old_image" };
        MemoryImageBean queryResult = memoryImageDao.query(WHAT, "shop_id = ?",
                new String[] { shopId }, CursorHandlerFactory.createMemoryImageHandler());

        // A missing row or a null URL gives "" so that callers need not check for null.
        if (queryResult != null && queryResult.getImageUrl() != null) {
            return queryResult.getImageUrl();
        } else {
            return "";
        }
    }

    @Override
    public long insert(String shopId, String oldImage) {
        long result = -1;
        if (shopId != null && oldImage != null && !shopId.equals("") && !oldImage.equals("")) {
            // An existing shop row is overwritten, which keeps a single stored URL per shop.
            if (find(shopId)) {
                result = update(shopId, oldImage);
            } else {
                // This returns the DAO's insert result, typically a new row id.
                result = memoryImageDao.insert(new MemoryImageBean(shopId, oldImage));
            }
        }
        return result;
    }

    @Override
    public int update(String shopId, String oldImage) {
        int result = -1;
        if (shopId != null && oldImage != null && !shopId.equals("") && !oldImage.equals("")) {
            // The row is matched on shop id alone, and a bean carrying both values replaces its
            // stored URL.
            result = memoryImageDao.update(new MemoryImageBean(shopId, oldImage), "shop_id = ?",
                    new String[] { shopId });
        }
        return result;
    }

    @Override
    public boolean find(String shopId) {
        String[] WHAT = { "shop_id", "old_image" };
        MemoryImageBean queryResult = memoryImageDao.query(WHAT, "shop_id = ?",
                new String[] { shopId }, CursorHandlerFactory.createMemoryImageHandler());
        // Any non-null row counts as found, even if its image URL is null, which is why query
        // checks the URL separately.
        return queryResult != null ? true : false;
    }

}
