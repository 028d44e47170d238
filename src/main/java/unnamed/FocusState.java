/*
 * Focus and content states of an input; allStates returns them in a new array.
 */
package unnamed;

public enum FocusState {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty;

    FocusState() {}

    public static final FocusState[] allStates() {
        return new FocusState[]{Focused, UnfocusedEmpty, UnfocusedNotEmpty};
    }
}
