/*
 * Stand-in for the Play Billing client (com.android.billingclient:billing, the SkuDetails API): the
 * Play store's billing service can't be reached here. It holds the store's subscription catalogue in
 * memory: connecting succeeds, a details query lists the catalogue's subscriptions with their prices
 * and trial periods, and a purchase goes through a payment step that is declined, so it ends with
 * no purchase (unpaid). Only a test's own call (setPaymentsAuthorizedForTesting) lets payments go
 * through. Results arrive on the main thread, as the real client delivers them. Only the members
 * the app calls are here.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_DISCONNECTED = -1;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
    }

    private static final List<SkuDetails> CATALOGUE = Arrays.asList(
            new SkuDetails("coach_monthly", SkuType.SUBS, "$4.99", "P1W"),
            new SkuDetails("coach_annual", SkuType.SUBS, "$29.99", "P1W"));

    private static boolean paymentsAuthorized = false;

    /** Test hook: payments go through (true) or are declined (false, the default). */
    @VisibleForTesting
    public static void setPaymentsAuthorizedForTesting(boolean authorized) {
        paymentsAuthorized = authorized;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return connected;
    }

    public void startConnection(BillingClientStateListener listener) {
        connected = true;
        // Always OK at once, and onBillingServiceDisconnected is never called, where the library
        // reports the actual connection result.
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        connected = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!connected) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(
                    new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), null));
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails skuDetails : CATALOGUE) {
            if (skuDetails.getType().equals(params.getSkuType()) && params.getSkusList().contains(skuDetails.getSku())) {
                found.add(skuDetails);
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        SkuDetails skuDetails = params.getSkuDetails();
        if (!connected) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        // SkuDetails here has no equals, so only the very CATALOGUE objects that this client's
        // query hands out pass.
        if (!CATALOGUE.contains(skuDetails)) {
            return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Unknown product " + skuDetails.getSku());
        }
        // No purchase screen opens and the activity is unused. Unless the test hook allowed
        // payments, the listener gets ERROR with no purchases.
        if (paymentsAuthorized) {
            Purchase purchase = new Purchase(skuDetails.getSku(), "token-" + skuDetails.getSku() + "-" + System.currentTimeMillis());
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
        } else {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.ERROR, "The payment was declined"), null));
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Only returns the builder, and build never asks for it, though the library's build throws
         * without it.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
