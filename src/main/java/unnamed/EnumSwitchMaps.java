/*
 * Builds lookup tables from enum ordinal to small case numbers, used by switches over
 * Consent.Status, Consent.Type and LogLevel. Each array is sized to its enum's constant count and
 * filled once in the static initializer. Any slot that is not assigned stays 0.
 */
package unnamed;

// Ordinal lookup tables for switches over these enums.
public final class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$Consent$Status = new int[Consent.Status.values().length];
    public static final int[] $SwitchMap$unnamed$Consent$Type;
    public static final int[] $SwitchMap$unnamed$LogLevel;

    static {
        // For example, DENIED's slot holds 1 and GRANTED's holds 2, and every other Status ordinal
        // reads 0. Each assignment has its own catch, so a constant that cannot be resolved leaves
        // only its own slot at 0 and the rest are still filled.
        try {
            $SwitchMap$unnamed$Consent$Status[Consent.Status.DENIED.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$unnamed$Consent$Status[Consent.Status.GRANTED.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        // The numbering restarts at 1 for each table.
        $SwitchMap$unnamed$Consent$Type = new int[Consent.Type.values().length];
        try {
            $SwitchMap$unnamed$Consent$Type[Consent.Type.AD_STORAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$unnamed$Consent$Type[Consent.Type.ANALYTICS_STORAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$unnamed$Consent$Type[Consent.Type.AD_USER_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$unnamed$Consent$Type[Consent.Type.AD_PERSONALIZATION.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$unnamed$LogLevel = new int[LogLevel.values().length];
        try {
            $SwitchMap$unnamed$LogLevel[LogLevel.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$unnamed$LogLevel[LogLevel.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$unnamed$LogLevel[LogLevel.WARN.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            $SwitchMap$unnamed$LogLevel[LogLevel.VERBOSE.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
    }
}
