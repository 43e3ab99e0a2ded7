/*
 * Maps seven SQLite tables (pages, page_details, categories, tags, posts, post_details and
 * attributes) to entity objects, and back again. The constructor compiles, once, an insert writer
 * and an update writer for each table, and the public methods use those writers or run SELECT
 * queries. Suspending methods wrap their work in a Callable and hand it, with the caller's
 * Continuation, to CoroutinesRoom.execute. queryPosts is the exception: it runs a query the caller
 * built, on the calling thread. Writers and readers must agree on column order and on the text
 * format of every object-valued column, because rows written by one path are decoded by the other.
 */
package dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.os.CancellationSignal;

import app.ixmeto.android.base.utils.CommonTypeConverter;
import app.ixmeto.android.network.response.AuthorData;
import app.ixmeto.android.network.response.Content;
import app.ixmeto.android.network.response.FeaturedMedia;
import app.ixmeto.android.network.response.Image;

import androidx.room.CoroutinesRoom;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import entity.AttributeEntity;
import entity.CategoryEntity;
import entity.PageDetailEntity;
import entity.PageEntity;
import entity.PostDetailEntity;
import entity.PostEntity;
import entity.TagEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityWriter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityUpsertionAdapter;

import kotlin.Unit;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.coroutines.Continuation;

/**
 * A Room DAO for pages, page details, categories, tags, posts, post details and attributes. Each
 * suspending read runs in a Callable that opens a tracing span when one is active, copies the
 * cursor into a list, and always closes the cursor and releases its query. Writes go through
 * EntityUpsertionAdapter pairs of insert and update writers.
 */
public final class CommonDaoImpl implements CommonDao {

    public final CommonTypeConverter converter = new CommonTypeConverter();

    /**
     * The single database shared by every writer, query, transaction and CoroutinesRoom.execute
     * call in this class. It is set once in the constructor and never replaced, so all methods see
     * the same connection pool and transaction state.
     */
    public final RoomDatabase db;

    /**
     * Pairs the pages insert writer with the pages update writer. The update rewrites all 19
     * columns of the row whose page_id matches the entity being written.
     */
    public final EntityUpsertionAdapter pageUpserter;

    /**
     * Holds the page_details writers. upsertPageDetail drives these two writers by hand inside its
     * own transaction rather than calling upsert on the adapter.
     */
    public final EntityUpsertionAdapter pageDetailUpserter;

    /**
     * Pairs the categories insert and update writers. Rows are keyed by the id column, which the
     * update's WHERE clause matches.
     */
    public final EntityUpsertionAdapter categoryUpserter;

    /**
     * Unlike the other tables, the tag writers are separate named classes, both built on the same
     * database. Their SQL is not written inline here.
     */
    public final EntityUpsertionAdapter tagUpserter;

    /**
     * Holds the post_details writers. upsertPostDetail uses insertAdapter and updateAdapter
     * directly, casting each to EntityWriter.
     */
    public final EntityUpsertionAdapter postDetailUpserter;

    /**
     * Pairs the posts insert and update writers. They share their 37-column layout with the
     * post_details writers.
     */
    public final EntityUpsertionAdapter postUpserter;

    /**
     * Holds the attributes writers. insertAttributes passes a whole list to upsert on this
     * adapter.
     */
    public final EntityUpsertionAdapter attributeUpserter;

