/*
 * Defines the per-table contract a handler relies on: the table to insert into, the table or join
 * to read from, the column projection, and the mapping of a bean to ContentValues. Reads default
 * to the insert table unless a subclass overrides it.
 */
package com.velroto.superyellowpage.db.T9.controller;

import android.content.ContentValues;

public abstract class  AbsDBController<T>
{

    public final static String ORDER_BY_ASC = " ASC ";
    public final static String ORDER_BY_DESC = " DESC ";

    /***
     * 获取插入数据时的表名
     * @return
     */
    public abstract String getInsertTableName();

    /**
     * 获取查询时的表名
     *
     * @return
     */
    public String getQueryTableName()
    {
        return getInsertTableName();
    }

    /**
     * 返回所有列
     * 
     * @return
     */
    public abstract String[] getTableAllColumns();

    /**
     * 将一个数据转为具体请求内容
     * 
     * @param t
     * @return
     */
    public abstract ContentValues transformBeanToContentValues(T t);
}
