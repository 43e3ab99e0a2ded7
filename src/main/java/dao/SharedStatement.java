/*
 * The constructor ignores its RoomDatabase argument, so all instances are interchangeable and
 * stateless.
 */
package dao;

import androidx.room.RoomDatabase;

/** A statement CommonDaoImpl creates over its database and does not keep; it holds nothing. */
public final class SharedStatement {
    public SharedStatement(RoomDatabase db) {
    }
}
