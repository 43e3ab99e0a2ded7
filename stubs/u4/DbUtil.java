/* Stand-in for Room's DBUtil.query: runs a query on the database with its arguments bound. */
package u4;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;

import s4.RoomDatabase;
import w4.SupportSQLiteQuery;

public final class DbUtil {
    private DbUtil() {
    }

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
        return db.getDatabase().rawQueryWithFactory((database, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.getSql(), null, null);
    }
}
