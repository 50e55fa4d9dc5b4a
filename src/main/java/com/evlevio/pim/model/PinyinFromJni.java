package com.evlevio.pim.model;

/**
 * 拼音查询结果, one per character, filled by the native findPinyinFromJni of PimJniManagerImpl.
 */
public class PinyinFromJni {
}
