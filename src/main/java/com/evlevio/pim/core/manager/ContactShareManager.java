package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.lang.model.SharedBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores records of contacts shared with others and their permissions.
 */
public interface ContactShareManager {


	/**
	 * Removes the given share records.
	 */
	void deleteShare(ArrayList<SharedBean> sharedBeans);
	
	/**
	 * delete all sent auths
	 */
	public void deleteAll();
	
	/**
	 * 根据code 查询所分享的所有信息
	 * @param auth
	 * @return
	 */
	public ArrayList<SharedBean> getAllShareDate(int auth);
	
	/**
	 * 根据ID 删除
	 * @param id
	 * @return
	 */
	public boolean deleteShareById(long id);
	
	/**
	 * 添加联系人
	 * @param sharedBeans
	 */
	public void addShareBean(List<SharedBean> sharedBeans);
	
	/**
	 * 更改Id为id联系人的权限
	 * @param id
	 */
	public void alterStatus2ById(long id,String status);
	
}
