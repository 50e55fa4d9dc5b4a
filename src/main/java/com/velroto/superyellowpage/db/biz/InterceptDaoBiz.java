package com.velroto.superyellowpage.db.biz;

import java.util.List;

/**
 * 本地库的读写
 */
public interface InterceptDaoBiz {

    List<String> getInterceptKeywords();

    long insert(String keyWork);

    boolean delete(String keyWork);

    boolean find(String keyWord);
}
