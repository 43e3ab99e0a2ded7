/* Stand-in for Room's RoomDatabase: the open SQLite database a DAO runs on, with its transactions. */
package androidx.room;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class RoomDatabase {
    private final SQLiteOpenHelper openHelper;

    protected RoomDatabase(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public SQLiteDatabase getDatabase() {
        return openHelper.getWritableDatabase();
    }

    /**
     * Room also syncs invalidation triggers and begins non-exclusively under WAL. This stub begins
     * a plain transaction.
     */
    public void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getDatabase().endTransaction();
    }

    /** Blocking calls are refused inside a suspending transaction; this database opens none, so there is nothing to refuse. */
    public void assertNotSuspendingTransaction() {
    }
}
