/*
 * Suspends the current coroutine for a duration and resumes it through the Delay found in its
 * context. delay converts the duration with toDelayNanos and passes it to delayNanos. delayNanos
 * returns at once for non-positive values; otherwise it schedules a resume on a cancellable
 * continuation.
 */
package unnamed;

public final class CoroutineDelayUtils {
    public static final long toDelayNanos(long j) {
        // A positive duration gets 999,999 ns added before conversion. Zero and negative durations
        // map to 0, so no suspension happens.
        boolean positive = DurationKt.isPositive(j);
        if (positive) {
            return DurationKt.toLong(DurationKt.plus(j, DurationConversions.toDuration(999999L, DurationUnit.NANOSECONDS)));
        }
        if (!positive) {
            return 0L;
        }
        Assertions.unreachable();
        return 0L;
    }

    public static final Delay getDelay(CoroutineContext coroutineContext) {
        CoroutineContext.Element element = coroutineContext.get(ContinuationInterceptor.Key);
        Delay delay = element instanceof Delay ? (Delay) element : null;
        // Uses the context's interceptor when it implements Delay, and the default delay
        // otherwise.
        return delay == null ? DefaultExecutor.getDefaultDelay() : delay;
    }

    public static final Object delay(long j, Continuation<? super UnitResult> continuation) {
        Object delayNanos = delayNanos(toDelayNanos(j), continuation);
        return delayNanos == IntrinsicsJvm.getCOROUTINE_SUSPENDED() ? delayNanos : UnitResult.INSTANCE;
    }

    public static final Object delayNanos(long j, Continuation<? super UnitResult> continuation) {
        if (j <= 0) {
            return UnitResult.INSTANCE;
        }
        CancellableContinuation cancellableContinuation = new CancellableContinuation(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        // Long.MAX_VALUE schedules no resume, so the coroutine stays suspended until it is
        // cancelled or resumed elsewhere.
        if (j < Long.MAX_VALUE) {
            getDelay(cancellableContinuation.getContext()).scheduleResumeAfterDelay(j, cancellableContinuation);
        }
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsJvm.getCOROUTINE_SUSPENDED()) {
            DebugProbes.probeCoroutineSuspended(continuation);
        }
        return result == IntrinsicsJvm.getCOROUTINE_SUSPENDED() ? result : UnitResult.INSTANCE;
    }
}
