/*
 * Wraps one BillingClient for its owner's lifetime. The constructor builds the client and starts
 * connecting. The BillingListener then hears that the client is ready and which products were
 * loaded, and launchPurchaseFlow opens the store's sheet. The store's purchase updates arrive in
 * onPurchasesUpdated, which turns on the coach setting and tells the BillingCallback. Both
 * listener fields are read only when a result arrives, so they may be set after construction but
 * must be set before the results they should hear. destroy ends the connection and belongs at the
 * end of the owner's life.
 */
package billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.List;

import unnamed.SettingsRepository;

/**
 * The coach subscription through the Play Billing client: connects on creation, looks up products,
 * launches a purchase, and when a coach subscription is paid for enables the coach in the settings
 * (which counts as premium). A declined or cancelled purchase changes nothing.
 */
public class BillingHelper {

    private final SettingsRepository settings;
    private final BillingClient billingClient;
    private BillingListener billingListener;
    private BillingCallback billingCallback;

    public BillingHelper(Context context, SettingsRepository settings) {
        this.settings = settings;
        // Every purchase update from this client reaches onPurchasesUpdated, whichever flow
        // started it.
        billingClient = BillingClient.newBuilder(context)
                .setListener(this::onPurchasesUpdated)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Readiness is reported only after an OK setup, and only to a listener that is
                // present at that moment; a failed setup or a later disconnect tells no one.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && billingListener != null) {
                    billingListener.onBillingClientReady();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void setBillingListener(BillingListener billingListener) {
        this.billingListener = billingListener;
    }

    public void setBillingCallback(BillingCallback billingCallback) {
        this.billingCallback = billingCallback;
    }

    /**
     * skuType is the client's product type, such as in-app or subscription. Results reach the
     * listener asynchronously, and a failed query reports nothing at all.
     */
    public void querySkuDetails(String skuType, List<String> skus) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && billingListener != null) {
                billingListener.onSkuDetailsLoaded(skuDetailsList);
            }
        });
    }

    /** The product with this id in the list, or null. */
    public SkuDetails findSkuDetails(List<SkuDetails> skuDetailsList, String sku) {
        // Linear search by exact, case-sensitive id; if the list holds duplicates, the first match
        // wins.
        for (SkuDetails skuDetails : skuDetailsList) {
            if (skuDetails.getSku().equals(sku)) {
                return skuDetails;
            }
        }
        return null;
    }

    public void launchPurchaseFlow(Activity activity, SkuDetails skuDetails) {
        // The outcome of the flow does not come back here; it arrives later through
        // onPurchasesUpdated.
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }

    public void destroy() {
        billingClient.endConnection();
    }

    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Any result other than OK, including a user cancel, returns before the list is read; a
        // null list is treated the same way.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // A purchase carrying either coach id enables the coach, and other products in the
            // same update are passed over. The setting is written before the callback runs.
            // Several matching purchases in one update call the callback once each.
            if (purchase.getSkus().contains("coach_monthly") || purchase.getSkus().contains("coach_annual")) {
                settings.setCoachEnabled(true);
                if (billingCallback != null) {
                    billingCallback.onCoachPurchased();
                }
            }
        }
    }
}
