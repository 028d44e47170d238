/*
 * Forwards editor bounds, item and layout changes to a listener, but only while the owner reports
 * this instance as its current session. Each update method checks at call time and returns whether
 * it forwarded, so a stale instance drops updates and returns false. detach hands this instance to
 * the owner's stopSession.
 */
package unnamed;

@StableMarker
public final class GuardedDispatch {
   public final Owner host;
   public final Listener listener;

   public GuardedDispatch(Owner host, Listener listener) {
      this.host = host;
      this.listener = listener;
   }

   public final void detach() {
      this.host.stopSession(this);
   }

   // Active only while the owner still holds this instance as its current session.
   public final boolean isActive() {
      return Equality.areEqual(this.host.getCurrentSession(), this);
   }

   /**
    * Returns false without touching the listener when inactive, so callers can tell the update was
    * dropped.
    */
   public final boolean notifyBounds(EditorBounds bounds) {
      boolean active;
      if (this.isActive()) {
         active = true;
      } else {
         active = false;
      }

      if (active) {
         this.listener.onBoundsChanged(bounds);
      }

      return active;
   }

   /**
    * Passes both items through unchanged when active.
    */
   public final boolean updateItems(Item oldItem, Item newItem) {
      boolean active;
      if (this.isActive()) {
         active = true;
      } else {
         active = false;
      }

      if (active) {
         this.listener.onItemsChanged(oldItem, newItem);
      }

      return active;
   }

   /**
    * Passes all six layout arguments to the listener unchanged, under the same active check.
    */
   public final boolean updateLayout(Item item, Measure measure, Layout layout, Converter<? super Scope, UnitResult> transform, EditorBounds firstBounds, EditorBounds secondBounds) {
      boolean active;
      if (this.isActive()) {
         active = true;
      } else {
         active = false;
      }

      if (active) {
         this.listener.onLayoutUpdated(item, measure, layout, transform, firstBounds, secondBounds);
      }

      return active;
   }
}
