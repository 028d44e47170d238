/*
 * Thin static pass-throughs to coroutine builders. Each method forwards its arguments unchanged to
 * CoroutineLaunchers or BlockingBuilders and returns that call's result. The $default variants
 * also pass their mask and handler along, which leaves it to the callee to decide which omitted
 * arguments take their defaults.
 */
package unnamed;

public final class CoroutineBuilders {
    /**
     * Returns Object rather than T because it follows the compiled form of a suspending call; the
     * continuation carries the caller that awaits the result.
     */
    public static final <T extends Object> Object withContextScope(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        return CoroutineLaunchers.withContext(context, block, continuation);
    }
    
    public static final <T extends Object> Deferred<T> startAsync(CoroutineScope $this$startAsync, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return CoroutineLaunchers.async($this$startAsync, context, start, block);
    }
    
    /**
     * Unlike startAsync, this variant takes raw types plus the mask and handler, so callers can
     * leave out context or start and let async$default fill them in.
     */
    public static Deferred startAsync$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object handler) {
        return CoroutineLaunchers.async$default(scope, context, start, block, mask, handler);
    }
    
    public static final Job launchJob(CoroutineScope $this$launchJob, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return CoroutineLaunchers.launch($this$launchJob, context, start, block);
    }
    
    public static Job launchJob$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object handler) {
        return CoroutineLaunchers.launch$default(scope, context, start, block, mask, handler);
    }
    
    /**
     * Returns the block's result as T straight to the caller, with no continuation parameter.
     */
    public static final <T extends Object> T runBlockingWait(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return BlockingBuilders.runBlocking(context, block);
    }
    
    public static Object runBlockingWait$default(CoroutineContext context, Function2 block, int mask, Object handler) {
        return BlockingBuilders.runBlocking$default(context, block, mask, handler);
    }
}
