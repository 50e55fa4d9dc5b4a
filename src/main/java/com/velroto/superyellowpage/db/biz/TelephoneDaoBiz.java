package com.velroto.superyellowpage.db.biz;

import com.velroto.superyellowpage.modelbean.TelephoneNum;
import java.util.List;

/**
 * 本地库的读写
 */
public interface TelephoneDaoBiz {

    List<TelephoneNum> getAll(String pNumber);

    long insert(TelephoneNum otherTel, String pNumber);

    int generalInsert(TelephoneNum[] otherTels, String pNumber);

    boolean find(String pNumber, String tNumber);

    boolean find(String telnumber);

    int update(TelephoneNum otherTel, String pNumber);

    int delete(String parentNumber);

    int deleteAll();
}
