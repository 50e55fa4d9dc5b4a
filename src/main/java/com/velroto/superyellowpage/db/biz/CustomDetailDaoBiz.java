package com.velroto.superyellowpage.db.biz;

/**
 * 本地库的读写
 */
public interface CustomDetailDaoBiz {

    boolean insert(String json, String shop_id);

    String find(String id);

    boolean delete(String shop_id);
}
