package unnamed;

public final class ToggleStateKt {
    /**
     * true maps to On and false to Off; no other state results.
     */
    public static final ToggleState toToggleState(boolean z) {
        return z ? ToggleState.On : ToggleState.Off;
    }
}
