package com.evlevio.pim.manager;

import android.database.Cursor;

import com.evlevio.pim.ui.model.CallItem;
import com.evlevio.pim.model.Identifier;

import java.util.List;

/**
 * 安卓通话记录管理器
 */
public interface AndroidCallManager {
	
	/**
	 * 根据筛选条件查找通话记录
	 * @param time{@link CallTimeFilter}类型时间筛选
	 * @param type{@link CallTypeFilter}类型筛选
	 * @return Cursor通话记录信息
	 */
    Cursor findCall(CallTimeFilter time, CallTypeFilter type);
    
    /**
     * @return 返回通话记录所有号码
     */
	List<String> findAllCallNumber();
	
	 /**
     * 根据过滤条件查找通话号码
     * @param time{@link CallTimeFilter}类型时间筛选
	 * @param type{@link CallTypeFilter}类型筛选
     * @return
     */
    List<String> findAllCallNumber(CallTimeFilter time,CallTypeFilter type);
    
    /**
     * 根据传入的通话记录信息列表,提取联系人id
     * @param cursor通话记录信息
     * @return List类型联系人id
     */
    List<? extends Long> extractContactId(Cursor cursor);
    
    /**
     * 查找所有的通话记录Identifier
     * @return 返回List通话记录所有Identifier
     */
    List<Identifier> findCallIdentifier();
    
    /**
     * 重置通话记录未读状态
     */
    void resetCallsNewFlag();
    
    /**
     * 根据号码查找通话记录
     * @param number
     * @return
     */
    List<CallItem> findCallItem(String number);
    
    /**
     * 根据号码删除通话记录
     * @param matchedNumber
     */
    void deleteCallByMatchedNumber(String matchedNumber);
    
    /**
     * 删除通话未接通知
     * @throws Exception 如果删除通话记录未接通知有问题抛出异常信息
     */
    void deleteMissedCallsNotification() throws Exception;
    
    
    /**
     * 批处理删除匹配号码的通话记录
     * @param matchedNumbers
     */
    void batchDeleteCallByMatchedNumbers(String[] matchedNumbers);
    
    /**
     * 根据通话记录id查找通话item
     * @param id 通话记录
     * @return{@link CallItem} item
     */
    CallItem findCallItemById(long id);
}
