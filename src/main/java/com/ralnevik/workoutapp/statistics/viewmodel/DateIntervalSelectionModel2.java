/*
 * Adapts DateIntervalSelectionModel to Epoxy as a chainable model that holds a selected interval,
 * a list of intervals and a listener, shown with the date-interval selection layout. A controller
 * sets the fields through the setters and adds the model with addTo, and Epoxy then binds it.
 * addTo records the hash, and handlePreBind and handlePostBind compare the live hash with it, so
 * equals and hashCode must cover the same fields. The list is stored by reference, so changing it
 * in place after the model is added changes the hash just as a setter would.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import android.view.ViewParent;

import com.ralnevik.workoutapp.R;

import java.util.List;

import unnamed.DateInterval;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Chainable subclass of DateIntervalSelectionModel. The setters return this, and each one calls
 * onMutation() before it writes its field.
 */
public class DateIntervalSelectionModel2 extends DateIntervalSelectionModel implements GeneratedModel<DateIntervalSelectionModel.Holder> {
   @Override
   public Holder createNewHolder(ViewParent parent) {
      return new Holder();
   }

   public DateIntervalSelectionModel2 setDateInterval(DateInterval dateInterval) {
      onMutation();
      this.dateInterval = dateInterval;
      return this;
   }

   public DateIntervalSelectionModel2 setDateIntervals(List<DateInterval> dateIntervals) {
      onMutation();
      this.dateIntervals = dateIntervals;
      return this;
   }

   @Override
   public void handlePostBind(Holder holder, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(EpoxyViewHolder modelController, Holder holder, int position) {
      // Throws when the hash differs from the one recorded in addTo, for example after a setter
      // changed dateInterval or dateIntervals. Swapping one non-null listener for another leaves
      // the hash unchanged, so it passes.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public DateIntervalSelectionModel2 id(long id) {
      super.id(id);
      return this;
   }

   public DateIntervalSelectionModel2 setListener(DateIntervalSelectionController.DateIntervalListener listener) {
      onMutation();
      this.listener = listener;
      return this;
   }

   public DateIntervalSelectionModel2 setSpanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
      super.spanSizeOverride(callback);
      return this;
   }

   @Override
   public void unbind(Holder holder) {
      super.unbind(holder);
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof DateIntervalSelectionModel2)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         DateIntervalSelectionModel2 model = (DateIntervalSelectionModel2)other;
         // Each nullable field matches when both sides are null or when its equals says so, and a
         // null on only one side makes the models differ.
         if (this.dateInterval != null) {
            if (!this.dateInterval.equals(model.dateInterval)) {
               return false;
            }
         } else if (model.dateInterval != null) {
            return false;
         }

         if (this.dateIntervals != null) {
            if (!this.dateIntervals.equals(model.dateIntervals)) {
               return false;
            }
         } else if (model.dateIntervals != null) {
            return false;
         }

         // The listener counts only as present or absent, so two models with different non-null
         // listeners are equal, and Epoxy's diffing does not rebind for a listener change alone.
         boolean listenerMissing;
         if (this.listener == null) {
            listenerMissing = true;
         } else {
            listenerMissing = false;
         }

         boolean otherListenerMissing;
         if (model.listener == null) {
            otherListenerMissing = true;
         } else {
            otherListenerMissing = false;
         }

         if (listenerMissing != otherListenerMissing) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public void addTo(com.airbnb.epoxy.EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   @Override
   public int hashCode() {
      int superHash = super.hashCode();
      int intervalHash;
      if (this.dateInterval != null) {
         intervalHash = this.dateInterval.hashCode();
      } else {
         intervalHash = 0;
      }

      int intervalsHash;
      if (this.dateIntervals != null) {
         intervalsHash = this.dateIntervals.hashCode();
      } else {
         intervalsHash = 0;
      }

      byte listenerFlag;
      if (this.listener != null) {
         listenerFlag = 1;
      } else {
         listenerFlag = 0;
      }

      // 28629151 is 31 to the fifth power
      int partialHash = 31 * (intervalHash + superHash * 28629151);
      // Example: with a super hash of 0, an interval hash of 1, a list hash of 1 and no listener,
      // partialHash = 31 * 1 = 31 and the result is 31 * (31 + 1) + 0 = 992.
      return 31 * (partialHash + intervalsHash) + listenerFlag;
   }

   @Override
   public int getDefaultLayout() {
      return R.layout.item_statistics_date_interval_selection;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DateIntervalSelectionModel_{dateInterval=");
      builder.append(this.dateInterval);
      builder.append(", dateIntervals=");
      builder.append(this.dateIntervals);
      builder.append(", listener=");
      builder.append(this.listener);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }
}
