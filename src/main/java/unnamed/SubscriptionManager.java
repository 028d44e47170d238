/*
 * Disposable wrapper around a CompositeSubscription. add rejects null through ArgumentChecks,
 * while unsubscribe and isUnsubscribed simply pass through to the composite.
 */
package unnamed;

public final class SubscriptionManager implements Disposable {

    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Disposable subscription) {
        if (subscription == null) {
            ArgumentChecks.throwIllegalArgument("Subscription can not be null");
            // The return keeps a null out of the composite even if the helper comes back without
            // throwing.
            return;
        }

        subscriptions.add(subscription);
    }


    @Override
    public boolean isUnsubscribed(){
        return subscriptions.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }


}
