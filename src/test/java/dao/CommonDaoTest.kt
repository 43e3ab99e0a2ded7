/*
 * Exercises the app's common DAO against the Robolectric database. Entities are built with fixed
 * field values that vary only by id or title. They are written with the DAO's insert or upsert
 * calls, read back, and compared as Gson JSON, so every serialized field, nested object and list
 * order must survive storage. The expected side is rebuilt from the same helpers, so equal inputs
 * give equal JSON. Some tests reach past the DAO to the underlying database, to run raw SQL or
 * call refresh(), and then check how the DAO reads.
 */
package dao

import app.ixmeto.android.base.AppDatabase
import app.ixmeto.android.network.response.AuthorData
import app.ixmeto.android.network.response.Content
import app.ixmeto.android.network.response.FeaturedMedia
import app.ixmeto.android.network.response.Image
import com.google.gson.Gson
import entity.AttributeEntity
import entity.CategoryEntity
import entity.PageDetailEntity
import entity.PageEntity
import entity.PostDetailEntity
import entity.PostEntity
import entity.TagEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import androidx.room.RoomSQLiteQuery

@RunWith(RobolectricTestRunner::class)
class CommonDaoTest {
    private val database = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
    private val dao = database.commonDao()
    private val gson = Gson()

    /**
     * Comparing Gson output checks every field Gson serializes, including nested Content,
     * FeaturedMedia and Image values. Gson leaves null fields out of the JSON.
     */
    private fun json(value: Any?) = gson.toJson(value)

    private fun content(position: Int?, value: String) = Content().also { it.position = position; it.type = "text"; it.value = value }

    /**
     * The author may be null, and the content list is out of position order with a null position
     * (2, then null), so the round trip shows order and nulls are kept. 5_000_000_000L is above
     * Int.MAX_VALUE (2,147,483,647), so its column must hold a 64-bit value.
     */
    private fun page(id: String, author: AuthorData?) = PageEntity(id, "Title $id", "publish", "0", 1, 2, 3, 4, "page",
        "slug-$id", "desc", "file", "excerpt", "u", "c", 5_000_000_000L, author, listOf(content(2, "b"), content(null, "a")), true)

    /**
     * Only the title varies here, which lets the upsert test tell the first write from the second.
     */
    private fun pageDetail(id: String, title: String) = PageDetailEntity(id, title, "draft", null, 0, 2, 3, 4, "page",
        null, null, null, null, "u", "c", 7L, "Ann", "ann.png", listOf(content(1, "x")), false)

    private fun tag(id: String, name: String, slug: String) = TagEntity(id, 3, 1, 2, 3, "d", name, slug, "post_tag", null, "u", "c")

    /**
     * Positional arguments for the post entities' constructor, 37 values in its parameter order.
     * Index 14 holds 6_000_000_000L, beyond the Int range. Index 32 holds false, which the
     * post-detail test replaces with null.
     */
    private fun postFields(id: String, title: String): Array<Any?> = arrayOf(id, title, "publish", 1, 2, 3, 4, "post", "slug",
        "desc", "file", "ex", "u", "c", 6_000_000_000L, "Bo", "bo.png", listOf(content(0, "p")), 5, 6, 7, 8, 9, 10, "rel",
        null, FeaturedMedia().also { it.source_file = "m.jpg" }, "open", "9", listOf("ads"), listOf("c1", "c2"), true,
        false, "2024-01-01", listOf("t1"), listOf("a1"), listOf("d1"))

