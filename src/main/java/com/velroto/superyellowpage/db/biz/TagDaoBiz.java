package com.velroto.superyellowpage.db.biz;

import com.velroto.superyellowpage.modelbean.Tag;
import com.velroto.superyellowpage.modelbean.TagTelephone;
import java.util.List;
import java.util.Map;

/**
 * 本地库的读写
 */
public interface TagDaoBiz {

    List<TagTelephone> getAll();

    Map<String, String> getAllMarkNums();

    long insert(TagTelephone markTelephone);

    int update(TagTelephone markTelephone);

    Tag getTagByNumber(String number);

    boolean find(String telnumber);

    boolean delete(String telnumber);

    List<TagTelephone> getNonUploadedTels();
}
