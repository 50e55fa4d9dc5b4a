package com.velroto.superyellowpage.db.biz;

import com.velroto.superyellowpage.modelbean.Tag;
import java.util.List;

/**
 * 本地库的读写
 */
public interface TagCatDaoBiz {

    List<Tag> getAll();

    int insert(String signName);

    boolean find(String signName);

    int findTagCatId(String signName);
}
