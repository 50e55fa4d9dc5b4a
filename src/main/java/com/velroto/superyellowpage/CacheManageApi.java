package com.velroto.superyellowpage;

import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.Tag;
import com.velroto.superyellowpage.modelbean.TagTelephone;
import java.util.List;

/**
 * 本地缓存的管理
 */
public interface CacheManageApi {

    long insertInterceptKey(String key);

    boolean deleteInterceptKey(String intercept);

    boolean cancelTagTelephoneNumber(String telephone);

    List<String> getInterceptKeywords();

    List<TagTelephone> getAllTagTelephones();

    List<Tag> getAllTags();

    List<RecognitionTelephone> getAllRecognitionTelephones();

    Tag getNumberTag(String telephone);

    boolean isNumberTagged(String telephone);
}
