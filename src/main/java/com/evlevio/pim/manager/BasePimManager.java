/*
 * Base for PIM managers. It holds an injected context and SQLiteOpenHelper and builds a
 * SQLiteDatabaseTemplate over either the readable or the writable database. Subclasses choose the
 * mode with setSqliteSession, and getSqliteTemplate rebuilds the template whenever it is missing
 * or closed.
 */
package com.evlevio.pim.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.evlevio.pim.core.SQLiteDatabaseTemplate;
import com.google.inject.Inject;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PIM所有相关Manager类的基类，其中已经定义了SQL Template的相关属性
 */
public abstract class BasePimManager {
	/**
	 * 日志打印对象
	 */
	protected static final Logger logger = LoggerFactory.getLogger(BasePimManager.class.getSimpleName());
	/**
	 * Because the field is static, every manager instance shares this single pool of 10 scheduled
	 * threads.
	 */
	protected static ScheduledExecutorService executor = Executors.newScheduledThreadPool(10);

	/**
	 * 安卓上下文
	 */
	@Inject
	protected Context context;

	/**
	 * 安卓内容解析者
	 */
	protected ContentResolver contentResolver;


	//sqliteSession相关
	@Inject
	private SQLiteOpenHelper sqliteOpenHelper;
	
	private SQLiteDatabaseTemplate sqliteTemplate;
	/**
	 * Starts as false, so templates use the readable database until setSqliteSession(true) is
	 * called.
	 */
	private boolean sqliteWritable;

	protected SQLiteDatabaseTemplate getSqliteTemplate() {
		if (sqliteTemplate == null || !sqliteTemplate.isOpen()) {
			createSQLiteDatabaseTemplate();
		}
		return sqliteTemplate;
	}
	
	private void createSQLiteDatabaseTemplate() {
		sqliteTemplate = new SQLiteDatabaseTemplate(sqliteWritable ? sqliteOpenHelper.getWritableDatabase() : sqliteOpenHelper.getReadableDatabase());
	}
	protected void setSqliteSession(boolean writeSession) {
		this.sqliteWritable = writeSession;
		// The template is rebuilt at once, so the new mode applies even while the old template is
		// still open.
		createSQLiteDatabaseTemplate();
	}

	
}
