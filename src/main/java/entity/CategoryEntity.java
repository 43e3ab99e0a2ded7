/*
 * Immutable category record: every field is final and set once by the single constructor, in
 * declaration order. Content and Image are network response types held as they are, not split into
 * separate fields here.
 */
package entity;

import app.ixmeto.android.network.response.Content;
import app.ixmeto.android.network.response.Image;

/** A row of the categories table (key id). */
public final class CategoryEntity {
    public final String id;
    public final int count;
    public final int appId;
    public final int userId;
    public final int clientId;
    public final Content content;
    public final String name;
    public final String slug;
    public final String taxonomy;
    public final String parent;
    public final Image image;
    public final String sourceFile;
    public final int level;
    public final String deletedAt;
    public final String updatedAt;
    public final String createdAt;

    /**
     * Arguments are positional and neighbours share types (four ints after id, runs of Strings),
     * so swapping appId, userId and clientId at a call site still compiles.
     */
    public CategoryEntity(String id, int count, int appId, int userId, int clientId, Content content,
            String name, String slug, String taxonomy, String parent, Image image, String sourceFile,
            int level, String deletedAt, String updatedAt, String createdAt) {
        this.id = id;
        this.count = count;
        this.appId = appId;
        this.userId = userId;
        this.clientId = clientId;
        this.content = content;
        this.name = name;
        this.slug = slug;
        this.taxonomy = taxonomy;
        this.parent = parent;
        this.image = image;
        this.sourceFile = sourceFile;
        this.level = level;
        this.deletedAt = deletedAt;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
    }
}
