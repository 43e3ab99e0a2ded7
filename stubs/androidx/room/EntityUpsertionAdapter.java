/* Stand-in for Room's EntityUpsertionAdapter: insert, and on a key conflict update the existing row instead. */
package androidx.room;

import android.database.sqlite.SQLiteConstraintException;

public final class EntityUpsertionAdapter {
    public final EntityWriter insertAdapter;
    public final EntityWriter updateAdapter;

    public EntityUpsertionAdapter(EntityWriter insertAdapter, EntityWriter updateAdapter) {
        this.insertAdapter = insertAdapter;
        this.updateAdapter = updateAdapter;
    }

    public void upsert(Iterable<?> entities) {
        for (Object entity : entities) {
            try {
                insertAdapter.insert(entity);
            } catch (SQLiteConstraintException e) {
                checkUniquenessException(e);
                updateAdapter.insert(entity);
            }
        }
    }

    /** Returns for a UNIQUE or PRIMARY KEY conflict (SQLite codes 2067, 1555); rethrows any other constraint failure. */
    public static void checkUniquenessException(SQLiteConstraintException e) {
        String message = e.getMessage();
        if (message == null || !(message.toLowerCase(java.util.Locale.ROOT).contains("unique")
                || message.contains("2067") || message.contains("1555"))) {
            throw e;
        }
    }
}
