/* Stand-in for Room's CursorUtil: column lookups by name. */
package androidx.room.util;

import android.database.Cursor;

public final class CursorUtil {
    private CursorUtil() {
    }

    /** -1 when the result has no such column. */
    public static int getColumnIndex(Cursor cursor, String name) {
        // Room retries the name in backticks when it is not found; this stub does not.
        return cursor.getColumnIndex(name);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
