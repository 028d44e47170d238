/*
 * BillingHelper calls onCoachPurchased once for each matching purchase, after it has already
 * enabled the coach in the settings.
 */
package billing;

/** Told when a coach subscription has been paid for. */
public interface BillingCallback {
    void onCoachPurchased();
}
