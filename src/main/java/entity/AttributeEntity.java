/*
 * Immutable attribute record set once by its constructor; values keeps the caller's list
 * reference, so later changes to that list show through.
 */
package entity;

import java.util.List;

/** A row of the attributes table (key id). */
public final class AttributeEntity {
    public final String id;
    public final String label;
    public final String iconName;
    public final List<String> values;

    public AttributeEntity(String id, String label, String iconName, List<String> values) {
        this.id = id;
        this.label = label;
        this.iconName = iconName;
        this.values = values;
    }
}
