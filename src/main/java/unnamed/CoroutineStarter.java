/*
 * Starts a suspendable two-argument function with a receiver value, then either hands its outcome
 * to a continuation or returns it directly. startCoroutine wraps the continuation with a probe,
 * switches the thread context around the call, and resumes the wrapper with the value or the
 * caught exception. The two startOrReturn variants pass the scope itself as the continuation and
 * settle a finished result through makeCompletingOnce. They return the suspension marker when the
 * function suspended or the scope still waits for children.
 */
package unnamed;

public final class CoroutineStarter {
    public static final <R, T> void startCoroutine(final TwoArgFunction<? super R, ? super Resumable<? super T>, ?> function2, final R r, final Resumable<? super T> continuation) {
        // Every outcome below is delivered to this probed wrapper, not to the raw continuation.
        final Resumable completion = CoroutineProbes.probeCreated(continuation);
        Object result;
        try {
            final ResumableContext context = continuation.getContext();
            // Installs the continuation's context on the current thread; the token c must go back
            // to restore, which the finally block does even when the call throws.
            final Object c = ThreadContexts.update(context, null);
            try {
                // Functions of type ResumableBase are invoked directly after their arity is
                // checked as 2; any other function goes through invokeWrapped.
                if (function2 instanceof ResumableBase) {
                    result = ((TwoArgFunction) ArityChecks.checkArity(function2, 2)).invoke(r, completion);
                }
                else {
                    result = SuspendCalls.invokeWrapped(function2, r, completion);
                }
            } finally {
                ThreadContexts.restore(context, c);
            }
        } catch (Throwable e) {
            // A throw from the call or the context switch becomes a failure outcome on the
            // completion instead of reaching the caller.
            completion.resumeWith(Outcome.of(Outcomes.failure(e)));
            return;
        }
        // The suspended marker means no result is ready yet, so only a ready value resumes the
        // completion here.
        if (result != SuspendMarkers.suspended()) {
            completion.resumeWith(Outcome.of(result));
        }
    }

    public static final <T, R> Object startOrReturn(final ScopedTask<? super T> scope, final R r, final TwoArgFunction<? super R, ? super Resumable<? super T>, ?> function2) {
        try {
            Object result;
            try {
                if (function2 instanceof ResumableBase) {
                    result = ((TwoArgFunction) ArityChecks.checkArity(function2, 2)).invoke(r, scope);
                }
                else {
                    result = SuspendCalls.invokeWrapped(function2, r, scope);
                }
            } catch (Throwable e) {
                // The exception is wrapped as a FailedState so that it is settled by
                // makeCompletingOnce like any other result.
                result = new FailedState(e, false, 2, null);
            }
            Object returned;
            if (result == SuspendMarkers.suspended()) {
                returned = SuspendMarkers.suspended();
            } else {
                // makeCompletingOnce settles the scope's final state; COMPLETING_WAITING_CHILDREN
                // means children are still running, so the caller sees suspension.
                final Object state = scope.makeCompletingOnce(result);
                if (state == JobStates.COMPLETING_WAITING_CHILDREN) {
                    returned = SuspendMarkers.suspended();
                } else {
                    if (state instanceof FailedState) {
                        // A failed final state surfaces to the caller as its cause.
                        throw ((FailedState) state).cause;
                    }
                    // Any other final state is unboxed into the plain result value.
                    returned = JobStates.unbox(state);
                }
            }
            return returned;
        } catch (Throwable thrown) {
            // Whatever escaped, checked or not, is rethrown without wrapping.
            throw sneakyRethrow(thrown);
        }
    }

    // Like startOrReturn, but a timeout of this scope itself yields the failed result instead of rethrowing
    public static final <T, R> Object startOrReturnIgnoringTimeout(final ScopedTask<? super T> scope, final R r, final TwoArgFunction<? super R, ? super Resumable<? super T>, ?> function2) {
        try {
            Object result;
            try {
                if (function2 instanceof ResumableBase) {
                    result = ((TwoArgFunction) ArityChecks.checkArity(function2, 2)).invoke(r, scope);
                }
                else {
                    result = SuspendCalls.invokeWrapped(function2, r, scope);
                }
            } catch (Throwable e) {
                result = new FailedState(e, false, 2, null);
            }
            if (result == SuspendMarkers.suspended()) {
                result = SuspendMarkers.suspended();
            } else {
                final Object state = scope.makeCompletingOnce(result);
                if (state == JobStates.COMPLETING_WAITING_CHILDREN) {
                    result = SuspendMarkers.suspended();
                } else if (state instanceof FailedState) {
                    final Throwable cause = ((FailedState) state).cause;
                    // A failure is rethrown unless its cause is a TimeoutFailure whose owner is
                    // this very scope; a timeout owned by another scope is still thrown.
                    if (!(cause instanceof TimeoutFailure) || ((TimeoutFailure) cause).owner != scope) {
                        throw cause;
                    }
                    // For this scope's own timeout, an exception the function threw still wins;
                    // otherwise the function's raw result is returned, not the unboxed state.
                    if (result instanceof FailedState) {
                        throw ((FailedState) result).cause;
                    }
                } else {
                    result = JobStates.unbox(state);
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable passes through; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
