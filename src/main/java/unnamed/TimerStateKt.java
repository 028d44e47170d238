/*
 * Holds a local provider whose default timer state is null, plus a check for whether a timer state
 * has a selection under a given long key.
 */
package unnamed;

public final class TimerStateKt {
    public static final LocalProvider<TimerState> getInstanceHolder() {
        return TimerStateKt.instanceHolder;
    }

    public static final boolean isInRange(TimerState timerState, long j) {
        LongKeyMap<Selection> selections;
        // A null state, null selections or an absent key all give false.
        return (timerState == null || (selections = timerState.getSelections()) == null || !selections.containsKey(j)) ? false : true;
    }

    /**
     * Its default factory is DefaultTimerProvider, which yields null.
     */
    public static final LocalProvider<TimerState> instanceHolder = LocalProviders.createDefault(null, DefaultTimerProvider.INSTANCE, 1, null);
}
