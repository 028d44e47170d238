/*
 * Caches whether tracking is enabled, as stored in the preference store under the key
 * bnc_tracking_state. The constructor loads the flag once, and refreshTrackingState reloads it
 * after the stored value changes.
 */
package unnamed;

import android.content.Context;

public class BranchTrackingState {
   public boolean trackingEnabled = true;

   public BranchTrackingState(Context context) {
      this.refreshTrackingState(context);
   }

   public static boolean readTrackingState(Context context) {
      return PreferenceStore.getInstance(context).getBoolean("bnc_tracking_state");
   }

   public boolean isTrackingEnabled() {
      return this.trackingEnabled;
   }

   public void refreshTrackingState(Context context) {
      this.trackingEnabled = PreferenceStore.getInstance(context).getBoolean("bnc_tracking_state");
   }
}
