/*
 * Supplies a SqliteTemplate through a single getter method.
 */
package com.evlevio.pim.foundation.lang.sqlite;

public interface SqliteTemplateFactory {

    public SqliteTemplate getSqliteTemplate();
}
