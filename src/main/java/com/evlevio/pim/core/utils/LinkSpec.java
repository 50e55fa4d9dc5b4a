package com.evlevio.pim.core.utils;

/**
 * 链接规范的格式和属性
 */
public class LinkSpec {

    /**链接地址*/
    public String url;
    /**链接开始位置*/
    public int start;
    /**链接结束位置*/
    public int end;
    /**链接掩码*/
    public int mask;

}
