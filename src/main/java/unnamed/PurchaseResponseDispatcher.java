package unnamed;

import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.UserDataResponse;
import com.revenuecat.purchases.amazon.listener.PurchaseResponseListener;

import java.util.Objects;

/**
 * Static helpers taking Amazon IAP responses meant for a {@link PurchaseResponseListener}.
 * Each helper only requires the response to be non-null.
 */
public final class PurchaseResponseDispatcher {
  /**
   * These three handlers only check the response for null and do nothing with the listener.
   */
  public static void onUserData(PurchaseResponseListener listener, UserDataResponse response) {
    Objects.requireNonNull(response);
  }

  public static void onProductData(PurchaseResponseListener listener, ProductDataResponse response) {
    Objects.requireNonNull(response);
  }

  public static void onPurchaseUpdates(PurchaseResponseListener listener,
                                PurchaseUpdatesResponse response) {
    Objects.requireNonNull(response);
  }

  /**
   * Hands a UserData response to {@link #onUserData}.
   *
   * @param listener The listener
   * @param response UserData response
   */
  public static void notifyUserData(PurchaseResponseListener listener,
                                    UserDataResponse response) {
    onUserData(listener, response);
  }

  /**
   * Hands a ProductData response to {@link #onProductData}.
   *
   * @param listener The listener
   * @param response ProductData response
   */
  public static void notifyProductData(PurchaseResponseListener listener,
                                       ProductDataResponse response) {
    onProductData(listener, response);
  }

  /**
   * Hands a PurchaseUpdates response to {@link #onPurchaseUpdates}.
   *
   * @param listener The listener
   * @param response PurchaseUpdates response
   */
  public static void notifyPurchaseUpdates(PurchaseResponseListener listener,
                                           PurchaseUpdatesResponse response) {
    onPurchaseUpdates(listener, response);
  }
}
