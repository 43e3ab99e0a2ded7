/*
 * Immutable record of one row of posts, each final field assigned once by a thirty-seven-argument
 * constructor. It mirrors PostDetailEntity field for field, with the same names, types and order,
 * so either can be built from the other by passing the fields across in the same sequence. List
 * fields store the caller's references, not copies.
 */
package entity;

import app.ixmeto.android.network.response.Content;
import app.ixmeto.android.network.response.FeaturedMedia;

import java.util.List;

/** A row of the posts table (key post_id). */
public final class PostEntity {
    public final String postId;
    public final String title;
    public final String status;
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
     * The author id is a long, while the app, user and client ids are ints.
     */
    public final long authorUserId;
    public final String authorName;
    public final String authorProfileImage;
    public final List<Content> content;
    /**
     * overridePostMasterSettings and the show flags are ints, not booleans; nothing here limits
     * them to particular values.
     */
    public final int overridePostMasterSettings;
    public final int showCategories;
    public final int showTags;
    public final int showAuthor;
    public final int showPublishDate;
    public final int showRelatedPosts;
    public final String relatedTo;
    public final String deletedAt;
    public final FeaturedMedia featuredMedia;
    public final String commentStatus;
    public final String parentId;
    public final List<String> monetization;
    public final List<String> categories;
    /**
     * isFeatured is primitive and always set; publishedImmediate is a boxed Boolean that may be
     * null, which throws NullPointerException if unboxed.
     */
    public final boolean isFeatured;
    public final Boolean publishedImmediate;
    public final String publishedAt;
    public final List<String> tags;
    public final List<String> attributes;
    /**
     * attributesData is a separate list from attributes; nothing here ties their lengths or order
     * together.
     */
    public final List<String> attributesData;

    /**
     * Every argument is positional and neighbouring parameters often share a type, so a shifted
     * argument can compile unnoticed; follow the field order above.
     */
    public PostEntity(String postId, String title, String status, int level, int appId, int userId,
            int clientId, String type, String slug, String description, String sourceFile, String excerpt,
            String updatedAt, String createdAt, long authorUserId, String authorName,
            String authorProfileImage, List<Content> content, int overridePostMasterSettings,
            int showCategories, int showTags, int showAuthor, int showPublishDate, int showRelatedPosts,
            String relatedTo, String deletedAt, FeaturedMedia featuredMedia, String commentStatus,
            String parentId, List<String> monetization, List<String> categories, boolean isFeatured,
            Boolean publishedImmediate, String publishedAt, List<String> tags, List<String> attributes,
            List<String> attributesData) {
        this.postId = postId;
        this.title = title;
        this.status = status;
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
        this.overridePostMasterSettings = overridePostMasterSettings;
        this.showCategories = showCategories;
        this.showTags = showTags;
        this.showAuthor = showAuthor;
        this.showPublishDate = showPublishDate;
        this.showRelatedPosts = showRelatedPosts;
        this.relatedTo = relatedTo;
        this.deletedAt = deletedAt;
        this.featuredMedia = featuredMedia;
        this.commentStatus = commentStatus;
        this.parentId = parentId;
        this.monetization = monetization;
        this.categories = categories;
        this.isFeatured = isFeatured;
        this.publishedImmediate = publishedImmediate;
        this.publishedAt = publishedAt;
        this.tags = tags;
        this.attributes = attributes;
        this.attributesData = attributesData;
    }
}
