package com.velroto.superyellowpage.db.biz;

import com.velroto.superyellowpage.modelbean.CustomMenu;
import java.util.List;

/**
 * 本地库的读写
 */
public interface CustomDaoBiz {

    List<CustomMenu> getAll(String shop_id);

    long insert(CustomMenu customMenu, String shopId);

    int generalInsert(CustomMenu[] menus, String shopId);

    boolean find(String shop_id, String title);

    int update(CustomMenu customMenu, String shopId);

    int delete(String shopId);

    int deleteAll();
}
