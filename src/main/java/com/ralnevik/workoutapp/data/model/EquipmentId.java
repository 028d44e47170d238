/*
 * Gives each named equipment item its stored text id through getId. A constant's name and its id
 * do not always match, as with FLAT_BENCH, whose id is equipment-bench, or LEG_PRESS_MACHINE,
 * whose id is equipment-leg-press.
 */
package com.ralnevik.workoutapp.data.model;

/**
 * Ids of the stored equipment items that code refers to by name; they match the ids of the
 * bundled exercise data.
 */
public enum EquipmentId {
    AB_WHEEL("equipment-ab-wheel"),
    ADJUSTABLE_CABLE_MACHINE("equipment-cable-machine"),
    BARBELLS("equipment-barbell"),
    BOSU_BALL("equipment-bosu-ball"),
    CABLE_LAT_PULLDOWN_MACHINE("equipment-cable-lat-pulldown-machine"),
    CABLE_ROW_MACHINE("equipment-cable-row-machine"),
    DIP_BAR("equipment-dip-bar"),
    DUMBBELLS("equipment-dumbbell"),
    EXERCISE_BALL("equipment-exercise-ball"),
    EZ_BAR("equipment-ez-bar"),
    FLAT_BENCH("equipment-bench"),
    HYPEREXTENSION_BENCH("equipment-hyperextension-bench"),
    INCLINE_BENCH("equipment-incline-bench"),
    KETTLEBELLS("equipment-kettlebell"),
    LANDMINE("equipment-landmine"),
    LEG_EXTENSION_MACHINE("equipment-leg-extension-machine"),
    LEG_PRESS_MACHINE("equipment-leg-press"),
    MEDICINE_BALL("equipment-medicine-ball"),
    PULL_UP_BAR("equipment-pull-up-bar"),
    RESISTANCE_BANDS("equipment-resistance-bands"),
    SEATED_LEG_CURL_MACHINE("equipment-seated-leg-curl-machine"),
    SMITH_MACHINE("equipment-smith-machine"),
    TRX("equipment-trx"),
    WEIGHT_PLATES("equipment-weight-plates");

    /**
     * Match stored equipment by this id, not by the constant's name, since the two differ for
     * several items.
     */
    private final String id;

    EquipmentId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