    /**
     * getConstructors returns public constructors in no fixed order, so this relies on the first
     * one taking exactly these 37 values. A count or type mismatch makes newInstance throw
     * IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun post(id: String, title: String) = PostEntity::class.java.constructors[0].newInstance(*postFields(id, title)) as PostEntity

    @Test
    fun pagesRoundTripAndUnreadableAuthorGivesNullAuthor() = runBlocking {
        val author = AuthorData().also { it.name = "Ann"; it.profile_image = "ann.png" }
        // p2 has no author, so its author_data must read back as null rather than as an empty
        // AuthorData.
        dao.insertPages(arrayListOf(page("p1", author), page("p2", null)))

        assertEquals(json(page("p1", author)), json(dao.getPageById("p1").single()))
        // Rows come back in insertion order here, which the [0] and [1] reads below rely on.
        assertEquals(listOf("p1", "p2"), dao.getAllPages().map { it.pageId })
        assertNull(dao.getAllPages()[1].authorData)
        // A null id matches no row and gives an empty list, not an exception.
        assertTrue(dao.getPageById(null).isEmpty())

        // Writes malformed JSON straight into author_data, past the DAO's converters, to see how a
        // corrupt stored value is read.
        database.database.execSQL("UPDATE pages SET author_data = ? WHERE page_id = ?", arrayOf("{not json", "p1"))
        val unreadable = dao.getAllPages()[0]
        // The unreadable column becomes null while the rest of the row still loads, so one bad
        // field does not lose the page.
        assertNull(unreadable.authorData)
        assertEquals("Title p1", unreadable.title)
    }

    @Test
    fun pageDetailUpsertUpdatesOnKeyConflict() = runBlocking {
        dao.upsertPageDetail(pageDetail("d1", "First"))
        // Same key d1 twice: the single row read back carries the second title, so the upsert
        // updated rather than adding a row or failing.
        dao.upsertPageDetail(pageDetail("d1", "Second"))

        assertEquals(json(listOf(pageDetail("d1", "Second"))), json(dao.getPageDetailById("d1")))
    }

    @Test
    fun categoriesRoundTripContentAndImage() = runBlocking {
        val image = Image().also { it.source_file = "cat.png" }
        val category = CategoryEntity("k1", 5, 1, 2, 3, content(4, "intro"), "News", "news", "category", "0", image,
            "f", 1, null, "u", "c")
        dao.insertCategories(arrayListOf(category, CategoryEntity("k2", 0, 1, 2, 3, null, "Empty", "empty", "category",
            null, null, null, 0, null, null, null)))

        val read = dao.getAllCategories()
        assertEquals(json(category), json(read[0]))
        assertNull(read[1].content)
        assertNull(read[1].image)
    }

    @Test
    fun tagsMatchNameOrSlugWithLimitAndOffset() = runBlocking {
        dao.insertTags(arrayListOf(tag("t1", "Kotlin", "kt"), tag("t2", "Coroutines", "kotlin-coroutines"), tag("t3", "Java", "java")))
        // Re-inserting t3 replaces its row, so the old name Java and slug java match nothing
        // afterwards.
        dao.insertTags(arrayListOf(tag("t3", "Jakarta", "jakarta")))

        // The search ignores case and checks both columns: KOTLIN matches t1 by its name Kotlin
        // and t2 by its slug kotlin-coroutines.
        assertEquals(listOf("t1", "t2"), dao.searchTags("KOTLIN").map { it.tagId })
        assertEquals(json(listOf(tag("t3", "Jakarta", "jakarta"))), json(dao.searchTags("jak")))
        assertTrue(dao.searchTags("java").isEmpty())
        // The first argument, 1, is the page size and the second is the offset. Offsets 0, 1 and 2
        // over the two kotlin matches give t1, then t2, then an empty page.
        val pages = listOf(0, 1, 2).map { offset -> dao.searchTagsPaged(1, offset, "kotlin").map { it.tagId } }
        assertEquals(listOf(listOf("t1"), listOf("t2"), emptyList()), pages)
    }

    @Test
    fun postsRoundTripAndRawQueryReadsAnySubsetOfColumns() = runBlocking {
        dao.insertPosts(arrayListOf(post("s1", "Hello"), post("s2", "Other")))

        assertEquals(json(post("s1", "Hello")), json(dao.getPostById("s1").single()))

        // Only three columns are selected. Argument indexes start at 1, so bindString(1, ...)
        // fills the single ?.
        val query = RoomSQLiteQuery.acquire(1, "SELECT post_id, title, author_user_id FROM posts WHERE post_id = ?")
        query.bindString(1, "s2")
        val partial = dao.queryPosts(query).single()
        assertEquals("Other", partial.title)
        assertEquals(6_000_000_000L, partial.authorUserId)
        // Columns the query did not select fall back to the entity's defaults: 0 for level, null
        // for content and publishedImmediate, and false for isFeatured.
        assertEquals(0, partial.level)
        assertNull(partial.content)
        assertNull(partial.publishedImmediate)
        assertEquals(false, partial.isFeatured)
    }

    @Test
    fun postDetailUpsertRewritesTheRow() = runBlocking {
        // With index 32 nulled, the first stored row has no publishedImmediate.
        val first = postFields("s1", "First").also { it[32] = null }
        dao.upsertPostDetail(PostDetailEntity::class.java.constructors[0].newInstance(*first) as PostDetailEntity)
        assertNull(dao.getPostDetailById("s1").single().publishedImmediate)

        // Same id, a new title and index 32 back to false; the full JSON match shows the upsert
        // rewrote every column.
        val second = PostDetailEntity::class.java.constructors[0].newInstance(*postFields("s1", "Second")) as PostDetailEntity
        dao.upsertPostDetail(second)
        assertEquals(json(listOf(second)), json(dao.getPostDetailById("s1")))
    }

    @Test
    fun attributesUpsertAndRefreshDropsCachedRows() = runBlocking {
        dao.insertAttributes(listOf(AttributeEntity("a1", "Size", "ruler", listOf("S", "M")), AttributeEntity("a2", "Color", null, emptyList())))
        // Re-inserting a1 replaces its values S, M with L instead of merging them.
        dao.insertAttributes(listOf(AttributeEntity("a1", "Size", "ruler", listOf("L"))))

        // a2's empty list must come back as an empty list, since Gson writes [] for it but would
        // omit a null.
        assertEquals(json(listOf(AttributeEntity("a1", "Size", "ruler", listOf("L")), AttributeEntity("a2", "Color", null, emptyList()))),
            json(dao.getAllAttributes()))

        // After refresh() the stored attributes are gone, so attribute rows do not outlive it.
        database.refresh()
        assertTrue(dao.getAllAttributes().isEmpty())
    }
}
