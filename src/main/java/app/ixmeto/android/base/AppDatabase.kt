/*
 * Owns the app's offline SQLite store. getInstance hands out one AppDatabase per application
 * object, built over OpenHelper, which creates the seven cache tables when the file is first made.
 * The DAO is built from this database on the first commonDao call and reused afterwards. refresh
 * empties every table in TABLES inside one transaction: either all are emptied or, if a delete
 * throws, the rollback leaves every table as it was. The schema itself stays.
 */
package app.ixmeto.android.base

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import dao.CommonDao
import dao.CommonDaoImpl
import androidx.room.RoomDatabase

/** The app's offline store: one SQLite database per process, read and written through [CommonDao]. */
class AppDatabase private constructor(private val app: Context) : RoomDatabase(OpenHelper(app)) {
    /**
     * Built lazily, after construction has finished, so CommonDaoImpl receives a fully set up
     * database.
     */
    private val commonDao: CommonDao by lazy { CommonDaoImpl(this) }

    fun commonDao(): CommonDao = commonDao

    /** Drops every row cached for the previous app, after the app's credentials changed. */
    fun refresh() {
        val db = database
        db.beginTransaction()
        try {
            // A null where clause deletes every row of the table.
            TABLES.forEach { db.delete(it, null, null) }
            // Without this mark, endTransaction rolls back all the deletes.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * The file is app_database at schema version 1. onCreate runs only when that file does not
     * exist yet.
     */
    private class OpenHelper(context: Context) : SQLiteOpenHelper(context, "app_database", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            // Columns shared by pages and page_details, each table adding its own columns after
            // them. An insert must give a non-null value to every NOT NULL column, since none has
            // a default.
            val page = "page_id TEXT PRIMARY KEY, title TEXT, status TEXT, parent_id TEXT, level INTEGER NOT NULL, " +
                "app_id INTEGER NOT NULL, user_id INTEGER NOT NULL, client_id INTEGER NOT NULL, type TEXT, slug TEXT, " +
                "description TEXT, source_file TEXT, excerpt TEXT, updated_at TEXT, created_at TEXT, " +
                "author_user_id INTEGER NOT NULL"
            // posts and post_details both use exactly this column list.
            val post = "post_id TEXT PRIMARY KEY, title TEXT, status TEXT, level INTEGER NOT NULL, " +
                "app_id INTEGER NOT NULL, user_id INTEGER NOT NULL, client_id INTEGER NOT NULL, type TEXT, slug TEXT, " +
                "description TEXT, source_file TEXT, excerpt TEXT, updated_at TEXT, created_at TEXT, " +
                "author_user_id INTEGER NOT NULL, author_name TEXT, author_profile_image TEXT, content TEXT, " +
                "override_post_master_settings INTEGER NOT NULL, show_categories INTEGER NOT NULL, " +
                "show_tags INTEGER NOT NULL, show_author INTEGER NOT NULL, show_publish_date INTEGER NOT NULL, " +
                "show_related_posts INTEGER NOT NULL, related_to TEXT, deleted_at TEXT, featured_media TEXT, " +
                "comment_status TEXT, parent_id TEXT, monetization TEXT, categories TEXT, is_featured INTEGER NOT NULL, " +
                "published_immediate INTEGER, published_at TEXT, tags TEXT, attributes TEXT, attributes_data TEXT"
            // Count and ownership columns shared by categories and tags.
            val owner = "count INTEGER NOT NULL, app_id INTEGER NOT NULL, user_id INTEGER NOT NULL, client_id INTEGER NOT NULL"
            // Each entry is a table name with its columns, and the loop prefixes CREATE TABLE.
            // values is wrapped in backticks because VALUES is an SQL keyword.
            listOf(
                "pages ($page, author_data TEXT, content TEXT, is_featured INTEGER NOT NULL)",
                "page_details ($page, author_name TEXT, author_profile_image TEXT, content TEXT, is_featured INTEGER NOT NULL)",
                "categories (id TEXT PRIMARY KEY, $owner, content TEXT, name TEXT, slug TEXT, taxonomy TEXT, parent TEXT, " +
                    "image TEXT, source_file TEXT, level INTEGER NOT NULL, deleted_at TEXT, updated_at TEXT, created_at TEXT)",
                "tags (tag_id TEXT PRIMARY KEY, $owner, description TEXT, name TEXT, slug TEXT, taxonomy TEXT, " +
                    "deleted_at TEXT, updated_at TEXT, created_at TEXT)",
                "posts ($post)",
                "post_details ($post)",
                "attributes (id TEXT PRIMARY KEY, label TEXT, icon_name TEXT, `values` TEXT)",
            ).forEach { db.execSQL("CREATE TABLE $it") }
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    companion object {
        /**
         * Must name every table onCreate creates, or refresh leaves that table's rows in place
         * after a credentials change.
         */
        private val TABLES = listOf("pages", "page_details", "categories", "tags", "posts", "post_details", "attributes")

        /**
         * Volatile so every thread sees the latest write; getInstance also reads and writes it
         * only while holding the lock.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /** The database of this process's application (a new application, as in each Robolectric test, opens its own). */
        fun getInstance(context: Context): AppDatabase = synchronized(this) {
            // Keying on the application context keeps the singleton from holding an activity.
            val app = context.applicationContext
            // Compares by identity: a different application object, even of the same class, gets a
            // new database, which then becomes the stored instance.
            instance?.takeIf { it.app === app } ?: AppDatabase(app).also { instance = it }
        }
    }
}
