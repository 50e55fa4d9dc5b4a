/*
 * Runs one SuperNumberManager operation, chosen by the Type string given to the constructor. Each
 * constructor fills only the fields that its operation reads. Query results are left in the public
 * fields shopItemList and teles for the caller to read after run. prepare and onComplete do
 * nothing, and run always returns null. Any exception is caught and printed, so a failed query
 * leaves its result field unset.
 */
package com.evlevio.pim.core.threadpool.impl;

import android.app.Activity;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.impl.SuperNumberManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.velroto.superyellowpage.modelbean.ShopItem;
import com.velroto.superyellowpage.modelbean.TelephoneNum;

import java.util.List;

public class GetSuperNumberListJob implements BackgroundJob {

	private Activity activity;
	private ToastTool toastTool;
	private TelephoneNum[] telephoneNums;
	public List<String> nameList;
	private String name;
	private String Type;
	private String SizeType;
	private ShopItem shopItem;
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory
			.getInstance().getSyncAndroidDeviceManager();
	public List<ShopItem> shopItemList;
	public TelephoneNum[] teles;
	private SqliteTemplate sqliteTemplate = CoreManagerFactory.getInstance()
			.getSqliteTemplate();
	private SuperNumberManager manager = new SuperNumberManager(sqliteTemplate);

	public GetSuperNumberListJob(Activity activity, String type,
			String sizetype, String uname) {
		this.activity = activity;
		this.SizeType = sizetype;
		this.name = uname;
		this.Type = type;
		toastTool = ToastTool.getToast(activity);
	}

	/**
	 * 添加超号客户端type：1
	 */
	public GetSuperNumberListJob(Activity activity, String type,
			ShopItem shopItem) {
		this.activity = activity;
		this.shopItem = shopItem;
		this.Type = type;
		toastTool = ToastTool.getToast(activity);
	}

	/**
	 * 添加号码type：6
	 */
	public GetSuperNumberListJob(Activity activity, String type,
			TelephoneNum[] telephoneNums, String name) {
		this.activity = activity;
		this.telephoneNums = telephoneNums;
		this.name = name;
		this.Type = type;
		toastTool = ToastTool.getToast(activity);
	}

	public GetSuperNumberListJob(Activity activity, String type,
			List<String> nameList) {
		this.activity = activity;
		this.nameList = nameList;
		this.Type = type;
		toastTool = ToastTool.getToast(activity);
	}

	@Override
	public void prepare(Runner.Info info) {

	}

	@Override
	public Object run(Runner.Info info) {
		try {
			// Type "1" adds shopItem, "2" queries names, "3" reads the numbers for name, "4"
			// deletes name, "5" deletes every entry of nameList, "6" adds telephoneNums under
			// name, and "7" calls queryAll. An unknown Type does nothing; "2", "3", "4" and "7"
			// depend on the first constructor, which sets name and SizeType.
			switch (Type) {
			case "1":
				manager.addNumber_Name(shopItem);
				break;
			case "2":
				// Only "4" is passed through as a filter; any other SizeType queries with an empty
				// string. For example, SizeType "3" calls queryName("").
				if (SizeType.equals("4")) {
					shopItemList = manager.queryName(SizeType);

				} else {
					shopItemList = manager.queryName("");

				}
				break;
			case "3":
				teles = manager.queryNumber(name);

				break;
			case "4":
				manager.delete(name);
				break;
			case "5":
				for (String name : nameList) {
					manager.deleteByName(name);
				}
				break;
			case "6":
				manager.addNumber_Num(telephoneNums, name);
				break;
			case "7":
				// The value returned by queryAll is not kept in any field.
				manager.queryAll(name);
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onComplete(Runner.Info info, Object o) {

	}
}
