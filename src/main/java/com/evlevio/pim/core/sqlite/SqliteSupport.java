/*
 * Opens the ctpim.db template through SqliteHelper lazily for subclasses. If opening throws, it
 * deletes the database file and tries once more, so all stored data is lost, and a second failure
 * reaches the caller.
 */
package com.evlevio.pim.core.sqlite;

import android.content.Context;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.foundation.lang.sqlite.DefaultSqliteTemplateFactory;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;

public class SqliteSupport {
	
	protected Context context = CoreManagerFactory.getInstance().getContext();

	private SqliteTemplate sqliteTemplate;
	
	protected SqliteTemplate getSqliteTemplate() {
		if (sqliteTemplate == null) {
			try {
				sqliteTemplate = new DefaultSqliteTemplateFactory(
						new SqliteHelper(context)).getSqliteTemplate();
			} catch (Exception e) {
				e.printStackTrace();
				context.deleteDatabase("ctpim.db");
				sqliteTemplate = new DefaultSqliteTemplateFactory(
						new SqliteHelper(context)).getSqliteTemplate();
			}
		}
		return sqliteTemplate;
	}
	
	
}
