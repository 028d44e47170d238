/*
 * The owner gets onBillingClientReady only after a successful connection, and onSkuDetailsLoaded
 * only for queries that succeed.
 */
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** What a screen hears from BillingHelper: the store is ready, and the products it asked for. */
public interface BillingListener {
    void onBillingClientReady();

    void onSkuDetailsLoaded(List<SkuDetails> skuDetailsList);
}
