/* Stand-in for androidx.sqlite's SupportSQLiteStatement over the framework's SQLiteStatement. */
package androidx.sqlite.db;

import android.database.sqlite.SQLiteStatement;

/**
 * A wrapper class here; in androidx.sqlite, SupportSQLiteStatement is an interface.
 */
public final class SupportSQLiteStatement {
    private final SQLiteStatement statement;

    public SupportSQLiteStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public void close() {
        statement.close();
    }
}
