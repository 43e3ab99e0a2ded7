/*
 * Immutable tag record whose fields follow the column order of the tags table, which is the order
 * TagInsertAdapter binds them in (slots 1-12). tagId and the other Strings may be null and are
 * then stored as NULL; the four ints are primitives and always hold a value.
 */
package entity;

/** A row of the tags table (key tag_id). */
public final class TagEntity {
    public final String tagId;
    public final int count;
    public final int appId;
    public final int userId;
    public final int clientId;
    public final String description;
    public final String name;
    public final String slug;
    public final String taxonomy;
    public final String deletedAt;
    public final String updatedAt;
    public final String createdAt;

    public TagEntity(String tagId, int count, int appId, int userId, int clientId, String description,
            String name, String slug, String taxonomy, String deletedAt, String updatedAt, String createdAt) {
        this.tagId = tagId;
        this.count = count;
        this.appId = appId;
        this.userId = userId;
        this.clientId = clientId;
        this.description = description;
        this.name = name;
        this.slug = slug;
        this.taxonomy = taxonomy;
        this.deletedAt = deletedAt;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
    }
}
