/*
 * Builds short debug labels from an object's class name and identity hash code.
 */
package unnamed;

public final class DebugStrings {
    public static final String simpleClassName(final Object o) {
        return o.getClass().getSimpleName();
    }

    public static final String identityHexString(final Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }

    // Falls back to class name and identity hash when toString() throws
    public static final String safeToString(final Resumable<?> continuation) {
        // Dispatched continuations use their own toString.
        if (continuation instanceof DispatchedResumable) {
            return continuation.toString();
        }
        Object result;
        try {
            result = Outcome.of(continuation + "@" + identityHexString(continuation));
        } catch (Throwable e) {
            result = Outcome.of(Outcomes.failure(e));
        }
        // If toString threw, the label falls back to the full class name plus the hex identity
        // hash; for example, a.B with identity hash 255 gives a.B@ff.
        return (String) (Outcome.exceptionOrNull(result) != null
                ? continuation.getClass().getName() + "@" + identityHexString(continuation)
                : result);
    }
}
