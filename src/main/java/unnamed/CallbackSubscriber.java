/*
 * Adapts three callbacks to a Subscriber: each onNext value goes to nextAction, the onError
 * throwable to errorAction and onCompleted to completeAction, with no state, filtering or null
 * checks between them.
 */
package unnamed;

public final class CallbackSubscriber<T> extends Subscriber<T> {
    public final Callback3<? super T> nextAction;
    public final Callback3<Throwable> errorAction;
    public final Action completeAction;

    public CallbackSubscriber(Callback3<? super T> nextAction, Callback3<Throwable> errorAction,
            Action completeAction) {
        this.nextAction = nextAction;
        this.errorAction = errorAction;
        this.completeAction = completeAction;
    }

    @Override
    public void onNext(T value) {
        nextAction.call(value);
    }

    @Override
    public void onCompleted() {
        completeAction.call();
    }

    @Override
    public void onError(Throwable e) {
        errorAction.call(e);
    }
}
