/*
 * Maps equipment categories to the lowercase text that Equipment stores, with convert as the
 * reverse lookup.
 */
package com.ralnevik.workoutapp.data.model;

import java.util.HashMap;

public enum EquipmentCategory {
    FREE_WEIGHTS("free_weights"),
    BENCHES("benches"),
    BARS("bars"),
    CABLE_MACHINES("cable_machines"),
    WEIGHT_MACHINES("weight_machines"),
    OTHER("other");

    private final String value;
    private static final HashMap<String, EquipmentCategory> equipmentCategoryMap = new HashMap<>();

    static {
        // Enum constants exist before this loop runs, so every one is registered. Two constants
        // with the same text would leave only the later one.
        for (EquipmentCategory equipmentCategory : EquipmentCategory.values()) {
            equipmentCategoryMap.put(equipmentCategory.value, equipmentCategory);
        }
    }

    public static EquipmentCategory convert(String value) {
        return equipmentCategoryMap.get(value);
    }

    EquipmentCategory(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Returns the stored text, not the constant name, so CABLE_MACHINES is written as
        // "cable_machines".
        return this.value;
    }
}
