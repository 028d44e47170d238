/*
 * Adapts a generic result callback to a billing listener. Each accepted result is cast to the
 * billing result type and delivered with the payload that source returns at that moment.
 */
package unnamed;

public final class PurchaseUpdateConsumer implements ResultConsumer {
	public final BillingResultListener listener;
	public final ResultSource source;

	public PurchaseUpdateConsumer(BillingResultListener listener, ResultSource source) {
		this.listener = listener;
		this.source = source;
	}

	@Override
	public final void accept(Object result) {
		BillingResultListener listener = this.listener;
		ResultSource source = this.source;
		// A result of any other type fails the cast with ClassCastException before the listener
		// runs.
		listener.onResult((com.android.billingclient.api.a) result, source.payload());
	}
}
