/*
 * Describes each filter choice either as a list of equipment ids or as a list of equipment
 * categories, never both. The constructor used decides which side gets filled, and the other side
 * is always an empty array.
 */
package com.ralnevik.workoutapp.data.model;

import com.ralnevik.workoutapp.common.domain.model.EquipmentCategory;

/**
 * An equipment filter choice. An exercise matches when it needs one of the equipment ids or any
 * equipment of one of the categories; BODYWEIGHT has neither and is filtered on its own.
 */
public enum EquipmentOption {
    BARBELLS(new EquipmentId[] {EquipmentId.BARBELLS}),
    DUMBBELLS(new EquipmentId[] {EquipmentId.DUMBBELLS}),
    KETTLEBELLS(new EquipmentId[] {EquipmentId.KETTLEBELLS}),
    CABLE_MACHINES(EquipmentCategory.CABLE_MACHINES),
    WEIGHT_MACHINES(EquipmentCategory.WEIGHT_MACHINES),
    MACHINES(EquipmentCategory.CABLE_MACHINES, EquipmentCategory.WEIGHT_MACHINES),
    RESISTANCE_BANDS(new EquipmentId[] {EquipmentId.RESISTANCE_BANDS}),
    TRX(new EquipmentId[] {EquipmentId.TRX}),
    LANDMINE(new EquipmentId[] {EquipmentId.LANDMINE}),
    BODYWEIGHT(new EquipmentId[0]);

    private final EquipmentId[] equipmentIds;
    private final EquipmentCategory[] categories;

    /**
     * Used by the single-id options and by BODYWEIGHT, whose empty array leaves both getters
     * empty; the categories are set empty here.
     */
    EquipmentOption(EquipmentId[] equipmentIds) {
        this.equipmentIds = equipmentIds;
        this.categories = new EquipmentCategory[0];
    }

    /**
     * This varargs form lets MACHINES pass two categories, CABLE_MACHINES and WEIGHT_MACHINES; the
     * id array is left empty.
     */
    EquipmentOption(EquipmentCategory... categories) {
        this.equipmentIds = new EquipmentId[0];
        this.categories = categories;
    }

    /**
     * Returns the constant's own array, not a copy, so callers must not write into it.
     */
    public EquipmentId[] getEquipmentIds() {
        return equipmentIds;
    }

    public EquipmentCategory[] getCategories() {
        return categories;
    }
}
