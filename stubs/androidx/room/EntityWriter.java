/* Stand-in for Room's shared entity statement (insertion adapter kind 1, update adapter kind 0): one compiled statement, lent out and given back. */
package androidx.room;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityWriter {
    private final RoomDatabase db;
    private final int kind;
    private final AtomicBoolean lent = new AtomicBoolean(false);
    private SupportSQLiteStatement statement;

    public EntityWriter(RoomDatabase db, int kind) {
        this.db = db;
        this.kind = kind;
    }

    public abstract String createQuery();

    public abstract void bind(SupportSQLiteStatement statement, Object entity);

    /** The shared statement when it is free, otherwise a fresh one. */
    public SupportSQLiteStatement acquire() {
        if (lent.compareAndSet(false, true)) {
            if (statement == null) {
                statement = new SupportSQLiteStatement(db.getDatabase().compileStatement(createQuery()));
            }
            return statement;
        }
        return new SupportSQLiteStatement(db.getDatabase().compileStatement(createQuery()));
    }

    public void release(SupportSQLiteStatement used) {
        // Other statements are closed here. Room's SharedSQLiteStatement only unlocks its shared
        // statement and leaves the rest open.
        if (used == statement) {
            lent.set(false);
        } else {
            used.close();
        }
    }

    /** Binds the entity and runs the statement: an INSERT (kind 1) gives the row id, an UPDATE (kind 0) the changed rows. */
    public long insert(Object entity) {
        SupportSQLiteStatement used = acquire();
        try {
            bind(used, entity);
            return kind == 1 ? used.executeInsert() : used.executeUpdateDelete();
        } finally {
            release(used);
        }
    }
}
