/*
 * Wraps each observer so that events pass through until disposal, and disposal of the upstream
 * runs on the given scheduler. Subscription to the source happens on the caller's thread. An
 * AtomicBoolean inside the wrapper records disposal; once it is set, values and completion are
 * dropped and errors go to RxPlugins.onError.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SubscribeOnObservable<T> extends AbstractObservable<T, T> {
    public final Scheduler scheduler;

    public SubscribeOnObservable(UpstreamObservable<T> upstream, Scheduler scheduler) {
        super(upstream);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // The scheduler is not used for subscribing; the wrapper uses it only for disposal.
        source.subscribe(new SubscribeOnObserver<>(observer, this.scheduler));
    }

    public static final class SubscribeOnObserver<T>
            extends AtomicBoolean
            implements Observer<T>, Disposable2 {
        public final Observer<? super T> downstream;
        public Disposable2 upstream;
        public final Scheduler scheduler;

        public SubscribeOnObserver(Observer<? super T> observer, Scheduler scheduler) {
            this.downstream = observer;
            this.scheduler = scheduler;
        }

        @Override
        public void onNext(T t) {
            if (!this.get()) {
                this.downstream.onNext(t);
            }
        }

        @Override
        public void onComplete() {
            if (!this.get()) {
                this.downstream.onComplete();
            }
        }

        @Override
        public void onSubscribe(Disposable2 disposable) {
            // Only an upstream accepted by DisposableHelper.validate is stored, and downstream
            // then receives this wrapper as its disposable, so downstream disposal goes through
            // dispose below.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        // Disposes the upstream on the scheduler, only once
        @Override
        public void dispose() {
            if (compareAndSet(false, true))
                this.scheduler.scheduleDirect(new DisposeTask());
        }

        @Override
        public void onError(Throwable th) {
            if (this.get()) {
                // Errors arriving after disposal go to the global handler instead of downstream.
                RxPlugins.onError(th);
                return;
            }
            this.downstream.onError(th);
        }

        public final class DisposeTask
                implements Runnable {
            @Override
            public void run() {
                SubscribeOnObserver.this.upstream.dispose();
            }
        }
    }
}
