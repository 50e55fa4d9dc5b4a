package com.evlevio.pim;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.exception.CrashHandler;
import com.evlevio.pim.foundation.lang.injection.InjectFactory;
import com.evlevio.pim.manager.ContactCacheManager;
import com.evlevio.pim.manager.impl.ContactCacheManagerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: registers the core managers with the object factory before any page asks
 * for them, and holds the few app-wide values that the pages share.
 */
public class PimApplication extends Application {

	/**
	 * 当前首页tab序号，左右滑动时累加
	 */
	public static int currentNumber = 0;

	/**
	 * 加密短信身份认证是否成功
	 */
	public static boolean authenticationIsSucceed = false;

	/**
	 * 由CacheActivity统一关闭的页面
	 */
	public static List<Activity> activityList = new ArrayList<Activity>();

	/**
	 * 二维码颜色序号
	 */
	public static int colorPosition = 0;

	/**
	 * 当前首页
	 */
	public static Activity activity;

	public static Activity activty;

	/**
	 * 会员提醒是否还要显示
	 */
	public static boolean isMemberToRemind = true;

	private static Context context;

	private ContactCacheManager contactCacheManager;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		context = this;
		// Every manager is looked up through the object factory, and the manifest's receivers
		// look them up when they are created, which may come before onCreate: register here.
		InjectFactory.register(CoreManagerFactory.getInstance());
		InjectFactory.getInstance().initialize(context);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		CrashHandler.getInstance().init();
	}

	public static Context getContext() {
		return context;
	}

	public ContactCacheManager getContactCacheManager() {
		if (contactCacheManager == null) {
			contactCacheManager = new ContactCacheManagerImpl(this);
		}
		return contactCacheManager;
	}
}
