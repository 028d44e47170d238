package com.ralnevik.workoutapp.data.model;

import java.util.Locale;

/**
 * Ids of the stored equipment items that code refers to by name; the id is the lowercase constant
 * name.
 */
public enum EquipmentId {
    AB_WHEEL,
    ADJUSTABLE_CABLE_MACHINE,
    BARBELLS,
    BOSU_BALL,
    CABLE_LAT_PULLDOWN_MACHINE,
    CABLE_ROW_MACHINE,
    DIP_BAR,
    DUMBBELLS,
    EXERCISE_BALL,
    EZ_BAR,
    FLAT_BENCH,
    HYPEREXTENSION_BENCH,
    INCLINE_BENCH,
    KETTLEBELLS,
    LANDMINE,
    LEG_EXTENSION_MACHINE,
    LEG_PRESS_MACHINE,
    MEDICINE_BALL,
    PULL_UP_BAR,
    RESISTANCE_BANDS,
    SEATED_LEG_CURL_MACHINE,
    SMITH_MACHINE,
    TRX,
    WEIGHT_PLATES;

    public String getId() {
        return name().toLowerCase(Locale.ROOT);
    }
}
