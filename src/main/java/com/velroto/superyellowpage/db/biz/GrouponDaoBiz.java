package com.velroto.superyellowpage.db.biz;

import com.velroto.superyellowpage.modelbean.Groupon;
import java.util.List;

/**
 * 本地库的读写
 */
public interface GrouponDaoBiz {

    List<Groupon> getAllGrouponByShopId(String shopId);

    long insertGrouponEntity(Groupon groupon, String shopId);

    int insertGrouponBatch(List<Groupon> grouponSet, String shopId);

    boolean find(String id, String source, String shopId);

    int update(Groupon groupon, String shopId);

    int delete(String shopId);

    int deleteAll();
}
