/*
 * Writes TagEntity rows with a twelve-placeholder INSERT into tags: createQuery gives the SQL, and
 * bind fills its placeholders from one entity. The filling lives in the static bindColumns so that
 * TagUpdateAdapter can reuse it for the SET part of its UPDATE, which lists the same columns in
 * the same order.
 */
package dao;

import entity.TagEntity;

import androidx.room.EntityWriter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Inserts a tag row; a second row with the same tag_id is a key conflict. */
public final class TagInsertAdapter extends EntityWriter {
    public TagInsertAdapter(RoomDatabase db) {
        super(db, 1);
    }

    @Override
    public String createQuery() {
        // The column order here fixes slot numbers 1-12 in bindColumns; moving or adding a column
        // means renumbering those calls and the WHERE slot 13 in TagUpdateAdapter.
        return "INSERT INTO `tags` (`tag_id`,`count`,`app_id`,`user_id`,`client_id`,`description`,`name`,`slug`,`taxonomy`,`deleted_at`,`updated_at`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // An argument that is not a TagEntity fails here with ClassCastException.
        bindColumns(statement, (TagEntity) entity);
    }

    /** Binds the twelve columns, in table order, to slots 1-12. */
    static void bindColumns(SupportSQLiteStatement statement, TagEntity tag) {
        // Each String column takes bindNull when its field is null, so a missing value is stored
        // as SQL NULL.
        if (tag.tagId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, tag.tagId);
        }
        // The four int fields are primitives, so they are always bound, widened to long; a
        // TagEntity cannot carry a NULL count, appId, userId or clientId.
        statement.bindLong(2, tag.count);
        statement.bindLong(3, tag.appId);
        statement.bindLong(4, tag.userId);
        statement.bindLong(5, tag.clientId);
        if (tag.description == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, tag.description);
        }
        if (tag.name == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, tag.name);
        }
        if (tag.slug == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, tag.slug);
        }
        if (tag.taxonomy == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, tag.taxonomy);
        }
        if (tag.deletedAt == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, tag.deletedAt);
        }
        if (tag.updatedAt == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, tag.updatedAt);
        }
        if (tag.createdAt == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, tag.createdAt);
        }
    }
}