    /**
     * Builds every writer up front, so later calls only bind values. Each anonymous EntityWriter
     * gives its SQL text in createQuery and maps one entity onto the statement's ? slots in bind.
     * Slot numbers count from 1 and follow the order of the column list in the SQL.
     */
    public CommonDaoImpl(RoomDatabase db) {
        this.db = db;
        // The instance is not kept.
        new SharedStatement(db);
        // The pages insert writer. Each call binds all 19 slots from one PageEntity, so no value
        // is left over from an earlier use of the same compiled statement.
        this.pageUpserter = new EntityUpsertionAdapter(new EntityWriter(db, 1) {
            @Override
            public final String createQuery() {
                // Nineteen columns and nineteen placeholders, and bind must fill slots 1 to 19 in
                // exactly this column order. Adding a column therefore means changing this list,
                // the placeholder count, both pages bind methods and the two page readers
                // together.
                return "INSERT INTO `pages` (`page_id`,`title`,`status`,`parent_id`,`level`,`app_id`,`user_id`,`client_id`,`type`,`slug`,`description`,`source_file`,`excerpt`,`updated_at`,`created_at`,`author_user_id`,`author_data`,`content`,`is_featured`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                // The adapter passes the entity as Object. Anything other than a PageEntity fails
                // here with ClassCastException before any slot is bound.
                PageEntity page = (PageEntity) entity;
                // Nullable text fields become SQL NULL rather than a placeholder string, so the
                // readers' isNull checks give them back as null. pageId is also the key that the
                // update writer's WHERE clause matches.
                if (page.pageId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, page.pageId);
                }
                if (page.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, page.title);
                }
                if (page.status == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, page.status);
                }
                if (page.parentId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, page.parentId);
                }
                // Primitive int fields are bound with bindLong, which widens them without loss.
                // They have no null case, so these four slots always hold a number.
                statement.bindLong(5, page.level);
                statement.bindLong(6, page.appId);
                statement.bindLong(7, page.userId);
                statement.bindLong(8, page.clientId);
                if (page.type == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, page.type);
                }
                if (page.slug == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, page.slug);
                }
                if (page.description == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, page.description);
                }
                if (page.sourceFile == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, page.sourceFile);
                }
                if (page.excerpt == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, page.excerpt);
                }
                if (page.updatedAt == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, page.updatedAt);
                }
                if (page.createdAt == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, page.createdAt);
                }
                // author_user_id is a long on the entity and is read back with getLong. Storing it
                // with bindLong keeps the full 64-bit value.
                statement.bindLong(16, page.authorUserId);
                String authorJson;
                // author_data is stored as Gson JSON text. Gson writes a null authorData as the
                // text null, so slot 17 is always bound as a string, never as SQL NULL. If
                // serialization throws, a fixed fallback string is stored and the insert still
                // goes ahead.
                try {
                    authorJson = new Gson().toJson(page.authorData);
                } catch (Exception e) {
                    authorJson = "";
                }
                statement.bindString(17, authorJson);
                // Content lists are stored as text from CommonTypeConverter.fromContentList, and
                // the read paths reverse it with toContentList. The two converters must agree on
                // the format, or stored pages stop reading back.
                statement.bindString(18, CommonTypeConverter.fromContentList(page.content));
                // The boolean is stored as 1 or 0. The readers turn any nonzero value back into
                // true, so a stored 1 reads back as true.
                statement.bindLong(19, (long) (page.isFeatured ? 1 : 0));
            }
        }, new EntityWriter(db, 0) {
            // The pages update writer. It binds the same 19 values as the insert, plus one more
            // slot for the row key.
            @Override
            public final String createQuery() {
                // Twenty placeholders: slots 1 to 19 set every column, page_id included, and slot
                // 20 selects the row. Example: for a page with id p1, both slot 1 and slot 20
                // receive p1, so the key is rewritten to the value it already has.
                return "UPDATE `pages` SET `page_id` = ?,`title` = ?,`status` = ?,`parent_id` = ?,`level` = ?,`app_id` = ?,`user_id` = ?,`client_id` = ?,`type` = ?,`slug` = ?,`description` = ?,`source_file` = ?,`excerpt` = ?,`updated_at` = ?,`created_at` = ?,`author_user_id` = ?,`author_data` = ?,`content` = ?,`is_featured` = ? WHERE `page_id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                // Same cast as the insert writer. Both writers must read the same fields in the
                // same order, or an update would store a row that differs from what the insert
                // stored.
                PageEntity page = (PageEntity) entity;
                if (page.pageId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, page.pageId);
                }
                if (page.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, page.title);
                }
                if (page.status == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, page.status);
                }
                if (page.parentId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, page.parentId);
                }
                statement.bindLong(5, page.level);
                statement.bindLong(6, page.appId);
                statement.bindLong(7, page.userId);
                statement.bindLong(8, page.clientId);
                if (page.type == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, page.type);
                }
                if (page.slug == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, page.slug);
                }
                if (page.description == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, page.description);
                }
                if (page.sourceFile == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, page.sourceFile);
                }
                if (page.excerpt == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, page.excerpt);
                }
                if (page.updatedAt == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, page.updatedAt);
                }
                if (page.createdAt == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, page.createdAt);
                }
                statement.bindLong(16, page.authorUserId);
                String authorJson;
                try {
                    authorJson = new Gson().toJson(page.authorData);
                } catch (Exception e) {
                    authorJson = "";
                }
                // Same author_data handling as the insert: JSON text, or the fallback string when
                // Gson throws. An update never clears this column to SQL NULL.
                statement.bindString(17, authorJson);
                statement.bindString(18, CommonTypeConverter.fromContentList(page.content));
                statement.bindLong(19, (long) (page.isFeatured ? 1 : 0));
                // Slot 20 feeds the WHERE clause. A null pageId binds NULL here, and because NULL
                // = NULL is not true in SQL, such an update matches no row.
                if (page.pageId == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, page.pageId);
                }
            }
        });
        // The page_details writers. They mirror the pages writers except for how the author is
        // stored.
        this.pageDetailUpserter = new EntityUpsertionAdapter(new EntityWriter(db, 1) {
            @Override
            public final String createQuery() {
                // Twenty columns. Unlike pages, the author is kept as two plain text columns,
                // author_name and author_profile_image, instead of one JSON column, so this writer
                // makes no Gson call and needs no fallback.
                return "INSERT INTO `page_details` (`page_id`,`title`,`status`,`parent_id`,`level`,`app_id`,`user_id`,`client_id`,`type`,`slug`,`description`,`source_file`,`excerpt`,`updated_at`,`created_at`,`author_user_id`,`author_name`,`author_profile_image`,`content`,`is_featured`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                // The entity must be a PageDetailEntity. Its first sixteen fields take the same
                // slots as on PageEntity, which keeps the two page writers easy to compare.
                PageDetailEntity page = (PageDetailEntity) entity;
                if (page.pageId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, page.pageId);
                }
                if (page.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, page.title);
                }
                if (page.status == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, page.status);
                }
                if (page.parentId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, page.parentId);
                }
                statement.bindLong(5, page.level);
                statement.bindLong(6, page.appId);
                statement.bindLong(7, page.userId);
                statement.bindLong(8, page.clientId);
                if (page.type == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, page.type);
                }
                if (page.slug == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, page.slug);
                }
                if (page.description == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, page.description);
                }
                if (page.sourceFile == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, page.sourceFile);
                }
                if (page.excerpt == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, page.excerpt);
                }
                if (page.updatedAt == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, page.updatedAt);
                }
                if (page.createdAt == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, page.createdAt);
                }
                statement.bindLong(16, page.authorUserId);
                // The author name and image are ordinary nullable text. A missing value is stored
                // as SQL NULL, and getPageDetailById reads it back as null.
                if (page.authorName == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, page.authorName);
                }
                if (page.authorProfileImage == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, page.authorProfileImage);
                }
                // Page detail content uses the same list converter as pages, but in slot 19 rather
                // than slot 18, because of the extra author column.
                statement.bindString(19, CommonTypeConverter.fromContentList(page.content));
                // is_featured is the last SET value, slot 20. The update writer puts the key after
                // it, in slot 21.
                statement.bindLong(20, (long) (page.isFeatured ? 1 : 0));
            }
        }, new EntityWriter(db, 0) {
            // The page_details update writer. Its binding matches the insert slot for slot, with
            // the key added at the end.
            @Override
            public final String createQuery() {
                // Twenty-one placeholders: twenty SET values, then page_id for the WHERE clause.
                return "UPDATE `page_details` SET `page_id` = ?,`title` = ?,`status` = ?,`parent_id` = ?,`level` = ?,`app_id` = ?,`user_id` = ?,`client_id` = ?,`type` = ?,`slug` = ?,`description` = ?,`source_file` = ?,`excerpt` = ?,`updated_at` = ?,`created_at` = ?,`author_user_id` = ?,`author_name` = ?,`author_profile_image` = ?,`content` = ?,`is_featured` = ? WHERE `page_id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                PageDetailEntity page = (PageDetailEntity) entity;
                if (page.pageId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, page.pageId);
                }
                if (page.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, page.title);
                }
                if (page.status == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, page.status);
                }
                if (page.parentId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, page.parentId);
                }
                statement.bindLong(5, page.level);
                statement.bindLong(6, page.appId);
                statement.bindLong(7, page.userId);
                statement.bindLong(8, page.clientId);
                if (page.type == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, page.type);
                }
                if (page.slug == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, page.slug);
                }
                if (page.description == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, page.description);
                }
                if (page.sourceFile == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, page.sourceFile);
                }
                if (page.excerpt == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, page.excerpt);
                }
                if (page.updatedAt == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, page.updatedAt);
                }
                if (page.createdAt == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, page.createdAt);
                }
                statement.bindLong(16, page.authorUserId);
                if (page.authorName == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, page.authorName);
                }
                if (page.authorProfileImage == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, page.authorProfileImage);
                }
                statement.bindString(19, CommonTypeConverter.fromContentList(page.content));
                statement.bindLong(20, (long) (page.isFeatured ? 1 : 0));
                // The key is bound a second time, in slot 21. A null pageId makes the WHERE match
                // no row.
                if (page.pageId == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, page.pageId);
                }
            }
        });
        // The categories writers. Rows are keyed by id, and two columns hold JSON text.
        this.categoryUpserter = new EntityUpsertionAdapter(new EntityWriter(db, 1) {
            @Override
            public final String createQuery() {
                // Sixteen columns keyed by id. content and image are object-valued and stored as
                // JSON text. getAllCategories decodes them with toContent and toImage.
                return "INSERT INTO `categories` (`id`,`count`,`app_id`,`user_id`,`client_id`,`content`,`name`,`slug`,`taxonomy`,`parent`,`image`,`source_file`,`level`,`deleted_at`,`updated_at`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                // Categories use id, not a page_id or post_id style key. Both the insert and the
                // update read the key from category.id.
                CategoryEntity category = (CategoryEntity) entity;
                if (category.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, category.id);
                }
                // count, the three ids and, later, level are primitive ints. They are bound
                // straight through and cannot be NULL.
                statement.bindLong(2, category.count);
                statement.bindLong(3, category.appId);
                statement.bindLong(4, category.userId);
                statement.bindLong(5, category.clientId);
                // category.content is serialized by Gson with no try block, so a serialization
                // failure propagates and fails the whole write. A null content is stored as the
                // text null, not as SQL NULL.
                statement.bindString(6, new Gson().toJson(category.content));
                if (category.name == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, category.name);
                }
                if (category.slug == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, category.slug);
                }
                if (category.taxonomy == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, category.taxonomy);
                }
                if (category.parent == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, category.parent);
                }
                // image gets the same fallback as author_data on pages: if Gson throws, a fixed
                // fallback string is stored instead of failing the write.
                String imageJson;
                try {
                    imageJson = new Gson().toJson(category.image);
                } catch (Exception e) {
                    imageJson = "";
                }
                statement.bindString(11, imageJson);
                if (category.sourceFile == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, category.sourceFile);
                }
                // level sits in slot 13, between two text columns. The slot order follows the
                // column list in the SQL, not the type of each field.
                statement.bindLong(13, category.level);
                if (category.deletedAt == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, category.deletedAt);
                }
                if (category.updatedAt == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, category.updatedAt);
                }
                if (category.createdAt == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, category.createdAt);
                }
            }
        }, new EntityWriter(db, 0) {
            // The categories update writer. It binds the same 16 values, then the id again.
            @Override
            public final String createQuery() {
                // Seventeen placeholders: sixteen SET values, then id for the WHERE clause.
                return "UPDATE `categories` SET `id` = ?,`count` = ?,`app_id` = ?,`user_id` = ?,`client_id` = ?,`content` = ?,`name` = ?,`slug` = ?,`taxonomy` = ?,`parent` = ?,`image` = ?,`source_file` = ?,`level` = ?,`deleted_at` = ?,`updated_at` = ?,`created_at` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                CategoryEntity category = (CategoryEntity) entity;
                if (category.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, category.id);
                }
                statement.bindLong(2, category.count);
                statement.bindLong(3, category.appId);
                statement.bindLong(4, category.userId);
                statement.bindLong(5, category.clientId);
                // Same unguarded Gson call as the insert, so a content object that cannot be
                // serialized fails the update as well.
                statement.bindString(6, new Gson().toJson(category.content));
                if (category.name == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, category.name);
                }
                if (category.slug == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, category.slug);
                }
                if (category.taxonomy == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, category.taxonomy);
                }
                if (category.parent == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, category.parent);
                }
                String imageJson;
                try {
                    imageJson = new Gson().toJson(category.image);
                } catch (Exception e) {
                    imageJson = "";
                }
                statement.bindString(11, imageJson);
                if (category.sourceFile == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, category.sourceFile);
                }
                statement.bindLong(13, category.level);
                if (category.deletedAt == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, category.deletedAt);
                }
                if (category.updatedAt == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, category.updatedAt);
                }
                if (category.createdAt == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, category.createdAt);
                }
                // Slot 17 is the WHERE key. A null id matches no row, so nothing is updated.
                if (category.id == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, category.id);
                }
            }
        });
        // Both tag writers are built on the same database. The tag readers below expect the
        // columns tag_id through created_at.
        this.tagUpserter = new EntityUpsertionAdapter(new TagInsertAdapter(db), new TagUpdateAdapter(db));
        // The post_details and posts writers share the same 37 columns. Each update adds slot 38,
        // the post_id for the WHERE clause. List and object fields go through the type converters
        // and are always bound as strings, never as SQL NULL.
        this.postDetailUpserter = new EntityUpsertionAdapter(new EntityWriter(db, 1) {
            // The post_details insert writer. Each call fills all 37 slots from one
            // PostDetailEntity.
            @Override
            public final String createQuery() {
                // Thirty-seven columns and thirty-seven placeholders, identical to the posts
                // writer, so PostDetailEntity and PostEntity rows have the same shape. A column
                // change has to be made in all four post writers and in every post reader,
                // readPostEntity included.
                return "INSERT INTO `post_details` (`post_id`,`title`,`status`,`level`,`app_id`,`user_id`,`client_id`,`type`,`slug`,`description`,`source_file`,`excerpt`,`updated_at`,`created_at`,`author_user_id`,`author_name`,`author_profile_image`,`content`,`override_post_master_settings`,`show_categories`,`show_tags`,`show_author`,`show_publish_date`,`show_related_posts`,`related_to`,`deleted_at`,`featured_media`,`comment_status`,`parent_id`,`monetization`,`categories`,`is_featured`,`published_immediate`,`published_at`,`tags`,`attributes`,`attributes_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                // The cast requires a PostDetailEntity. The posts writers below cast to PostEntity
                // instead.
                PostDetailEntity post = (PostDetailEntity) entity;
                if (post.postId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, post.postId);
                }
                if (post.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, post.title);
                }
                if (post.status == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, post.status);
                }
                // Unlike the page writers, posts put level in slot 4 and move parent_id near the
                // end, to slot 29. Slot numbers therefore differ from the page writers even for
                // fields the two share.
                statement.bindLong(4, post.level);
                statement.bindLong(5, post.appId);
                statement.bindLong(6, post.userId);
                statement.bindLong(7, post.clientId);
                if (post.type == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, post.type);
                }
                if (post.slug == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, post.slug);
                }
                if (post.description == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, post.description);
                }
                if (post.sourceFile == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, post.sourceFile);
                }
                if (post.excerpt == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, post.excerpt);
                }
                if (post.updatedAt == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, post.updatedAt);
                }
                if (post.createdAt == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, post.createdAt);
                }
                // author_user_id is slot 15 and is bound as a long. The post readers read it back
                // with getLong.
                statement.bindLong(15, post.authorUserId);
                if (post.authorName == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, post.authorName);
                }
                if (post.authorProfileImage == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, post.authorProfileImage);
                }
                // Content is the same list type as on pages and goes through the same converter.
                // The post readers decode it with toContentList.
                statement.bindString(18, CommonTypeConverter.fromContentList(post.content));
                // The six display settings are ints, bound as they are. The readers return them as
                // ints too, so any stored value, not just 0 or 1, survives the round trip.
                statement.bindLong(19, post.overridePostMasterSettings);
                statement.bindLong(20, post.showCategories);
                statement.bindLong(21, post.showTags);
                statement.bindLong(22, post.showAuthor);
                statement.bindLong(23, post.showPublishDate);
                statement.bindLong(24, post.showRelatedPosts);
                // related_to is nullable text, stored as SQL NULL when absent.
                if (post.relatedTo == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, post.relatedTo);
                }
                if (post.deletedAt == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, post.deletedAt);
                }
                // featured_media, monetization, categories, tags, attributes and attributes_data
                // are each stored as one text column produced by a type converter. Each must
                // match its counterpart on the read path.
                statement.bindString(27, CommonTypeConverter.fromFeaturedMedia(post.featuredMedia));
                // comment_status and parent_id are plain nullable text, in slots 28 and 29.
                if (post.commentStatus == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, post.commentStatus);
                }
                if (post.parentId == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, post.parentId);
                }
                // monetization and attributes both go through fromList, and the readers decode
                // both with toList, so the two columns share one text format.
                statement.bindString(30, CommonTypeConverter.fromList(post.monetization));
                // categories uses its own converter pair, fromCategories and toCategories. The
                // result is text that the readers turn back into a list.
                statement.bindString(31, CommonTypeConverter.fromCategories(post.categories));
                // is_featured is stored as 1 or 0, in slot 32.
                statement.bindLong(32, (long) (post.isFeatured ? 1 : 0));
                // published_immediate keeps three states: true is stored as 1, false as 0 and a
                // null Boolean as SQL NULL. Example: Boolean.FALSE passes through the ternary as 0
                // and is bound with bindLong(33, 0), while null skips the ternary and binds NULL.
                Integer publishedImmediate;
                if (post.publishedImmediate == null) {
                    publishedImmediate = null;
                } else {
                    publishedImmediate = post.publishedImmediate.booleanValue() ? 1 : 0;
                }
                if (publishedImmediate == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, publishedImmediate.intValue());
                }
                // published_at is nullable text, in slot 34.
                if (post.publishedAt == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, post.publishedAt);
                }
                // tags, attributes and attributes_data fill the last three slots, 35 to 37. Each
                // converter must match its counterpart, toTags, toList or toAttributesData, on the
                // read path.
                statement.bindString(35, CommonTypeConverter.fromTags(post.tags));
                statement.bindString(36, CommonTypeConverter.fromList(post.attributes));
                statement.bindString(37, CommonTypeConverter.fromAttributesData(post.attributesData));
            }
        }, new EntityWriter(db, 0) {
            // The post_details update writer. It binds the same 37 values as the insert, then
            // post_id.
            @Override
            public final String createQuery() {
                // Thirty-eight placeholders: the 37 SET values in insert order, then post_id for
                // the WHERE clause.
                return "UPDATE `post_details` SET `post_id` = ?,`title` = ?,`status` = ?,`level` = ?,`app_id` = ?,`user_id` = ?,`client_id` = ?,`type` = ?,`slug` = ?,`description` = ?,`source_file` = ?,`excerpt` = ?,`updated_at` = ?,`created_at` = ?,`author_user_id` = ?,`author_name` = ?,`author_profile_image` = ?,`content` = ?,`override_post_master_settings` = ?,`show_categories` = ?,`show_tags` = ?,`show_author` = ?,`show_publish_date` = ?,`show_related_posts` = ?,`related_to` = ?,`deleted_at` = ?,`featured_media` = ?,`comment_status` = ?,`parent_id` = ?,`monetization` = ?,`categories` = ?,`is_featured` = ?,`published_immediate` = ?,`published_at` = ?,`tags` = ?,`attributes` = ?,`attributes_data` = ? WHERE `post_id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                // Same cast and field order as the insert writer, so the insert and update paths
                // store identical row contents.
                PostDetailEntity post = (PostDetailEntity) entity;
                if (post.postId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, post.postId);
                }
                if (post.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, post.title);
                }
                if (post.status == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, post.status);
                }
                statement.bindLong(4, post.level);
                statement.bindLong(5, post.appId);
                statement.bindLong(6, post.userId);
                statement.bindLong(7, post.clientId);
                if (post.type == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, post.type);
                }
                if (post.slug == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, post.slug);
                }
                if (post.description == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, post.description);
                }
                if (post.sourceFile == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, post.sourceFile);
                }
                if (post.excerpt == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, post.excerpt);
                }
                if (post.updatedAt == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, post.updatedAt);
                }
                if (post.createdAt == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, post.createdAt);
                }
                statement.bindLong(15, post.authorUserId);
                if (post.authorName == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, post.authorName);
                }
                if (post.authorProfileImage == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, post.authorProfileImage);
                }
                statement.bindString(18, CommonTypeConverter.fromContentList(post.content));
                statement.bindLong(19, post.overridePostMasterSettings);
                statement.bindLong(20, post.showCategories);
                statement.bindLong(21, post.showTags);
                statement.bindLong(22, post.showAuthor);
                statement.bindLong(23, post.showPublishDate);
                statement.bindLong(24, post.showRelatedPosts);
                if (post.relatedTo == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, post.relatedTo);
                }
                if (post.deletedAt == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, post.deletedAt);
                }
                // The converter-backed columns are bound exactly as in the insert, so the readers
                // decode them the same way whichever path wrote the row.
                statement.bindString(27, CommonTypeConverter.fromFeaturedMedia(post.featuredMedia));
                if (post.commentStatus == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, post.commentStatus);
                }
                if (post.parentId == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, post.parentId);
                }
                statement.bindString(30, CommonTypeConverter.fromList(post.monetization));
                statement.bindString(31, CommonTypeConverter.fromCategories(post.categories));
                statement.bindLong(32, (long) (post.isFeatured ? 1 : 0));
                // Same three-state mapping as the insert: a null Boolean becomes SQL NULL, true
                // becomes 1 and false becomes 0.
                Integer publishedImmediate;
                if (post.publishedImmediate == null) {
                    publishedImmediate = null;
                } else {
                    publishedImmediate = post.publishedImmediate.booleanValue() ? 1 : 0;
                }
                if (publishedImmediate == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, publishedImmediate.intValue());
                }
                if (post.publishedAt == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, post.publishedAt);
                }
                statement.bindString(35, CommonTypeConverter.fromTags(post.tags));
                statement.bindString(36, CommonTypeConverter.fromList(post.attributes));
                statement.bindString(37, CommonTypeConverter.fromAttributesData(post.attributesData));
                // Slot 38 is the WHERE key. A null postId matches no row.
                if (post.postId == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, post.postId);
                }
            }
        });
        // The posts insert writer. It maps PostEntity field for field exactly as the post_details
        // writer maps PostDetailEntity.
        this.postUpserter = new EntityUpsertionAdapter(new EntityWriter(db, 1) {
            @Override
            public final String createQuery() {
                // Same 37 columns as post_details, in the same order. The readers for both tables
                // depend on this order.
                return "INSERT INTO `posts` (`post_id`,`title`,`status`,`level`,`app_id`,`user_id`,`client_id`,`type`,`slug`,`description`,`source_file`,`excerpt`,`updated_at`,`created_at`,`author_user_id`,`author_name`,`author_profile_image`,`content`,`override_post_master_settings`,`show_categories`,`show_tags`,`show_author`,`show_publish_date`,`show_related_posts`,`related_to`,`deleted_at`,`featured_media`,`comment_status`,`parent_id`,`monetization`,`categories`,`is_featured`,`published_immediate`,`published_at`,`tags`,`attributes`,`attributes_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                // The cast requires a PostEntity.
                PostEntity post = (PostEntity) entity;
                if (post.postId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, post.postId);
                }
                if (post.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, post.title);
                }
                if (post.status == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, post.status);
                }
                // Primitive level and ids take slots 4 to 7. They always hold a number.
                statement.bindLong(4, post.level);
                statement.bindLong(5, post.appId);
                statement.bindLong(6, post.userId);
                statement.bindLong(7, post.clientId);
                if (post.type == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, post.type);
                }
                if (post.slug == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, post.slug);
                }
                if (post.description == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, post.description);
                }
                if (post.sourceFile == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, post.sourceFile);
                }
                if (post.excerpt == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, post.excerpt);
                }
                if (post.updatedAt == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, post.updatedAt);
                }
                if (post.createdAt == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, post.createdAt);
                }
                statement.bindLong(15, post.authorUserId);
                if (post.authorName == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, post.authorName);
                }
                if (post.authorProfileImage == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, post.authorProfileImage);
                }
                // Content list, slot 18, written through fromContentList.
                statement.bindString(18, CommonTypeConverter.fromContentList(post.content));
                statement.bindLong(19, post.overridePostMasterSettings);
                statement.bindLong(20, post.showCategories);
                statement.bindLong(21, post.showTags);
                statement.bindLong(22, post.showAuthor);
                statement.bindLong(23, post.showPublishDate);
                statement.bindLong(24, post.showRelatedPosts);
                if (post.relatedTo == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, post.relatedTo);
                }
                if (post.deletedAt == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, post.deletedAt);
                }
                // featured_media, slot 27, is written by fromFeaturedMedia. getPostById and
                // readPostEntity decode it with toFeaturedMedia.
                statement.bindString(27, CommonTypeConverter.fromFeaturedMedia(post.featuredMedia));
                if (post.commentStatus == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, post.commentStatus);
                }
                if (post.parentId == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, post.parentId);
                }
                statement.bindString(30, CommonTypeConverter.fromList(post.monetization));
                statement.bindString(31, CommonTypeConverter.fromCategories(post.categories));
                statement.bindLong(32, (long) (post.isFeatured ? 1 : 0));
                // Same three-state encoding of published_immediate as the post_details writers.
                Integer publishedImmediate;
                if (post.publishedImmediate == null) {
                    publishedImmediate = null;
                } else {
                    publishedImmediate = post.publishedImmediate.booleanValue() ? 1 : 0;
                }
                if (publishedImmediate == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, publishedImmediate.intValue());
                }
                if (post.publishedAt == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, post.publishedAt);
                }
                // The last three converter-backed columns. They must stay in step with toTags,
                // toList and toAttributesData.
                statement.bindString(35, CommonTypeConverter.fromTags(post.tags));
                statement.bindString(36, CommonTypeConverter.fromList(post.attributes));
                statement.bindString(37, CommonTypeConverter.fromAttributesData(post.attributesData));
            }
        }, new EntityWriter(db, 0) {
            // The posts update writer. It binds 37 SET values, then post_id.
            @Override
            public final String createQuery() {
                // Thirty-eight placeholders, with post_id both set in slot 1 and matched in slot
                // 38.
                return "UPDATE `posts` SET `post_id` = ?,`title` = ?,`status` = ?,`level` = ?,`app_id` = ?,`user_id` = ?,`client_id` = ?,`type` = ?,`slug` = ?,`description` = ?,`source_file` = ?,`excerpt` = ?,`updated_at` = ?,`created_at` = ?,`author_user_id` = ?,`author_name` = ?,`author_profile_image` = ?,`content` = ?,`override_post_master_settings` = ?,`show_categories` = ?,`show_tags` = ?,`show_author` = ?,`show_publish_date` = ?,`show_related_posts` = ?,`related_to` = ?,`deleted_at` = ?,`featured_media` = ?,`comment_status` = ?,`parent_id` = ?,`monetization` = ?,`categories` = ?,`is_featured` = ?,`published_immediate` = ?,`published_at` = ?,`tags` = ?,`attributes` = ?,`attributes_data` = ? WHERE `post_id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                // Same field order as the posts insert writer.
                PostEntity post = (PostEntity) entity;
                if (post.postId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, post.postId);
                }
                if (post.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, post.title);
                }
                if (post.status == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, post.status);
                }
                statement.bindLong(4, post.level);
                statement.bindLong(5, post.appId);
                statement.bindLong(6, post.userId);
                statement.bindLong(7, post.clientId);
                if (post.type == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, post.type);
                }
                if (post.slug == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, post.slug);
                }
                if (post.description == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, post.description);
                }
                if (post.sourceFile == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, post.sourceFile);
                }
                if (post.excerpt == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, post.excerpt);
                }
                if (post.updatedAt == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, post.updatedAt);
                }
                if (post.createdAt == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, post.createdAt);
                }
                statement.bindLong(15, post.authorUserId);
                if (post.authorName == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, post.authorName);
                }
                if (post.authorProfileImage == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, post.authorProfileImage);
                }
                statement.bindString(18, CommonTypeConverter.fromContentList(post.content));
                statement.bindLong(19, post.overridePostMasterSettings);
                statement.bindLong(20, post.showCategories);
                statement.bindLong(21, post.showTags);
                statement.bindLong(22, post.showAuthor);
                statement.bindLong(23, post.showPublishDate);
                statement.bindLong(24, post.showRelatedPosts);
                if (post.relatedTo == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, post.relatedTo);
                }
                if (post.deletedAt == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, post.deletedAt);
                }
                statement.bindString(27, CommonTypeConverter.fromFeaturedMedia(post.featuredMedia));
                if (post.commentStatus == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, post.commentStatus);
                }
                if (post.parentId == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, post.parentId);
                }
                statement.bindString(30, CommonTypeConverter.fromList(post.monetization));
                statement.bindString(31, CommonTypeConverter.fromCategories(post.categories));
                // is_featured, slot 32, as 1 or 0.
                statement.bindLong(32, (long) (post.isFeatured ? 1 : 0));
                Integer publishedImmediate;
                if (post.publishedImmediate == null) {
                    publishedImmediate = null;
                } else {
                    publishedImmediate = post.publishedImmediate.booleanValue() ? 1 : 0;
                }
                if (publishedImmediate == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, publishedImmediate.intValue());
                }
                if (post.publishedAt == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, post.publishedAt);
                }
                statement.bindString(35, CommonTypeConverter.fromTags(post.tags));
                statement.bindString(36, CommonTypeConverter.fromList(post.attributes));
                statement.bindString(37, CommonTypeConverter.fromAttributesData(post.attributesData));
                // The key is bound again, in slot 38. A null postId matches no row.
                if (post.postId == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, post.postId);
                }
            }
        });
        // The attributes writers. They have four columns, keyed by id.
        this.attributeUpserter = new EntityUpsertionAdapter(new EntityWriter(db, 1) {
            @Override
            public final String createQuery() {
                // Four columns. values is backquoted, as every column name is here, because VALUES
                // is an SQL keyword.
                return "INSERT INTO `attributes` (`id`,`label`,`icon_name`,`values`) VALUES (?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                // The cast requires an AttributeEntity.
                AttributeEntity attribute = (AttributeEntity) entity;
                // id is the key matched by the update writer. A null id is stored as SQL NULL.
                if (attribute.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, attribute.id);
                }
                // label and icon_name are nullable text columns.
                if (attribute.label == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, attribute.label);
                }
                if (attribute.iconName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, attribute.iconName);
                }
                // The values list is stored as Gson JSON text with no fallback, so a serialization
                // error fails the write. getAllAttributes reads this column back through
                // CommonTypeConverter.toValuesList.
                statement.bindString(4, new Gson().toJson(attribute.values));
            }
        }, new EntityWriter(db, 0) {
            // The attributes update writer. It binds four SET values, then the id.
            @Override
            public final String createQuery() {
                // Five placeholders: id, label, icon_name and values, then id again for the WHERE
                // clause.
                return "UPDATE `attributes` SET `id` = ?,`label` = ?,`icon_name` = ?,`values` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                // Same cast and field order as the insert writer.
                AttributeEntity attribute = (AttributeEntity) entity;
                if (attribute.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, attribute.id);
                }
                if (attribute.label == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, attribute.label);
                }
                if (attribute.iconName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, attribute.iconName);
                }
                // Same unguarded Gson serialization as the insert, so both paths store the same
                // JSON text for toValuesList to read.
                statement.bindString(4, new Gson().toJson(attribute.values));
                // Slot 5 is the WHERE key. A null id updates nothing.
                if (attribute.id == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, attribute.id);
                }
            }
        });
    }

    /**
     * Returns, one page at a time, the tags whose name or slug contains the search text. The list
     * reaches the caller through the continuation.
     */
    @Override
    public final Object searchTagsPaged(int limit, int offset, String search, Continuation<? super List<TagEntity>> continuation) {
        // RoomSQLiteQuery.acquire takes a query object from Room's shared pool, sized for four
        // arguments: the search text twice, then LIMIT and OFFSET. A tag matches when the text
        // appears anywhere in its name or its slug. SQLite's LIKE ignores ASCII case by default.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(4,
                "SELECT * FROM tags WHERE (name LIKE '%' || ? || '%' OR slug LIKE '%' || ? || '%') LIMIT ? OFFSET ?");
        // The same string fills both the name test and the slug test, because each ? in the SQL
        // needs its own binding.
        query.bindString(1, search);
        query.bindString(2, search);
        // limit and offset are ints, widened to long. Example: limit 20 and offset 40 skip the
        // first 40 matches and return up to 20 more. The SQL has no ORDER BY, so which rows land
        // on which page follows SQLite's own row order.
        query.bindLong(3, limit);
        query.bindLong(4, offset);
        // The signal is passed to CoroutinesRoom.execute, which cancels it when the calling coroutine
        // is cancelled. DBUtil.query is not given the signal, so a running query still runs to its end.
        CancellationSignal signal = new CancellationSignal();
        // Run when CoroutinesRoom.execute dispatches it. From here on the callable owns the pooled
        // query and must release it once, on every path it exits by.
        Callable<List<TagEntity>> callable = new Callable<List<TagEntity>>() {
            @Override
            public final List<TagEntity> call() throws Exception {
                // Sentry.getSpan returns the active span, or null. A child span is opened only
                // under an active one, so the span steps cost nothing when no tracing is in
                // progress.
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    // The child span has operation db. Every method in this class uses the same
                    // description string.
                    span = parentSpan.startChild("db", "app.ixmeto.android.dao.CommonDao");
                } else {
                    span = null;
                }
                // Runs the query and returns a cursor over all matching rows. Reading the rows
                // starts in the try blocks below.
                Cursor cursor = DBUtil.query(db, query);
                ArrayList<TagEntity> list;
                try {
                    // Two nested try blocks. The inner one records an Exception on the span. The
                    // outer one catches every Throwable so that it can close the cursor, finish
                    // the span and release the query before rethrowing.
                    try {
                        // Column positions are looked up once, by name, before the loop.
                        // getColumnIndexOrThrow throws if the result lacks a column, and the catch
                        // below then marks the span as failed.
                        int tagIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag_id");
                        int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                        int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
                        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                        int clientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_id");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                        int taxonomyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taxonomy");
                        int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted_at");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        // getCount sets the list's starting capacity to the number of rows. With
                        // no matching rows the list is empty, never null.
                        list = new ArrayList<>(cursor.getCount());
                        // A fresh cursor sits before the first row, so moveToNext visits each row
                        // exactly once and returns false after the last.
                        while (cursor.moveToNext()) {
                            // Text columns check isNull first, so that SQL NULL becomes a Java
                            // null for the entity.
                            String tagId = cursor.isNull(tagIdIndex) ? null : cursor.getString(tagIdIndex);
                            // The int columns have no null check, because the matching TagEntity
                            // parameters are primitive ints.
                            int count = cursor.getInt(countIndex);
                            int appId = cursor.getInt(appIdIndex);
                            int userId = cursor.getInt(userIdIndex);
                            int clientId = cursor.getInt(clientIdIndex);
                            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String slug = cursor.isNull(slugIndex) ? null : cursor.getString(slugIndex);
                            String taxonomy = cursor.isNull(taxonomyIndex) ? null : cursor.getString(taxonomyIndex);
                            String deletedAt = cursor.isNull(deletedAtIndex) ? null : cursor.getString(deletedAtIndex);
                            String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                            String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                            // The constructor arguments follow TagEntity's parameter order, which
                            // is the column lookup order above. Changing either side requires
                            // rechecking both.
                            list.add(new TagEntity(tagId, count, appId, userId, clientId, description, name, slug,
                                    taxonomy, deletedAt, updatedAt, createdAt));
                        }
                    } catch (Exception e) {
                        // Only an Exception reaches this handler. An Error skips it and is handled
                        // by the outer catch alone, so its span ends with no status set.
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }
                        // Rethrown unchanged, so the caller's coroutine resumes with the same
                        // exception.
                        throw e;
                    }
                } catch (Throwable t) {
                    // Cleanup order on failure: close the cursor, finish the span with whatever
                    // status was set, then return the query to the pool. After release the query
                    // object must not be used again.
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    query.release();
                    throw t;
                }
                // On success the cursor is closed only after every row has been copied, so the
                // returned list no longer depends on it.
                cursor.close();
                if (span != null) {
                    // finish(SpanStatus.OK) sets the status and ends the span in one call. The
                    // failure path ends the span with the status it set earlier.
                    span.finish(SpanStatus.OK);
                }
                // Releasing returns the pooled query for reuse. It comes after the cursor is
                // closed, because the cursor was built from it.
                query.release();
                return list;
            }
        };
        // Passing the signal ties this read to the caller's cancellation. The method returns the
        // suspension result of CoroutinesRoom.execute.
        return CoroutinesRoom.execute(this.db, signal, callable, continuation);
    }

    /**
     * Hands this DAO and the list to InsertPagesCallable and runs it through
     * CoroutinesRoom.execute, with no cancellation signal.
     */
    @Override
    public final Object insertPages(ArrayList list, Continuation continuation) {
        InsertPagesCallable callable = new InsertPagesCallable(this, list);
        return CoroutinesRoom.execute(db, callable, continuation);
    }

    /**
     * Returns every posts row whose post_id equals the argument, as a list. The list is empty when
     * none match.
     */
    @Override
    public final Object getPostById(String postId, Continuation<? super List<PostEntity>> continuation) {
        // One placeholder. A null postId binds NULL, and post_id = NULL is never true in SQL, so
        // the result is then empty.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(1, "SELECT * FROM posts WHERE post_id = ?");
        if (postId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, postId);
        }
        // A fresh signal for each call, handed to CoroutinesRoom.execute below.
        CancellationSignal signal = new CancellationSignal();
        Callable<List<PostEntity>> callable = new Callable<List<PostEntity>>() {
            @Override
            public final List<PostEntity> call() throws Exception {
                // Same optional child span as every other read.
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", "app.ixmeto.android.dao.CommonDao");
                } else {
                    span = null;
                }
                // The cursor covers all rows with the given post_id.
                Cursor cursor = DBUtil.query(db, query);
                ArrayList<PostEntity> list;
                try {
                    try {
                        // The indices follow the posts column order used by the writers.
                        // readPostEntity performs the same mapping with getColumnIndex, which
                        // tolerates partial results.
                        int postIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "post_id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                        int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
                        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                        int clientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_id");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int sourceFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source_file");
                        int excerptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excerpt");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        int authorUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_user_id");
                        int authorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_name");
                        int authorProfileImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_profile_image");
                        int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        int overrideSettingsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "override_post_master_settings");
                        int showCategoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_categories");
                        int showTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_tags");
                        int showAuthorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_author");
                        int showPublishDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_publish_date");
                        int showRelatedPostsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_related_posts");
                        int relatedToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "related_to");
                        int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted_at");
                        int featuredMediaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "featured_media");
                        int commentStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment_status");
                        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
                        int monetizationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "monetization");
                        int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                        int isFeaturedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_featured");
                        int publishedImmediateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "published_immediate");
                        int publishedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "published_at");
                        int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                        int attributesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributes");
                        int attributesDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributes_data");
                        // The list is sized from the row count. No match gives an empty list.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Text fields turn SQL NULL into Java null, exactly as the writers
                            // turned null into SQL NULL.
                            String postId = cursor.isNull(postIdIndex) ? null : cursor.getString(postIdIndex);
                            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                            String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                            // level, the ids and the display settings are primitive, so they are
                            // read without a null check.
                            int level = cursor.getInt(levelIndex);
                            int appId = cursor.getInt(appIdIndex);
                            int userId = cursor.getInt(userIdIndex);
                            int clientId = cursor.getInt(clientIdIndex);
                            String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                            String slug = cursor.isNull(slugIndex) ? null : cursor.getString(slugIndex);
                            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                            String sourceFile = cursor.isNull(sourceFileIndex) ? null : cursor.getString(sourceFileIndex);
                            String excerpt = cursor.isNull(excerptIndex) ? null : cursor.getString(excerptIndex);
                            String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                            String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                            // author_user_id is read with getLong, matching the long the writers
                            // bind.
                            long authorUserId = cursor.getLong(authorUserIdIndex);
                            String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                            String authorProfileImage = cursor.isNull(authorProfileImageIndex) ? null : cursor.getString(authorProfileImageIndex);
                            // JSON-bearing columns are read as text and handed to CommonTypeConverter
                            // converters, and SQL NULL is passed on as null. Each converter must
                            // match the from-converter used by the post writers.
                            List content = CommonTypeConverter.toContentList(cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex));
                            // The display settings come back as the ints that were stored, with no
                            // clamping to 0 or 1.
                            int overridePostMasterSettings = cursor.getInt(overrideSettingsIndex);
                            int showCategories = cursor.getInt(showCategoriesIndex);
                            int showTags = cursor.getInt(showTagsIndex);
                            int showAuthor = cursor.getInt(showAuthorIndex);
                            int showPublishDate = cursor.getInt(showPublishDateIndex);
                            int showRelatedPosts = cursor.getInt(showRelatedPostsIndex);
                            String relatedTo = cursor.isNull(relatedToIndex) ? null : cursor.getString(relatedToIndex);
                            String deletedAt = cursor.isNull(deletedAtIndex) ? null : cursor.getString(deletedAtIndex);
                            // featured_media goes through toFeaturedMedia. SQL NULL is passed to
                            // it as null, so the converter decides what a missing value becomes.
                            FeaturedMedia featuredMedia = CommonTypeConverter.toFeaturedMedia(cursor.isNull(featuredMediaIndex) ? null : cursor.getString(featuredMediaIndex));
                            String commentStatus = cursor.isNull(commentStatusIndex) ? null : cursor.getString(commentStatusIndex);
                            String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                            List monetization = CommonTypeConverter.toList(cursor.isNull(monetizationIndex) ? null : cursor.getString(monetizationIndex));
                            List categories = CommonTypeConverter.toCategories(cursor.isNull(categoriesIndex) ? null : cursor.getString(categoriesIndex));
                            // Any nonzero stored value reads as true. Example: 1 gives true, and 0
                            // gives false.
                            boolean isFeatured = cursor.getInt(isFeaturedIndex) != 0;
                            // published_immediate is read in two steps so that SQL NULL stays null
                            // instead of turning into false: NULL gives null, 0 gives
                            // Boolean.FALSE and 1 gives Boolean.TRUE.
                            Integer publishedImmediateValue = cursor.isNull(publishedImmediateIndex) ? null : cursor.getInt(publishedImmediateIndex);
                            Boolean publishedImmediate = publishedImmediateValue == null ? null : publishedImmediateValue.intValue() != 0;
                            String publishedAt = cursor.isNull(publishedAtIndex) ? null : cursor.getString(publishedAtIndex);
                            List tags = CommonTypeConverter.toTags(cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex));
                            List attributes = CommonTypeConverter.toList(cursor.isNull(attributesIndex) ? null : cursor.getString(attributesIndex));
                            List attributesData = CommonTypeConverter.toAttributesData(cursor.isNull(attributesDataIndex) ? null : cursor.getString(attributesDataIndex));
                            // The 37 arguments follow the column order. Swapping two neighbours of
                            // the same type, such as showTags and showAuthor, would still compile
                            // but would swap their data.
                            list.add(new PostEntity(postId, title, status, level, appId, userId, clientId, type, slug,
                                    description, sourceFile, excerpt, updatedAt, createdAt, authorUserId, authorName,
                                    authorProfileImage, content, overridePostMasterSettings, showCategories, showTags,
                                    showAuthor, showPublishDate, showRelatedPosts, relatedTo, deletedAt, featuredMedia,
                                    commentStatus, parentId, monetization, categories, isFeatured, publishedImmediate,
                                    publishedAt, tags, attributes, attributesData));
                        }
                    } catch (Exception e) {
                        // The span records the failure. The outer catch then does the cleanup.
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable t) {
                    // The failure cleanup is the same as in every other read: close the cursor,
                    // end the span, release the query.
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    query.release();
                    throw t;
                }
                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }
                query.release();
                return list;
            }
        };
        // The list is delivered through the continuation once the callable returns.
        return CoroutinesRoom.execute(this.db, signal, callable, continuation);
    }

    /**
     * Writes one post detail in a single transaction. It inserts the row, and when the key already
     * exists it updates that row instead, then completes with Unit.
     */
    @Override
    public final Object upsertPostDetail(final PostDetailEntity postDetail, Continuation<? super Unit> continuation) {
        // Unlike the reads, this callable is passed to CoroutinesRoom.execute without a
        // CancellationSignal.
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", "app.ixmeto.android.dao.CommonDao");
                } else {
                    span = null;
                }
                // The transaction opens before any write, so the insert attempt and any follow-up
                // update commit or roll back together.
                db.beginTransaction();
                try {
                    // Insert, and update the existing row when the insert hits a uniqueness conflict.
                    try {
                        ((EntityWriter) postDetailUpserter.insertAdapter).insert(postDetail);
                    } catch (SQLiteConstraintException e) {
                        // Room's check rethrows the exception unless it reports a uniqueness
                        // conflict. Any other constraint failure therefore still fails the call,
                        // and the update below is skipped.
                        EntityUpsertionAdapter.checkUniquenessException(e);
                        EntityWriter updateAdapter = (EntityWriter) postDetailUpserter.updateAdapter;
                        // acquire hands out the compiled UPDATE statement. The finally block
                        // releases it even when binding or executing throws.
                        SupportSQLiteStatement statement = updateAdapter.acquire();
                        try {
                            updateAdapter.bind(statement, postDetail);
                            // executeUpdateDelete returns the number of rows changed, which is not
                            // used here.
                            statement.executeUpdateDelete();
                        } finally {
                            updateAdapter.release(statement);
                        }
                    }
                    // Marking success before endTransaction makes the finally block commit. If
                    // anything above throws, this line is skipped and endTransaction rolls back.
                    db.setTransactionSuccessful();
                    if (span != null) {
                        // The span status is only set here. The finally block ends the span after
                        // the commit.
                        span.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    // On failure the span records the exception before the transaction is ended,
                    // and the exception then propagates to the caller.
                    if (span != null) {
                        span.setStatus(SpanStatus.INTERNAL_ERROR);
                        span.setThrowable(e);
                    }
                    throw e;
                } finally {
                    // endTransaction runs on every path and comes before span.finish, so the span
                    // covers the commit or rollback.
                    db.endTransaction();
                    if (span != null) {
                        span.finish();
                    }
                }
            }
        };
        return CoroutinesRoom.execute(this.db, callable, continuation);
    }

    /**
     * Returns the post_details rows whose post_id equals the argument. The list is empty when none
     * match or when postId is null.
     */
    @Override
    public final Object getPostDetailById(String postId, Continuation<? super List<PostDetailEntity>> continuation) {
        // A null id binds NULL, which matches no row.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(1, "SELECT * FROM post_details WHERE post_id = ?");
        if (postId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, postId);
        }
        // Same cancellation wiring as the other reads.
        CancellationSignal signal = new CancellationSignal();
        Callable<List<PostDetailEntity>> callable = new Callable<List<PostDetailEntity>>() {
            @Override
            public final List<PostDetailEntity> call() throws Exception {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", "app.ixmeto.android.dao.CommonDao");
                } else {
                    span = null;
                }
                // The cursor covers all post_details rows for this id.
                Cursor cursor = DBUtil.query(db, query);
                ArrayList<PostDetailEntity> list;
                try {
                    try {
                        // The 37 column lookups are identical to getPostById's, because both
                        // tables share one layout.
                        int postIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "post_id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                        int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
                        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                        int clientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_id");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int sourceFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source_file");
                        int excerptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excerpt");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        int authorUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_user_id");
                        int authorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_name");
                        int authorProfileImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_profile_image");
                        int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        int overrideSettingsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "override_post_master_settings");
                        int showCategoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_categories");
                        int showTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_tags");
                        int showAuthorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_author");
                        int showPublishDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_publish_date");
                        int showRelatedPostsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_related_posts");
                        int relatedToIndex = CursorUtil.getColumnIndexOrThrow(cursor, "related_to");
                        int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted_at");
                        int featuredMediaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "featured_media");
                        int commentStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment_status");
                        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
                        int monetizationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "monetization");
                        int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                        int isFeaturedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_featured");
                        int publishedImmediateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "published_immediate");
                        int publishedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "published_at");
                        int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                        int attributesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributes");
                        int attributesDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributes_data");
                        // The list is sized from the row count.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String postId = cursor.isNull(postIdIndex) ? null : cursor.getString(postIdIndex);
                            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                            String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                            int level = cursor.getInt(levelIndex);
                            int appId = cursor.getInt(appIdIndex);
                            int userId = cursor.getInt(userIdIndex);
                            int clientId = cursor.getInt(clientIdIndex);
                            String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                            String slug = cursor.isNull(slugIndex) ? null : cursor.getString(slugIndex);
                            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                            String sourceFile = cursor.isNull(sourceFileIndex) ? null : cursor.getString(sourceFileIndex);
                            String excerpt = cursor.isNull(excerptIndex) ? null : cursor.getString(excerptIndex);
                            String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                            String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                            // author_user_id is read as a long, as the writers store it.
                            long authorUserId = cursor.getLong(authorUserIdIndex);
                            String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                            String authorProfileImage = cursor.isNull(authorProfileImageIndex) ? null : cursor.getString(authorProfileImageIndex);
                            // The content list is decoded with the same converter the post_details
                            // writers encode with.
                            List content = CommonTypeConverter.toContentList(cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex));
                            int overridePostMasterSettings = cursor.getInt(overrideSettingsIndex);
                            int showCategories = cursor.getInt(showCategoriesIndex);
                            int showTags = cursor.getInt(showTagsIndex);
                            int showAuthor = cursor.getInt(showAuthorIndex);
                            int showPublishDate = cursor.getInt(showPublishDateIndex);
                            int showRelatedPosts = cursor.getInt(showRelatedPostsIndex);
                            String relatedTo = cursor.isNull(relatedToIndex) ? null : cursor.getString(relatedToIndex);
                            String deletedAt = cursor.isNull(deletedAtIndex) ? null : cursor.getString(deletedAtIndex);
                            // featured_media is decoded by toFeaturedMedia, with SQL NULL passed
                            // as null.
                            FeaturedMedia featuredMedia = CommonTypeConverter.toFeaturedMedia(cursor.isNull(featuredMediaIndex) ? null : cursor.getString(featuredMediaIndex));
                            String commentStatus = cursor.isNull(commentStatusIndex) ? null : cursor.getString(commentStatusIndex);
                            String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                            List monetization = CommonTypeConverter.toList(cursor.isNull(monetizationIndex) ? null : cursor.getString(monetizationIndex));
                            List categories = CommonTypeConverter.toCategories(cursor.isNull(categoriesIndex) ? null : cursor.getString(categoriesIndex));
                            // Nonzero reads as true.
                            boolean isFeatured = cursor.getInt(isFeaturedIndex) != 0;
                            // The same two-step, three-state read of published_immediate as in
                            // getPostById.
                            Integer publishedImmediateValue = cursor.isNull(publishedImmediateIndex) ? null : cursor.getInt(publishedImmediateIndex);
                            Boolean publishedImmediate = publishedImmediateValue == null ? null : publishedImmediateValue.intValue() != 0;
                            String publishedAt = cursor.isNull(publishedAtIndex) ? null : cursor.getString(publishedAtIndex);
                            List tags = CommonTypeConverter.toTags(cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex));
                            List attributes = CommonTypeConverter.toList(cursor.isNull(attributesIndex) ? null : cursor.getString(attributesIndex));
                            List attributesData = CommonTypeConverter.toAttributesData(cursor.isNull(attributesDataIndex) ? null : cursor.getString(attributesDataIndex));
                            // The arguments follow the same column order as PostEntity, but build
                            // a PostDetailEntity.
                            list.add(new PostDetailEntity(postId, title, status, level, appId, userId, clientId, type,
                                    slug, description, sourceFile, excerpt, updatedAt, createdAt, authorUserId, authorName,
                                    authorProfileImage, content, overridePostMasterSettings, showCategories, showTags,
                                    showAuthor, showPublishDate, showRelatedPosts, relatedTo, deletedAt, featuredMedia,
                                    commentStatus, parentId, monetization, categories, isFeatured, publishedImmediate,
                                    publishedAt, tags, attributes, attributesData));
                        }
                    } catch (Exception e) {
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable t) {
                    // The failure cleanup mirrors the other reads.
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    query.release();
                    throw t;
                }
                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }
                query.release();
                return list;
            }
        };
        // The result is delivered through the continuation.
        return CoroutinesRoom.execute(this.db, signal, callable, continuation);
    }

    /**
     * Runs InsertPostsCallable with this DAO and the list, with no cancellation signal.
     */
    @Override
    public final Object insertPosts(ArrayList list, Continuation continuation) {
        InsertPostsCallable callable = new InsertPostsCallable(this, list);
        return CoroutinesRoom.execute(db, callable, continuation);
    }

    /**
     * Returns the pages rows whose page_id equals the argument. The list is empty when none match
     * or when pageId is null.
     */
    @Override
    public final Object getPageById(String pageId, Continuation<? super List<PageEntity>> continuation) {
        // One placeholder. A NULL binding matches nothing.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(1, "SELECT * FROM pages WHERE page_id = ?");
        if (pageId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, pageId);
        }
        // Fresh signal for this call.
        CancellationSignal signal = new CancellationSignal();
        Callable<List<PageEntity>> callable = new Callable<List<PageEntity>>() {
            @Override
            public final List<PageEntity> call() throws Exception {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", "app.ixmeto.android.dao.CommonDao");
                } else {
                    span = null;
                }
                // The cursor covers every pages row with this id.
                Cursor cursor = DBUtil.query(db, query);
                ArrayList<PageEntity> list;
                try {
                    try {
                        // Nineteen lookups, in the column order of the pages writers.
                        int pageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page_id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
                        int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                        int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
                        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                        int clientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_id");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int sourceFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source_file");
                        int excerptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excerpt");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        int authorUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_user_id");
                        int authorDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_data");
                        int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        int isFeaturedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_featured");
                        // The list is sized from the row count.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String pageId = cursor.isNull(pageIdIndex) ? null : cursor.getString(pageIdIndex);
                            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                            String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                            String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                            // Primitive columns are read without a null check.
                            int level = cursor.getInt(levelIndex);
                            int appId = cursor.getInt(appIdIndex);
                            int userId = cursor.getInt(userIdIndex);
                            int clientId = cursor.getInt(clientIdIndex);
                            String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                            String slug = cursor.isNull(slugIndex) ? null : cursor.getString(slugIndex);
                            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                            String sourceFile = cursor.isNull(sourceFileIndex) ? null : cursor.getString(sourceFileIndex);
                            String excerpt = cursor.isNull(excerptIndex) ? null : cursor.getString(excerptIndex);
                            String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                            String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                            // author_user_id is read with getLong.
                            long authorUserId = cursor.getLong(authorUserIdIndex);
                            // author_data is decoded right here with Gson and a TypeToken, not
                            // through a converter method.
                            String authorJson = cursor.isNull(authorDataIndex) ? null : cursor.getString(authorDataIndex);
                            AuthorData authorData;
                            // Any parse failure, such as malformed JSON, leaves authorData null
                            // instead of failing the whole read. Gson also returns null for a null
                            // string and for the text null that the writers store when there is no
                            // author.
                            try {
                                Gson gson = new Gson();
                                // The TypeToken subclass carries the AuthorData type to Gson at
                                // runtime.
                                TypeToken<AuthorData> token = new CommonTypeConverter.AuthorDataToken();
                                authorData = (AuthorData) gson.fromJson(authorJson, token.getType());
                            } catch (Exception e) {
                                authorData = null;
                            }
                            // Content is decoded with toContentList, the counterpart of the pages
                            // writers' fromContentList.
                            List content = CommonTypeConverter.toContentList(cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex));
                            boolean isFeatured = cursor.getInt(isFeaturedIndex) != 0;
                            // Nineteen arguments, in the same order as the columns.
                            list.add(new PageEntity(pageId, title, status, parentId, level, appId, userId, clientId,
                                    type, slug, description, sourceFile, excerpt, updatedAt, createdAt, authorUserId,
                                    authorData, content, isFeatured));
                        }
                    } catch (Exception e) {
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable t) {
                    // The failure cleanup is the same as in every other read.
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    query.release();
                    throw t;
                }
                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }
                query.release();
                return list;
            }
        };
        // The list is delivered through the continuation.
        return CoroutinesRoom.execute(this.db, signal, callable, continuation);
    }

    /**
     * Returns every tag whose name or slug contains the search text. It uses the same matching
     * rule as searchTagsPaged, but with no LIMIT or OFFSET, so all matches are returned at once.
     */
    @Override
    public final Object searchTags(String search, Continuation<? super List<TagEntity>> continuation) {
        // Two placeholders, both filled with the search text. Example: search abc produces the
        // pattern %abc% for each column, which matches a name such as xabcx.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(2,
                "SELECT * FROM tags WHERE name LIKE '%' || ? || '%' OR slug LIKE '%' || ? || '%'");
        query.bindString(1, search);
        query.bindString(2, search);
        // Fresh signal for this call.
        CancellationSignal signal = new CancellationSignal();
        Callable<List<TagEntity>> callable = new Callable<List<TagEntity>>() {
            @Override
            public final List<TagEntity> call() throws Exception {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", "app.ixmeto.android.dao.CommonDao");
                } else {
                    span = null;
                }
                // The cursor covers every matching tag.
                Cursor cursor = DBUtil.query(db, query);
                ArrayList<TagEntity> list;
                try {
                    try {
                        // The twelve column lookups match those in searchTagsPaged.
                        int tagIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag_id");
                        int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                        int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
                        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                        int clientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_id");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                        int taxonomyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taxonomy");
                        int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted_at");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        // The list is sized from the row count. No matches gives an empty list.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String tagId = cursor.isNull(tagIdIndex) ? null : cursor.getString(tagIdIndex);
                            int count = cursor.getInt(countIndex);
                            int appId = cursor.getInt(appIdIndex);
                            int userId = cursor.getInt(userIdIndex);
                            int clientId = cursor.getInt(clientIdIndex);
                            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String slug = cursor.isNull(slugIndex) ? null : cursor.getString(slugIndex);
                            String taxonomy = cursor.isNull(taxonomyIndex) ? null : cursor.getString(taxonomyIndex);
                            String deletedAt = cursor.isNull(deletedAtIndex) ? null : cursor.getString(deletedAtIndex);
                            String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                            String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                            // The arguments follow TagEntity's parameter order, as in
                            // searchTagsPaged.
                            list.add(new TagEntity(tagId, count, appId, userId, clientId, description, name, slug,
                                    taxonomy, deletedAt, updatedAt, createdAt));
                        }
                    } catch (Exception e) {
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable t) {
                    // Same failure cleanup.
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    query.release();
                    throw t;
                }
                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }
                query.release();
                return list;
            }
        };
        // The list reaches the caller through the continuation.
        return CoroutinesRoom.execute(this.db, signal, callable, continuation);
    }

    /**
     * Returns every categories row, with no filter and no ORDER BY.
     */
    @Override
    public final Object getAllCategories(Continuation<? super List<CategoryEntity>> continuation) {
        // A query with no arguments is still acquired and released through the pool.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(0, "SELECT * FROM categories");
        CancellationSignal signal = new CancellationSignal();
        Callable<List<CategoryEntity>> callable = new Callable<List<CategoryEntity>>() {
            @Override
            public final List<CategoryEntity> call() throws Exception {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", "app.ixmeto.android.dao.CommonDao");
                } else {
                    span = null;
                }
                // The cursor covers the whole categories table.
                Cursor cursor = DBUtil.query(db, query);
                ArrayList<CategoryEntity> list;
                try {
                    try {
                        // Sixteen lookups, in the categories writer's column order.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                        int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
                        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                        int clientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_id");
                        int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                        int taxonomyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taxonomy");
                        int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
                        int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                        int sourceFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source_file");
                        int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                        int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted_at");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        // The list is sized from the row count. An empty table gives an empty
                        // list.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            int count = cursor.getInt(countIndex);
                            int appId = cursor.getInt(appIdIndex);
                            int userId = cursor.getInt(userIdIndex);
                            int clientId = cursor.getInt(clientIdIndex);
                            // The raw JSON text is read first. SQL NULL becomes null before
                            // reaching the converter.
                            String contentJson = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                            // Category content is a single Content object, unlike pages and posts,
                            // which store a list. It is read back through CommonTypeConverter.toContent,
                            // matching the Gson text written by the category writers.
                            Content content = CommonTypeConverter.toContent(contentJson);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String slug = cursor.isNull(slugIndex) ? null : cursor.getString(slugIndex);
                            String taxonomy = cursor.isNull(taxonomyIndex) ? null : cursor.getString(taxonomyIndex);
                            String parent = cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex);
                            // The image column is decoded by toImage. SQL NULL is passed to it as
                            // null.
                            Image image = CommonTypeConverter.toImage(cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex));
                            String sourceFile = cursor.isNull(sourceFileIndex) ? null : cursor.getString(sourceFileIndex);
                            // level is primitive and read without a null check.
                            int level = cursor.getInt(levelIndex);
                            String deletedAt = cursor.isNull(deletedAtIndex) ? null : cursor.getString(deletedAtIndex);
                            String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                            String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                            // Sixteen arguments, in column order.
                            list.add(new CategoryEntity(id, count, appId, userId, clientId, content, name, slug,
                                    taxonomy, parent, image, sourceFile, level, deletedAt, updatedAt, createdAt));
                        }
                    } catch (Exception e) {
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable t) {
                    // Same failure cleanup.
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    query.release();
                    throw t;
                }
                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }
                query.release();
                return list;
            }
        };
        // The list is delivered through the continuation.
        return CoroutinesRoom.execute(this.db, signal, callable, continuation);
    }

    /**
     * The same insert-then-update pattern as upsertPostDetail, applied to page_details with its
     * 21-slot update writer, all in one transaction.
     */
    @Override
    public final Object upsertPageDetail(final PageDetailEntity pageDetail, Continuation<? super Unit> continuation) {
        // No cancellation signal is passed for this write.
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", "app.ixmeto.android.dao.CommonDao");
                } else {
                    span = null;
                }
                // Opened before the insert, so a fallback update lands in the same transaction.
                db.beginTransaction();
                try {
                    // Insert, and update the existing row when the insert hits a uniqueness conflict.
                    try {
                        ((EntityWriter) pageDetailUpserter.insertAdapter).insert(pageDetail);
                    } catch (SQLiteConstraintException e) {
                        // Only a uniqueness conflict leads on to the update. Any other constraint
                        // failure is rethrown.
                        EntityUpsertionAdapter.checkUniquenessException(e);
                        EntityWriter updateAdapter = (EntityWriter) pageDetailUpserter.updateAdapter;
                        // The UPDATE statement is acquired here and released in the finally block.
                        SupportSQLiteStatement statement = updateAdapter.acquire();
                        try {
                            updateAdapter.bind(statement, pageDetail);
                            // This UPDATE rewrites all twenty columns of the row whose page_id
                            // matches.
                            statement.executeUpdateDelete();
                        } finally {
                            updateAdapter.release(statement);
                        }
                    }
                    // Without this line, endTransaction would roll back.
                    db.setTransactionSuccessful();
                    if (span != null) {
                        span.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    // The span records the failure before rethrowing.
                    if (span != null) {
                        span.setStatus(SpanStatus.INTERNAL_ERROR);
                        span.setThrowable(e);
                    }
                    throw e;
                } finally {
                    // The transaction ends before the span does, so the span includes the commit
                    // or rollback.
                    db.endTransaction();
                    if (span != null) {
                        span.finish();
                    }
                }
            }
        };
        return CoroutinesRoom.execute(this.db, callable, continuation);
    }

    /**
     * Returns the page_details rows whose page_id equals the argument. The list is empty when none
     * match or when pageId is null.
     */
    @Override
    public final Object getPageDetailById(String pageId, Continuation<? super List<PageDetailEntity>> continuation) {
        // One placeholder. A NULL binding matches nothing.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(1, "SELECT * FROM page_details WHERE page_id = ?");
        if (pageId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, pageId);
        }
        // Fresh signal for this call.
        CancellationSignal signal = new CancellationSignal();
        Callable<List<PageDetailEntity>> callable = new Callable<List<PageDetailEntity>>() {
            @Override
            public final List<PageDetailEntity> call() throws Exception {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", "app.ixmeto.android.dao.CommonDao");
                } else {
                    span = null;
                }
                // The cursor covers the page_details rows for this id.
                Cursor cursor = DBUtil.query(db, query);
                ArrayList<PageDetailEntity> list;
                try {
                    try {
                        // Twenty lookups, in the page_details writer's column order.
                        int pageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page_id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
                        int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                        int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
                        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                        int clientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_id");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int sourceFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source_file");
                        int excerptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excerpt");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        int authorUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_user_id");
                        int authorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_name");
                        int authorProfileImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_profile_image");
                        int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        int isFeaturedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_featured");
                        // The list is sized from the row count.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String pageId = cursor.isNull(pageIdIndex) ? null : cursor.getString(pageIdIndex);
                            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                            String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                            String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                            int level = cursor.getInt(levelIndex);
                            int appId = cursor.getInt(appIdIndex);
                            int userId = cursor.getInt(userIdIndex);
                            int clientId = cursor.getInt(clientIdIndex);
                            String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                            String slug = cursor.isNull(slugIndex) ? null : cursor.getString(slugIndex);
                            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                            String sourceFile = cursor.isNull(sourceFileIndex) ? null : cursor.getString(sourceFileIndex);
                            String excerpt = cursor.isNull(excerptIndex) ? null : cursor.getString(excerptIndex);
                            String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                            String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                            long authorUserId = cursor.getLong(authorUserIdIndex);
                            // The author fields are plain text here. No Gson decoding is needed,
                            // unlike author_data on pages.
                            String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                            String authorProfileImage = cursor.isNull(authorProfileImageIndex) ? null : cursor.getString(authorProfileImageIndex);
                            // The content JSON is read as text, with SQL NULL becoming null, then
                            // decoded by toContentList.
                            String contentJson = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                            List content = CommonTypeConverter.toContentList(contentJson);
                            boolean isFeatured = cursor.getInt(isFeaturedIndex) != 0;
                            // Twenty arguments, in column order.
                            list.add(new PageDetailEntity(pageId, title, status, parentId, level, appId, userId,
                                    clientId, type, slug, description, sourceFile, excerpt, updatedAt, createdAt,
                                    authorUserId, authorName, authorProfileImage, content, isFeatured));
                        }
                    } catch (Exception e) {
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable t) {
                    // Same failure cleanup.
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    query.release();
                    throw t;
                }
                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }
                query.release();
                return list;
            }
        };
        // The list is delivered through the continuation.
        return CoroutinesRoom.execute(this.db, signal, callable, continuation);
    }

    /**
     * Runs a query the caller built, synchronously on the calling thread, and maps each row with
     * readPostEntity, so the query may select any subset of the posts columns. The caller keeps
     * ownership of supportQuery, and nothing here releases it.
     */
    @Override
    public final ArrayList queryPosts(SupportSQLiteQuery supportQuery) {
        // The same optional child span as the suspending reads, but opened on the calling thread.
        ISpan parentSpan = Sentry.getSpan();
        ISpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "app.ixmeto.android.dao.CommonDao");
        } else {
            span = null;
        }
        // Room's guard for blocking calls. It throws when the current context belongs to a
        // suspending Room transaction that this thread is not part of.
        db.assertNotSuspendingTransaction();
        // The cursor covers whatever rows and columns supportQuery selects.
        Cursor cursor = DBUtil.query(db, supportQuery);
        ArrayList<PostEntity> list;
        try {
            try {
                // The list is sized from the row count. No rows gives an empty list.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // readPostEntity reads the cursor's current row without moving it, so the
                    // loop's moveToNext is the only thing that advances it.
                    list.add(readPostEntity(cursor));
                }
            } catch (Exception e) {
                // The span records the failure, and the outer catch does the cleanup.
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable t) {
            // Only the cursor and span are cleaned up here, because the query belongs to the
            // caller.
            cursor.close();
            if (span != null) {
                span.finish();
            }
            // The exception reaches the caller directly, because no coroutine is involved.
            throw t;
        }
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        // The list is returned directly, not through a continuation.
        return list;
    }

    /**
     * Returns every pages row, using the same per-row mapping as getPageById.
     */
    @Override
    public final Object getAllPages(Continuation<? super List<PageEntity>> continuation) {
        // No arguments and no ORDER BY.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(0, "SELECT * from pages");
        CancellationSignal signal = new CancellationSignal();
        Callable<List<PageEntity>> callable = new Callable<List<PageEntity>>() {
            @Override
            public final List<PageEntity> call() throws Exception {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", "app.ixmeto.android.dao.CommonDao");
                } else {
                    span = null;
                }
                // The cursor covers the whole pages table.
                Cursor cursor = DBUtil.query(db, query);
                ArrayList<PageEntity> list;
                try {
                    try {
                        // Nineteen lookups, identical to getPageById.
                        int pageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page_id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
                        int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                        int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
                        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                        int clientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_id");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int sourceFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source_file");
                        int excerptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excerpt");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        int authorUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_user_id");
                        int authorDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author_data");
                        int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        int isFeaturedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_featured");
                        // The list is sized from the row count. An empty table gives an empty
                        // list.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String pageId = cursor.isNull(pageIdIndex) ? null : cursor.getString(pageIdIndex);
                            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                            String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                            String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                            int level = cursor.getInt(levelIndex);
                            int appId = cursor.getInt(appIdIndex);
                            int userId = cursor.getInt(userIdIndex);
                            int clientId = cursor.getInt(clientIdIndex);
                            String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                            String slug = cursor.isNull(slugIndex) ? null : cursor.getString(slugIndex);
                            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                            String sourceFile = cursor.isNull(sourceFileIndex) ? null : cursor.getString(sourceFileIndex);
                            String excerpt = cursor.isNull(excerptIndex) ? null : cursor.getString(excerptIndex);
                            String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                            String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                            long authorUserId = cursor.getLong(authorUserIdIndex);
                            // The raw author_data text. SQL NULL becomes null, and Gson turns a
                            // null string into a null AuthorData.
                            String authorJson = cursor.isNull(authorDataIndex) ? null : cursor.getString(authorDataIndex);
                            AuthorData authorData;
                            // A decode failure leaves authorData null for this row only, and the
                            // other pages still load.
                            try {
                                Gson gson = new Gson();
                                TypeToken<AuthorData> token = new CommonTypeConverter.AuthorDataToken();
                                authorData = (AuthorData) gson.fromJson(authorJson, token.getType());
                            } catch (Exception e) {
                                authorData = null;
                            }
                            // Content is decoded with toContentList.
                            List content = CommonTypeConverter.toContentList(cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex));
                            boolean isFeatured = cursor.getInt(isFeaturedIndex) != 0;
                            // Nineteen arguments, in column order.
                            list.add(new PageEntity(pageId, title, status, parentId, level, appId, userId, clientId,
                                    type, slug, description, sourceFile, excerpt, updatedAt, createdAt, authorUserId,
                                    authorData, content, isFeatured));
                        }
                    } catch (Exception e) {
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable t) {
                    // Same failure cleanup.
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    query.release();
                    throw t;
                }
                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }
                query.release();
                return list;
            }
        };
        // The list is delivered through the continuation.
        return CoroutinesRoom.execute(this.db, signal, callable, continuation);
    }

    /**
     * Runs InsertCategoriesCallable with this DAO and the list, with no cancellation signal.
     */
    @Override
    public final Object insertCategories(ArrayList list, Continuation continuation) {
        InsertCategoriesCallable callable = new InsertCategoriesCallable(this, list);
        return CoroutinesRoom.execute(db, callable, continuation);
    }

    /**
     * Returns every attributes row, with no filter and no order.
     */
    @Override
    public final Object getAllAttributes(Continuation<? super List<AttributeEntity>> continuation) {
        // A query with no arguments, still taken from the pool.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(0, "SELECT * FROM attributes");
        CancellationSignal signal = new CancellationSignal();
        Callable<List<AttributeEntity>> callable = new Callable<List<AttributeEntity>>() {
            @Override
            public final List<AttributeEntity> call() throws Exception {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", "app.ixmeto.android.dao.CommonDao");
                } else {
                    span = null;
                }
                // The cursor covers the whole attributes table.
                Cursor cursor = DBUtil.query(db, query);
                ArrayList<AttributeEntity> list;
                try {
                    try {
                        // Four lookups, matching the attribute writers' columns.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                        int iconNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_name");
                        int valuesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "values");
                        // The list is sized from the row count.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                            String iconName = cursor.isNull(iconNameIndex) ? null : cursor.getString(iconNameIndex);
                            // The values text is read with SQL NULL becoming null, then handed to
                            // the converter.
                            String valuesJson = cursor.isNull(valuesIndex) ? null : cursor.getString(valuesIndex);
                            // The values column holds Gson JSON text written by the attribute
                            // writers and is turned back into a list by CommonTypeConverter.toValuesList.
                            List values = CommonTypeConverter.toValuesList(valuesJson);
                            // Four arguments, in column order.
                            list.add(new AttributeEntity(id, label, iconName, values));
                        }
                    } catch (Exception e) {
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable t) {
                    // Same failure cleanup.
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    query.release();
                    throw t;
                }
                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }
                query.release();
                return list;
            }
        };
        // The list is delivered through the continuation.
        return CoroutinesRoom.execute(this.db, signal, callable, continuation);
    }

    /**
     * Upserts each attribute in one transaction: a row whose id already exists is updated, and any
     * other row is inserted. An empty list commits a transaction with no writes.
     */
    @Override
    public final Object insertAttributes(final List<AttributeEntity> attributes, Continuation<? super Unit> continuation) {
        // No cancellation signal is passed for this write.
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", "app.ixmeto.android.dao.CommonDao");
                } else {
                    span = null;
                }
                // One transaction around the whole list, so a failure on any element rolls back
                // the elements written before it.
                db.beginTransaction();
                try {
                    // upsert walks the list in order. For each entity it tries the insert writer
                    // and falls back to the update writer on a uniqueness conflict.
                    attributeUpserter.upsert(attributes);
                    // Reached only if every element was written.
                    db.setTransactionSuccessful();
                    if (span != null) {
                        span.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    // The span records the failure, and the rollback follows in the finally block.
                    if (span != null) {
                        span.setStatus(SpanStatus.INTERNAL_ERROR);
                        span.setThrowable(e);
                    }
                    throw e;
                } finally {
                    // Commits or rolls back, then the span ends.
                    db.endTransaction();
                    if (span != null) {
                        span.finish();
                    }
                }
            }
        };
        return CoroutinesRoom.execute(this.db, callable, continuation);
    }

    /**
     * Runs InsertTagsCallable with this DAO and the list, with no cancellation signal.
     */
    @Override
    public final Object insertTags(ArrayList list, Continuation continuation) {
        InsertTagsCallable callable = new InsertTagsCallable(this, list);
        return CoroutinesRoom.execute(db, callable, continuation);
    }

    /**
     * Maps the cursor's current row to a PostEntity, tolerating result sets that leave out
     * columns. It does not move the cursor, so the caller must position it first.
     */
    public final PostEntity readPostEntity(Cursor cursor) {
        // getColumnIndex returns -1 for a column the query did not select, instead of throwing.
        // The 37 indices are looked up again on every call.
        int postIdIndex = CursorUtil.getColumnIndex(cursor, "post_id");
        int titleIndex = CursorUtil.getColumnIndex(cursor, "title");
        int statusIndex = CursorUtil.getColumnIndex(cursor, "status");
        int levelIndex = CursorUtil.getColumnIndex(cursor, "level");
        int appIdIndex = CursorUtil.getColumnIndex(cursor, "app_id");
        int userIdIndex = CursorUtil.getColumnIndex(cursor, "user_id");
        int clientIdIndex = CursorUtil.getColumnIndex(cursor, "client_id");
        int typeIndex = CursorUtil.getColumnIndex(cursor, "type");
        int slugIndex = CursorUtil.getColumnIndex(cursor, "slug");
        int descriptionIndex = CursorUtil.getColumnIndex(cursor, "description");
        int sourceFileIndex = CursorUtil.getColumnIndex(cursor, "source_file");
        int excerptIndex = CursorUtil.getColumnIndex(cursor, "excerpt");
        int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updated_at");
        int createdAtIndex = CursorUtil.getColumnIndex(cursor, "created_at");
        int authorUserIdIndex = CursorUtil.getColumnIndex(cursor, "author_user_id");
        int authorNameIndex = CursorUtil.getColumnIndex(cursor, "author_name");
        int authorProfileImageIndex = CursorUtil.getColumnIndex(cursor, "author_profile_image");
        int contentIndex = CursorUtil.getColumnIndex(cursor, "content");
        int overrideSettingsIndex = CursorUtil.getColumnIndex(cursor, "override_post_master_settings");
        int showCategoriesIndex = CursorUtil.getColumnIndex(cursor, "show_categories");
        int showTagsIndex = CursorUtil.getColumnIndex(cursor, "show_tags");
        int showAuthorIndex = CursorUtil.getColumnIndex(cursor, "show_author");
        int showPublishDateIndex = CursorUtil.getColumnIndex(cursor, "show_publish_date");
        int showRelatedPostsIndex = CursorUtil.getColumnIndex(cursor, "show_related_posts");
        int relatedToIndex = CursorUtil.getColumnIndex(cursor, "related_to");
        int deletedAtIndex = CursorUtil.getColumnIndex(cursor, "deleted_at");
        int featuredMediaIndex = CursorUtil.getColumnIndex(cursor, "featured_media");
        int commentStatusIndex = CursorUtil.getColumnIndex(cursor, "comment_status");
        int parentIdIndex = CursorUtil.getColumnIndex(cursor, "parent_id");
        int monetizationIndex = CursorUtil.getColumnIndex(cursor, "monetization");
        int categoriesIndex = CursorUtil.getColumnIndex(cursor, "categories");
        int isFeaturedIndex = CursorUtil.getColumnIndex(cursor, "is_featured");
        int publishedImmediateIndex = CursorUtil.getColumnIndex(cursor, "published_immediate");
        int publishedAtIndex = CursorUtil.getColumnIndex(cursor, "published_at");
        int tagsIndex = CursorUtil.getColumnIndex(cursor, "tags");
        int attributesIndex = CursorUtil.getColumnIndex(cursor, "attributes");
        int attributesDataIndex = CursorUtil.getColumnIndex(cursor, "attributes_data");
        // A column missing from the result (index -1) yields the field's default value.
        String postId = postIdIndex == -1 || cursor.isNull(postIdIndex) ? null : cursor.getString(postIdIndex);
        String title = titleIndex == -1 || cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
        String status = statusIndex == -1 || cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
        // An int column the query did not select defaults to 0. A selected one is read without a
        // null check.
        int level = levelIndex == -1 ? 0 : cursor.getInt(levelIndex);
        int appId = appIdIndex == -1 ? 0 : cursor.getInt(appIdIndex);
        int userId = userIdIndex == -1 ? 0 : cursor.getInt(userIdIndex);
        int clientId = clientIdIndex == -1 ? 0 : cursor.getInt(clientIdIndex);
        String type = typeIndex == -1 || cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
        String slug = slugIndex == -1 || cursor.isNull(slugIndex) ? null : cursor.getString(slugIndex);
        String description = descriptionIndex == -1 || cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
        String sourceFile = sourceFileIndex == -1 || cursor.isNull(sourceFileIndex) ? null : cursor.getString(sourceFileIndex);
        String excerpt = excerptIndex == -1 || cursor.isNull(excerptIndex) ? null : cursor.getString(excerptIndex);
        String updatedAt = updatedAtIndex == -1 || cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
        String createdAt = createdAtIndex == -1 || cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
        // A missing author_user_id defaults to 0L.
        long authorUserId = authorUserIdIndex == -1 ? 0L : cursor.getLong(authorUserIdIndex);
        String authorName = authorNameIndex == -1 || cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
        String authorProfileImage = authorProfileImageIndex == -1 || cursor.isNull(authorProfileImageIndex) ? null : cursor.getString(authorProfileImageIndex);
        List content;
        // An absent converter-backed column skips its converter and leaves the field null. A
        // present column passes SQL NULL to the converter as null, so the result then depends on
        // the converter.
        if (contentIndex == -1) {
            content = null;
        } else {
            content = CommonTypeConverter.toContentList(cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex));
        }
        // The six display settings default to 0 when absent.
        int overridePostMasterSettings = overrideSettingsIndex == -1 ? 0 : cursor.getInt(overrideSettingsIndex);
        int showCategories = showCategoriesIndex == -1 ? 0 : cursor.getInt(showCategoriesIndex);
        int showTags = showTagsIndex == -1 ? 0 : cursor.getInt(showTagsIndex);
        int showAuthor = showAuthorIndex == -1 ? 0 : cursor.getInt(showAuthorIndex);
        int showPublishDate = showPublishDateIndex == -1 ? 0 : cursor.getInt(showPublishDateIndex);
        int showRelatedPosts = showRelatedPostsIndex == -1 ? 0 : cursor.getInt(showRelatedPostsIndex);
        String relatedTo = relatedToIndex == -1 || cursor.isNull(relatedToIndex) ? null : cursor.getString(relatedToIndex);
        String deletedAt = deletedAtIndex == -1 || cursor.isNull(deletedAtIndex) ? null : cursor.getString(deletedAtIndex);
        FeaturedMedia featuredMedia;
        // featured_media follows the same rule: absent gives null, present goes through
        // toFeaturedMedia.
        if (featuredMediaIndex == -1) {
            featuredMedia = null;
        } else {
            featuredMedia = CommonTypeConverter.toFeaturedMedia(cursor.isNull(featuredMediaIndex) ? null : cursor.getString(featuredMediaIndex));
        }
        String commentStatus = commentStatusIndex == -1 || cursor.isNull(commentStatusIndex) ? null : cursor.getString(commentStatusIndex);
        String parentId = parentIdIndex == -1 || cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
        List monetization;
        // monetization and attributes are decoded by toList only when their column is present.
        if (monetizationIndex == -1) {
            monetization = null;
        } else {
            monetization = CommonTypeConverter.toList(cursor.isNull(monetizationIndex) ? null : cursor.getString(monetizationIndex));
        }
        List categories;
        // categories is decoded by toCategories only when selected.
        if (categoriesIndex == -1) {
            categories = null;
        } else {
            categories = CommonTypeConverter.toCategories(cursor.isNull(categoriesIndex) ? null : cursor.getString(categoriesIndex));
        }
        // Absent gives false. Present gives true for any nonzero value.
        boolean isFeatured = isFeaturedIndex == -1 ? false : cursor.getInt(isFeaturedIndex) != 0;
        Boolean publishedImmediate;
        // Three outcomes when absent or present: an absent column gives null, NULL gives null, 0
        // gives false and any nonzero value gives true.
        if (publishedImmediateIndex == -1) {
            publishedImmediate = null;
        } else {
            Integer publishedImmediateValue = cursor.isNull(publishedImmediateIndex) ? null : cursor.getInt(publishedImmediateIndex);
            publishedImmediate = publishedImmediateValue == null ? null : Boolean.valueOf(publishedImmediateValue.intValue() != 0);
        }
        String publishedAt = publishedAtIndex == -1 || cursor.isNull(publishedAtIndex) ? null : cursor.getString(publishedAtIndex);
        List tags;
        // tags is decoded by toTags only when selected.
        if (tagsIndex == -1) {
            tags = null;
        } else {
            tags = CommonTypeConverter.toTags(cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex));
        }
        List attributes;
        if (attributesIndex == -1) {
            attributes = null;
        } else {
            attributes = CommonTypeConverter.toList(cursor.isNull(attributesIndex) ? null : cursor.getString(attributesIndex));
        }
        // attributesData starts as null and is only decoded when the column is present, which
        // gives the same outcome as the if-else blocks above.
        List attributesData = null;
        if (attributesDataIndex != -1) {
            attributesData = CommonTypeConverter.toAttributesData(cursor.isNull(attributesDataIndex) ? null : cursor.getString(attributesDataIndex));
        }
        // Example: for SELECT post_id, title FROM posts, only postId and title are filled. level
        // and the ids are 0, isFeatured is false, and every list, featuredMedia and
        // publishedImmediate are null.
        return new PostEntity(postId, title, status, level, appId, userId, clientId, type, slug, description,
                sourceFile, excerpt, updatedAt, createdAt, authorUserId, authorName, authorProfileImage, content,
                overridePostMasterSettings, showCategories, showTags, showAuthor, showPublishDate, showRelatedPosts,
                relatedTo, deletedAt, featuredMedia, commentStatus, parentId, monetization, categories, isFeatured,
                publishedImmediate, publishedAt, tags, attributes, attributesData);
    }
}
