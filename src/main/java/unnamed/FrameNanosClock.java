/*
 * Lets suspended callers wait for the next frame time. i queues a FrameAwaiter that pairs the
 * onFrame function with the caller's continuation, and sendFrame runs each queued onFrame with the
 * frame time in nanoseconds and resumes its caller with the result. A registration into an empty
 * queue calls requestFrame, outside the lock, to ask for a frame. Every list access goes through
 * lock, while awaiterCount mirrors whether the queue is non-empty so hasAwaiters can read it
 * without the lock. failAwaiters makes a failure sticky: queued callers and all later callers
 * resume with that error.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FrameNanosClock implements un4 {
   /**
    * Queue that i adds to; sendFrame swaps it with spareAwaiters, which stays empty between
    * frames.
    */
   public List<FrameNanosClock.FrameAwaiter<?>> awaiters;
   public final zo awaiterCount;
   /**
    * First error passed to failAwaiters; once it is set, i fails callers at once instead of
    * queueing them.
    */
   public Throwable failure;
   public final Object lock;
   public final Function0<qe8> requestFrame;
   public List<FrameNanosClock.FrameAwaiter<?>> spareAwaiters;

   public FrameNanosClock(Function0<qe8> requestFrame) {
      this.requestFrame = requestFrame;
      this.lock = new Object();
      this.awaiters = new ArrayList();
      this.spareAwaiters = new ArrayList();
      this.awaiterCount = new zo(0);
   }

   @Override
   public <R> R o(R initial, lr2<? super R, ? super u41.b, ? extends R> operation) {
      return un4.a.a(this, initial, operation);
   }

   public static final void notifyFailure(FrameNanosClock clock, Throwable error) {
      clock.failAwaiters(error);
   }

   @Override
   public <E extends u41.b> E d(u41.c<E> key) {
      return un4.a.b(this, key);
   }

   @Override
   public u41.c getKey() {
      return tn4.a(this);
   }

   @Override
   public <R> Object i(xq2<? super Long, ? extends R> onFrame, u31<? super R> continuation) {
      w70 cancellable = new w70<>(cm3.c(continuation), 1);
      cancellable.B();
      FrameNanosClock.FrameAwaiter awaiter = new FrameNanosClock.FrameAwaiter<>(onFrame, cancellable);
      Object monitor = FrameNanosClock.getLock(this);
      register: {
         boolean wasEmpty;
         synchronized (monitor) {
            // With a failure recorded, the caller resumes with that error right away; the awaiter
            // is not queued, no cancel handler is installed and no frame is requested.
            Throwable failure = FrameNanosClock.getFailure(this);
            if (failure != null) {
               pp6.a companion = pp6.z;
               cancellable.resumeWith(pp6.b(up6.a(failure)));
               break register;
            }
            // Only the change from empty to non-empty sets the counter and triggers requestFrame
            // below, so many callers between two frames cause a single request.
            wasEmpty = ((Collection) FrameNanosClock.getAwaiters(this)).isEmpty();
            FrameNanosClock.getAwaiters(this).add(awaiter);
            if (wasEmpty) {
               FrameNanosClock.getAwaiterCount(this).set(1);
            }
         }

         // Removes the awaiter again when the continuation is cancelled
         final class AwaiterCanceller extends bv3 implements xq2 {
            public AwaiterCanceller() {
               super(1);
            }

            public final void invoke(Throwable cause) {
               Object lock = FrameNanosClock.getLock(FrameNanosClock.this);
               FrameNanosClock clock = FrameNanosClock.this;
               FrameNanosClock.FrameAwaiter<R> target = awaiter;
               synchronized (lock) {
                  FrameNanosClock.getAwaiters(clock).remove(target);
                  if (FrameNanosClock.getAwaiters(clock).isEmpty()) {
                     FrameNanosClock.getAwaiterCount(clock).set(0);
                  }
                  qe8 unit = qe8.a;
               }
            }

            @Override
            public Object invoke(Object cause) {
               invoke((Throwable) cause);
               return qe8.a;
            }
         }

         // Installed after the lock is released; the handler takes the lock itself to drop the
         // awaiter, and it resets the counter to 0 once the queue is empty.
         cancellable.w(new AwaiterCanceller());
         if (wasEmpty && FrameNanosClock.getRequestFrame(this) != null) {
            try {
               // If requestFrame throws, failAwaiters records the error and resumes every queued
               // caller with it, including this one.
               FrameNanosClock.getRequestFrame(this).invoke();
            } catch (Throwable error) {
               FrameNanosClock.notifyFailure(this, error);
            }
         }
      }

      Object result = cancellable.u();
      if (result == dm3.f()) {
         de1.c(continuation);
      }

      return result;
   }

   public static final Throwable getFailure(FrameNanosClock clock) {
      return clock.failure;
   }

   public static final List getAwaiters(FrameNanosClock clock) {
      return clock.awaiters;
   }

   public static final zo getAwaiterCount(FrameNanosClock clock) {
      return clock.awaiterCount;
   }

   public static final Object getLock(FrameNanosClock clock) {
      return clock.lock;
   }

   public static final Function0 getRequestFrame(FrameNanosClock clock) {
      return clock.requestFrame;
   }

   public final void failAwaiters(Throwable cause) {
      synchronized (this.lock) {
         // Only the first failure is kept; later calls leave the state and the queue untouched.
         if (this.failure == null) {
            this.failure = cause;
            List currentAwaiters = this.awaiters;
            int size = currentAwaiters.size();

            for (int index = 0; index < size; ++index) {
               u31 awaiterContinuation = ((FrameNanosClock.FrameAwaiter) currentAwaiters.get(index)).getContinuation();
               pp6.a companion = pp6.z;
               awaiterContinuation.resumeWith(pp6.b(up6.a(cause)));
            }

            this.awaiters.clear();
            this.awaiterCount.set(0);
            qe8 unit = qe8.a;
            return;
         }
      }
   }

   public final boolean hasAwaiters() {
      return this.awaiterCount.get() != 0;
   }

   public final void sendFrame(long frameTimeNanos) {
      synchronized (this.lock) {
         List currentAwaiters = this.awaiters;
         // After the swap, an onFrame that registers again on this thread (the lock is reentrant)
         // lands in the fresh queue and waits for the next frame. It does not join this loop,
         // whose size was read up front.
         this.awaiters = this.spareAwaiters;
         this.spareAwaiters = currentAwaiters;
         this.awaiterCount.set(0);

         int size = currentAwaiters.size();

         for (int index = 0; index < size; ++index) {
            ((FrameNanosClock.FrameAwaiter) currentAwaiters.get(index)).resumeWithFrame(frameTimeNanos);
         }

         // Clearing leaves this list empty for its next turn as the spare.
         currentAwaiters.clear();
         qe8 unit = qe8.a;
      }
   }

   @Override
   public u41 p(u41.c<?> key) {
      return un4.a.c(this, key);
   }

   @Override
   public u41 q0(u41 context) {
      return un4.a.d(this, context);
   }

   public static final class FrameAwaiter<R> {
      public final u31<R> continuation;
      public final xq2<Long, R> onFrame;

      public FrameAwaiter(xq2<? super Long, ? extends R> onFrame, u31<? super R> continuation) {
         this.onFrame = (xq2<Long, R>) onFrame;
         this.continuation = (u31<R>) continuation;
      }

      public final u31<R> getContinuation() {
         return this.continuation;
      }

      /**
       * An error thrown by onFrame resumes only this caller with that error, so the loop in
       * sendFrame still reaches the remaining awaiters.
       */
      public final void resumeWithFrame(long frameTimeNanos) {
         u31<R> target = this.continuation;

         Object result;
         try {
            pp6.a companion = pp6.z;
            result = pp6.b(this.onFrame.invoke(frameTimeNanos));
         } catch (Throwable error) {
            pp6.a companion = pp6.z;
            result = pp6.b(up6.a(error));
         }

         target.resumeWith(result);
      }
   }
}
