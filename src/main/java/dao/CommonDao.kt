/*
 * Declares the offline store's reads and writes, implemented by CommonDaoImpl over AppDatabase.
 * Inserts take whole lists and the detail tables take single upserts, while lookups by id return
 * lists rather than one entity. Only queryPosts is not suspending, so its caller chooses the
 * thread it runs on.
 */
package dao

import entity.AttributeEntity
import entity.CategoryEntity
import entity.PageDetailEntity
import entity.PageEntity
import entity.PostDetailEntity
import entity.PostEntity
import entity.TagEntity
import androidx.sqlite.db.SupportSQLiteQuery

/** The offline store: pages, page details, categories, tags, posts, post details and attributes. */
interface CommonDao {
    /**
     * limit and offset select a window of the matches: for example, limit 20 with offset 40 asks
     * for the third page of twenty.
     */
    suspend fun searchTagsPaged(limit: Int, offset: Int, search: String): List<TagEntity>

    suspend fun insertPages(list: ArrayList<PageEntity>)

    suspend fun getPostById(postId: String?): List<PostEntity>

    suspend fun upsertPostDetail(postDetail: PostDetailEntity)

    suspend fun getPostDetailById(postId: String?): List<PostDetailEntity>

    suspend fun insertPosts(list: ArrayList<PostEntity>)

    suspend fun getPageById(pageId: String?): List<PageEntity>

    suspend fun searchTags(search: String): List<TagEntity>

    suspend fun getAllCategories(): List<CategoryEntity>

    suspend fun upsertPageDetail(pageDetail: PageDetailEntity)

    suspend fun getPageDetailById(pageId: String?): List<PageDetailEntity>

    /** Any subset of the posts columns; absent ones read as their defaults. */
    fun queryPosts(supportQuery: SupportSQLiteQuery): ArrayList<PostEntity>

    suspend fun getAllPages(): List<PageEntity>

    suspend fun insertCategories(list: ArrayList<CategoryEntity>)

    suspend fun getAllAttributes(): List<AttributeEntity>

    suspend fun insertAttributes(attributes: List<AttributeEntity>)

    suspend fun insertTags(list: ArrayList<TagEntity>)
}
