/*
 * Persists one piece of equipment with a name, a thumbnail URL, and a category kept as its
 * EquipmentCategory text.
 */
package com.ralnevik.workoutapp.data.model;

import io.realm.RealmObject;

public class Equipment extends RealmObject {
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String CATEGORY = "category";
    public static final String THUMBNAIL_URL = "thumbnailUrl";

    private String id;

    private String name;

    private String category;

    private String thumbnailUrl;

    public Equipment() {}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Because convert is a plain map lookup, null or unmatched text returns null. For example
     * "bars" gives BARS, but "Bars" gives null.
     */
    public EquipmentCategory getCategory() {
        return EquipmentCategory.convert(category);
    }

    /**
     * Null is accepted and stored as null, which getCategory maps back to null.
     */
    public void setCategory(EquipmentCategory category) {
        if (category != null) {
            this.category = category.toString();
        } else {
            this.category = null;
        }
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
