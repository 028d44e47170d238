/*
 * Realm record for a piece of equipment with a name, a thumbnail URL and a category. The category
 * is stored as text and converted to EquipmentCategory when read.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import com.ralnevik.workoutapp.common.domain.model.EquipmentCategory;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Equipment extends RealmObject {

    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String THUMBNAIL_URL = "thumbnailUrl";
    public static final String CATEGORY = "category";

    @PrimaryKey
    private String id;
    private String name;
    private String thumbnailUrl;
    /**
     * Holds EquipmentCategory.toString() output or null; getCategory passes it to
     * EquipmentCategory.convert.
     */
    private String category;

    public EquipmentCategory getCategory() {
        return EquipmentCategory.convert(category);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * Unlike the enum setters in the other models, this accepts null and clears the stored
     * category.
     */
    public void setCategory(EquipmentCategory category) {
        if (category != null) {
            this.category = category.toString();
        } else {
            this.category = null;
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
