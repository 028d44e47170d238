/*
 * Enumerates three platforms, each carrying a fixed lowercase string that getValue returns;
 * getEntries hands out one Kotlin EnumEntries list built once from values().
 */
package com.ralnevik.workoutapp.common.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Platform {
    INSTAGRAM ("instagram"),
    TIKTOK ("tiktok"),
    YOUTUBE ("youtube");

    private static final EnumEntries<Platform> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    Platform(String value) {
        this.value = value;
    }

    public static EnumEntries<Platform> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
