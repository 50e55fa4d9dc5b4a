package com.velroto.superyellowpage.db.biz;

import com.velroto.superyellowpage.modelbean.Comments;

/**
 * 本地库的读写
 */
public interface DianPingDaoBiz {

    Comments getDianPingBeanByShopId(String shopId);

    long insertDianPingBean(Comments dianPingBean, String shopId);

    boolean find(String reviewID, String shopId);

    int update(Comments dianPingBean, String shopId);

    int delete(String shopId);
}
