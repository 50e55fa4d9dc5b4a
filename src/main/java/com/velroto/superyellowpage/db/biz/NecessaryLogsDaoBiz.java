package com.velroto.superyellowpage.db.biz;

import com.velroto.superyellowpage.modelbean.NecessaryLogs;
import java.util.List;

/**
 * 本地库的读写
 */
public interface NecessaryLogsDaoBiz {

    long insert(NecessaryLogs reqo);

    List<NecessaryLogs> getAll();

    List<NecessaryLogs> getTopN(int num);

    void deleteTopN(int num);

    int getDBcount();
}
