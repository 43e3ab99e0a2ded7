/* Stand-in for androidx.sqlite's SupportSQLiteQuery: a query's SQL and how it binds its arguments. */
package androidx.sqlite.db;

import android.database.sqlite.SQLiteProgram;

public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SQLiteProgram program);
}
