package com.velroto.superyellowpage.db.biz;

/**
 * 本地库的读写
 */
public interface MemoryImageDaoBiz {

    String query(String shopId);

    long insert(String shopId, String oldImage);

    int update(String shopId, String oldImage);

    boolean find(String shopId);
}
