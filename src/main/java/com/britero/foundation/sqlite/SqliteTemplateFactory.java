/*
 * Supplies a SqliteTemplate to callers through a single accessor.
 */
package com.britero.foundation.sqlite;

public interface SqliteTemplateFactory {
    SqliteTemplate getSqliteTemplate();
}
