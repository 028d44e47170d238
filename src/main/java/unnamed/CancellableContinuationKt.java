/*
 * Helpers for cancellable continuations: getOrCreate reuses or builds a
 * CancellableContinuationImpl around a delegate, and cancellation handlers are installed only on
 * that implementation, with invokeOnCancellation first wrapping the callback in InvokeOnCancel.
 */
package unnamed;

public final class CancellableContinuationKt {
   public static final void invokeOnCancellation(CancellableContinuation<?> continuation, CancellationCallback handler) {
      installCancelHandler(continuation, new InvokeOnCancel(handler));
   }

   public static final <T> CancellableContinuationImpl<T> getOrCreateCancellableContinuation(Continuation<? super T> delegate) {
      CancellableContinuationImpl result;
      if(delegate instanceof DispatchedContinuation) {
         CancellableContinuationImpl claimed = ((DispatchedContinuation)delegate).j();
         Object reusable;
         // A claimed continuation is reused only when its O() returns true; a null claim or a
         // false O() falls through to a new instance.
         if(claimed != null) {
            reusable = claimed.O() ? claimed : null;
         } else {
            reusable = null;
         }

         CancellableContinuationImpl existing = (CancellableContinuationImpl)reusable;
         if(existing != null) {
            result = existing;
            return result;
         }

         // Dispatched delegates get 2 as the second constructor argument, and any other delegate
         // gets 1.
         result = new CancellableContinuationImpl<>(delegate, 2);
      } else {
         result = new CancellableContinuationImpl<>(delegate, 1);
      }

      return result;
   }

   public static final <T> void installCancelHandler(CancellableContinuation<? super T> continuation, CancelHandler handler) {
      if(continuation instanceof CancellableContinuationImpl) {
         ((CancellableContinuationImpl)continuation).F(handler);
      } else {
         // Any other CancellableContinuation implementation ends in Errors.fail with this message.
         String message = "third-party implementation of CancellableContinuation is not supported";
         Errors.fail(message);
      }

   }
}
