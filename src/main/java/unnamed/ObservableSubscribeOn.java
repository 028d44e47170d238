/*
 * Makes the subscription to an upstream source happen on a given Scheduler. The downstream
 * observer gets its Disposable2 at once. The actual subscribe is then run as a task on the
 * scheduler. Events from upstream pass straight through to downstream, and disposal cancels both
 * the scheduled task and the upstream link.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableSubscribeOn<T> extends AbstractObservable<T, T> {

   public final Scheduler scheduler;

   public ObservableSubscribeOn(UpstreamObservable<T> source, Scheduler scheduler) {
      super(source);
      this.scheduler = scheduler;
   }

   @Override
   public void subscribeActual(Observer<? super T> s) {
      final SubscribeObserver<T> sos = new SubscribeObserver<T>(s);

      // Downstream receives its handle before the task is scheduled, so it can dispose even before
      // the upstream subscribe runs.
      s.onSubscribe(sos);

      // The scheduled task's Disposable2 is kept in the observer itself, so disposing the observer
      // can cancel a task that has not yet run.
      sos.setDisposable(scheduler.scheduleDirect(new SubscribeTask(sos)));
   }

   /**
    * This is an inner class so that run can reach the enclosing operator's source and subscribe on
    * whatever thread the scheduler picked.
    */
   public final class SubscribeTask implements Runnable {
      public final SubscribeObserver<T> observer;

      public SubscribeTask(SubscribeObserver<T> observer) {
         this.observer = observer;
      }

      @Override
      public void run() {
         source.subscribe(observer);
      }
   }

   /**
    * Holds two handles: the scheduled task in itself, as an AtomicReference, and the upstream
    * subscription in upstream.
    */
   public static final class SubscribeObserver<T> extends AtomicReference<Disposable2> implements Observer<T>, Disposable2 {

      public final Observer<? super T> downstream;

      public final AtomicReference<Disposable2> upstream;

      public SubscribeObserver(Observer<? super T> downstream) {
         this.downstream = downstream;
         this.upstream = new AtomicReference<Disposable2>();
      }

      @Override
      public void onNext(T t) {
         downstream.onNext(t);
      }

      @Override
      public void onComplete() {
         downstream.onComplete();
      }

      @Override
      public void onSubscribe(Disposable2 d) {
         DisposableHelper.set(upstream, d);
      }

      public void setDisposable(Disposable2 d) {
         DisposableHelper.set(this, d);
      }

      /**
       * Both references are disposed, which covers a dispose that comes before, during or after
       * the upstream subscribe.
       */
      @Override
      public void dispose() {
         DisposableHelper.dispose(upstream);
         DisposableHelper.dispose(this);
      }

      @Override
      public void onError(Throwable e) {
         downstream.onError(e);
      }
   }
}
