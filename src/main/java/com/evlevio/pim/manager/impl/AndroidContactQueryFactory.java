package com.evlevio.pim.manager.impl;

import android.content.Context;

import com.evlevio.pim.model.Device;

/**
 * 联系人查询条件 for the contact managers built on model.Device: the device's account accessor and
 * the where clauses over it. Contacts follow the device's reader, writer and display accounts;
 * groups are all groups not deleted.
 */
public class AndroidContactQueryFactory {

	private Context context;

	public AndroidContactQueryFactory(Context context) {
		this.context = context;
	}

	public Device.AccountAccessor getAccountAccessor() {
		return Device.getCurrent().getAccountAccessor();
	}

	public String getAppendWhereClause() {
		return Device.getCurrent().getDeviceInformation().getAppendWhereClause(context, null);
	}

	public String getGroupWhereClause() {
		return "deleted=0";
	}

	public String getAccountName() {
		Device.Account account = getAccountAccessor().getWriter().getAccount();
		return account == null ? null : account.getName();
	}

	public String getAccountType() {
		Device.Account account = getAccountAccessor().getWriter().getAccount();
		return account == null ? null : account.getType();
	}
}
