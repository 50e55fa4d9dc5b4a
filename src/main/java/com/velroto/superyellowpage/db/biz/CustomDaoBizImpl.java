/*
 * Business layer over CustomDao for custom menu entries, kept per shop and keyed by shop id and
 * title. Each lookup passes a column list, a where clause with bound arguments, and a cursor
 * handler from CursorHandlerFactory. generalInsert upserts a batch by calling find for each menu
 * and then update or insert.
 */
package com.velroto.superyellowpage.db.biz;

import android.content.Context;

import com.velroto.superyellowpage.db.dao.CustomDao;
import com.velroto.superyellowpage.db.handler.CursorHandlerFactory;
import com.velroto.superyellowpage.modelbean.CustomMenu;

import java.util.List;

public class CustomDaoBizImpl implements CustomDaoBiz {
    private CustomDao customDao;

    public CustomDaoBizImpl(Context context) {
        customDao = new CustomDao(context);
    }

    @Override
    public List<CustomMenu> getAll(String shop_id) {
        String[] WHAT = { "title", "subtitle", "icon", "url", "shop_id" };
        List<CustomMenu> query = customDao.query(WHAT, "shop_id = ? ",
                new String[] { shop_id }, CursorHandlerFactory.createCustomHandlerList());
        return query;
    }

    @Override
    public long insert(CustomMenu customMenu, String shopId) {
        return customDao.insert(customMenu, shopId);
    }

    @Override
    public int generalInsert(CustomMenu[] menus, String shopId) {

        // A null or empty batch returns -1 and writes nothing. Otherwise the method returns 1
        // whatever the per-row results are.
        if (menus == null || menus.length == 0) {
            return -1;
        }

        for (CustomMenu menu : menus) {
            // A title that already exists for this shop is updated in place, so syncing the same
            // menus again does not duplicate rows.
            if (find(shopId, menu.getTitle())) {
                update(menu, shopId);
            } else
                insert(menu, shopId);
        }
        return 1;
    }

    @Override
    public boolean find(String shop_id, String title) {
        String[] WHAT = { "title" };
        CustomMenu findNumber = customDao.query(WHAT, "shop_id = ? and title = ? ",
                new String[] { shop_id, title }, CursorHandlerFactory.createCustomFindHandler());
        // The find handler yields null when there is no match, so any non-null menu means the shop
        // and title pair exists.
        return findNumber == null ? false : true;
    }

    @Override
    public int update(CustomMenu customMenu, String shopId) {
        // This uses the same shop and title key as find, so it rewrites the row that find located.
        return customDao.update(customMenu, "shop_id = ? and title = ? ",
                new String[] { shopId, customMenu.getTitle() });
    }

    @Override
    public int delete(String shopId) {
        return customDao.delete("shop_id = ?", new String[] { shopId });
    }

    @Override
    public int deleteAll() {
        // No where clause or arguments are passed, so no shop filter is applied.
        return customDao.delete(null, null);
    }

}
