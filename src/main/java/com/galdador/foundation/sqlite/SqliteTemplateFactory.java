package com.galdador.foundation.sqlite;

/**
 * Provide {@link SqliteTemplate} to the caller.
 *
 */
public interface SqliteTemplateFactory {
    /**
     * Callers receive the template through this factory instead of building one themselves.
     */
    public SqliteTemplate getSqliteTemplate();
}
