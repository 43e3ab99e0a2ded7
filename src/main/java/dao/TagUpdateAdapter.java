/*
 * Updates an existing tags row from a TagEntity: the SET list reuses TagInsertAdapter's binding
 * for slots 1-12, and bind adds the key for the WHERE clause.
 */
package dao;

import entity.TagEntity;

import androidx.room.EntityWriter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Rewrites the tag row with the same tag_id (slot 13). */
public final class TagUpdateAdapter extends EntityWriter {
    public TagUpdateAdapter(RoomDatabase db) {
        super(db, 0);
    }

    @Override
    public String createQuery() {
        return "UPDATE `tags` SET `tag_id` = ?,`count` = ?,`app_id` = ?,`user_id` = ?,`client_id` = ?,`description` = ?,`name` = ?,`slug` = ?,`taxonomy` = ?,`deleted_at` = ?,`updated_at` = ?,`created_at` = ? WHERE `tag_id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        TagEntity tag = (TagEntity) entity;
        TagInsertAdapter.bindColumns(statement, tag);
        // Slot 13 repeats tagId, so tag_id is rewritten to itself; with a null tagId the WHERE
        // becomes tag_id = NULL, which SQL never treats as true, so no row changes.
        if (tag.tagId == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, tag.tagId);
        }
    }
}
