package com.velroto.superyellowpage.db.biz;

import com.velroto.superyellowpage.modelbean.CallLogItem;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import java.util.List;

/**
 * 本地库的读写
 */
public interface RecognizeDaoBiz {

    List<RecognitionTelephone> getAllRecognitionTelephones();

    RecognitionTelephone getRecognitionEntity(String number);

    int insertBatch(List<RecognitionTelephone> recognizeList);

    long insert(RecognitionTelephone recognitionTel);

    int update(RecognitionTelephone recognitionTel);

    CallLogItem getFlag(String telnumber);

    boolean find(String telnumber);

    boolean delete(String telnumber);

    List<RecognitionTelephone> queryHistoryList();

    List<RecognitionTelephone> queryFavoriteList();

    boolean cancelFavoriteTelephone(String number);

    boolean clearAllHistories();

    boolean clearHistoryByNumber(String number);

    boolean isFavorited(String number);

    boolean addFavoriteTelephone(String number);

    boolean addHistory(String number);
}
