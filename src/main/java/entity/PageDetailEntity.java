/*
 * Immutable record of one page's detail, with final fields set once by a twenty-argument
 * constructor. It carries the same page fields as PageEntity, except that the author is flattened
 * into authorName and authorProfileImage instead of an AuthorData object, so converting between
 * the two means copying those parts by hand.
 */
package entity;

import app.ixmeto.android.network.response.Content;

import java.util.List;

/** A row of the page_details table (key page_id). */
public final class PageDetailEntity {
    public final String pageId;
    public final String title;
    public final String status;
    public final String parentId;
    public final int level;
    public final int appId;
    public final int userId;
    public final int clientId;
    public final String type;
    public final String slug;
    public final String description;
    public final String sourceFile;
    public final String excerpt;
    public final String updatedAt;
    public final String createdAt;
    /**
     * authorUserId is a long while appId, userId and clientId are ints, so an id above
     * Integer.MAX_VALUE fits only here.
     */
    public final long authorUserId;
    public final String authorName;
    public final String authorProfileImage;
    /**
     * The list reference is stored as given, not copied.
     */
    public final List<Content> content;
    public final boolean isFeatured;

    /**
     * With twenty positional arguments, adjacent ints and long runs of Strings mean a swapped pair
     * still compiles; follow the field order above.
     */
    public PageDetailEntity(String pageId, String title, String status, String parentId, int level, int appId,
            int userId, int clientId, String type, String slug, String description, String sourceFile,
            String excerpt, String updatedAt, String createdAt, long authorUserId, String authorName,
            String authorProfileImage, List<Content> content, boolean isFeatured) {
        this.pageId = pageId;
        this.title = title;
        this.status = status;
        this.parentId = parentId;
        this.level = level;
        this.appId = appId;
        this.userId = userId;
        this.clientId = clientId;
        this.type = type;
        this.slug = slug;
        this.description = description;
        this.sourceFile = sourceFile;
        this.excerpt = excerpt;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
        this.authorUserId = authorUserId;
        this.authorName = authorName;
        this.authorProfileImage = authorProfileImage;
        this.content = content;
        this.isFeatured = isFeatured;
    }
}
