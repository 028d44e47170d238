package com.ralnevik.workoutapp.common.domain.model;

import ia.a_2;
import ia.b_2;

public enum Platform {
    INSTAGRAM ("instagram"),
    TIKTOK ("tiktok"),
    YOUTUBE ("youtube");

    /**
     * Built once from values(), so the entries follow declaration order.
     */
    private static final a_2 $ENTRIES = b_2.a(values());
    private final String value;

    Platform(String value) {
        this.value = value;
    }

    public static a_2<Platform> getEntries() {
        return $ENTRIES;
    }

    /**
     * The lowercase string, not the constant name, is what the value gives out.
     */
    public final String getValue() {
        return value;
    }
}
