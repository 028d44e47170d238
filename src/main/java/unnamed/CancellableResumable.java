/*
 * Declares a resumable continuation that can also be cancelled, queried for its state and resumed
 * with a cancellation handler. It also has a helper for cancel calls made with default arguments.
 */
package unnamed;

public interface CancellableResumable<T> extends Resumable<T> {
   void resume(T value, ThrowableHandler<? super Throwable, UnitValue> onCancellation);

   void completeResume(Object token);

   boolean isActive();

   void invokeOnCancellation(ThrowableHandler<? super Throwable, UnitValue> handler);

   boolean isCompleted();

   boolean cancel(Throwable cause);

   void resumeUndispatched(TaskDispatcher dispatcher, T value);

   Object tryResume(T value, Object idempotent, ThrowableHandler<? super Throwable, UnitValue> onCancellation);

   final class CancellableResumableDefaults {
      /**
       * Bit 0 of defaults marks the cause as omitted, so cancel gets null. For example, defaults 1
       * passes null and defaults 0 passes cause. A non-null superMarker is refused.
       */
      public static boolean cancelDefault(CancellableResumable target, Throwable cause, int defaults, Object superMarker) {
         if (superMarker == null) {
            return target.cancel((defaults & 1) != 0 ? null : cause);
         }
         UnsupportedFeatures.fail("Super calls with default arguments not supported in this target, function: cancel");
         return false;
      }
   }
}
