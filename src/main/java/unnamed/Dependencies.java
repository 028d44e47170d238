/*
 * Holds two flag suppliers, a preference store and a settings supplier that other code reads
 * through the getters. The masked constructor builds any omitted one from the application context
 * and scheduler, then hands all four to the main constructor.
 */
package unnamed;

import android.content.Context;

public final class Dependencies {
    public final Supplier<Boolean> firstFlag;
    public final Preferences store;
    public final Supplier<Settings> settingsProvider;
    public final Supplier<Boolean> secondFlag;

    public final Supplier<Boolean> getFirstFlag() {
        return this.firstFlag;
    }

    public final Preferences getStore() {
        return this.store;
    }

    public final Supplier<Settings> getSettingsProvider() {
        return this.settingsProvider;
    }

    public final Supplier<Boolean> getSecondFlag() {
        return this.secondFlag;
    }

    /**
     * Context and scheduler are not stored here; syncFlag lands in settingsProvider and setting
     * lands in secondFlag.
     */
    public Dependencies(Context context, Scheduler2 scheduler, Supplier<Boolean> settingsFlag, Preferences store, Supplier<Settings> syncFlag, Supplier<Boolean> setting) {
        super();
        this.firstFlag = settingsFlag;
        this.store = store;
        this.settingsProvider = syncFlag;
        this.secondFlag = setting;
    }

    // Bits of mask select the default for the matching argument.
    public Dependencies(Context context, Scheduler2 scheduler, Supplier settingsFlag, Preferences store, Supplier syncFlag, Supplier setting, int mask, ConstructorMarker marker) {
        // The four optional arguments use bits 4, 8, 16 and 32. For example, mask 12 builds a new
        // FileStore and a new Preferences, while the two remaining suppliers pass through
        // unchanged.
        this(context, scheduler,
                (mask & 4) != 0 ? (Supplier)(new FileStore(context.getApplicationContext(), scheduler)) : settingsFlag,
                (mask & 8) != 0 ? new Preferences(context.getApplicationContext(), scheduler) : store,
                (mask & 16) != 0 ? SettingsFactory.create(context.getApplicationContext(), scheduler) : syncFlag,
                (mask & 32) != 0 ? (Supplier)(new SharedSettings(context.getApplicationContext(), scheduler)) : setting);
    }
}
