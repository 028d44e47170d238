/*
 * Adapts StatisticsWorkoutsPerWeekModel to Epoxy as a chainable model that holds a list of workout
 * weeks and a date interval, bound through the workouts-per-week layout. A controller fills it
 * through the setters, then addTo adds it and records its hash. Both fields take part in equals
 * and hashCode, so a change to either makes Epoxy rebind the item, and any change after adding is
 * caught by handlePreBind or handlePostBind.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import android.view.ViewParent;

import com.ralnevik.workoutapp.R;

import java.util.List;

import unnamed.DateInterval;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.statistics.WorkoutWeek;

/**
 * Chainable subclass of StatisticsWorkoutsPerWeekModel. Each field setter calls onMutation() before it
 * assigns and returns this.
 */
public class StatisticsWorkoutsPerWeekModel2 extends StatisticsWorkoutsPerWeekModel implements GeneratedModel<StatisticsWorkoutsPerWeekModel.Holder> {
   @Override
   public Holder createNewHolder(ViewParent parent) {
      return new Holder();
   }

   public StatisticsWorkoutsPerWeekModel2 setDateInterval(DateInterval dateInterval) {
      onMutation();
      this.dateInterval = dateInterval;
      return this;
   }

   @Override
   public void handlePostBind(Holder holder, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(EpoxyViewHolder modelController, Holder holder, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public StatisticsWorkoutsPerWeekModel2 id(long id) {
      super.id(id);
      return this;
   }

   public StatisticsWorkoutsPerWeekModel2 setSpanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
      super.spanSizeOverride(callback);
      return this;
   }

   @Override
   public void unbind(Holder holder) {
      super.unbind(holder);
   }

   /**
    * The setter is named for workout weeks but writes the workoutsPerWeek field, which is the
    * field that equals, hashCode and toString read.
    */
   public StatisticsWorkoutsPerWeekModel2 setWorkoutWeeks(List<WorkoutWeek> workoutWeeks) {
      onMutation();
      this.workoutsPerWeek = workoutWeeks;
      return this;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof StatisticsWorkoutsPerWeekModel2)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         StatisticsWorkoutsPerWeekModel2 model = (StatisticsWorkoutsPerWeekModel2)other;
         // The list is compared with List.equals, element by element and in order, so the same
         // weeks in another order make the models differ.
         if (this.workoutsPerWeek != null) {
            if (!this.workoutsPerWeek.equals(model.workoutsPerWeek)) {
               return false;
            }
         } else if (model.workoutsPerWeek != null) {
            return false;
         }

         if (this.dateInterval != null) {
            if (!this.dateInterval.equals(model.dateInterval)) {
               return false;
            }
         } else if (model.dateInterval != null) {
            return false;
         }

         // There are no listeners here, so matching values in both fields is enough for equality.
         return true;
      }
   }

   @Override
   public void addTo(com.airbnb.epoxy.EpoxyController controller) {
      super.addTo(controller);
      // Runs after super.addTo, so the hash it records already includes the weeks and the interval
      // set before adding.
      this.addWithDebugValidation(controller);
   }

   @Override
   public int hashCode() {
      // Example: with a super hash of 0, a list hash of 5 and an interval hash of 7, the result is
      // 31 * (0 + 5) + 7 = 162, and a null list or null interval adds 0.
      int superHash = super.hashCode();
      int weeksHash;
      if (this.workoutsPerWeek != null) {
         weeksHash = this.workoutsPerWeek.hashCode();
      } else {
         weeksHash = 0;
      }

      int intervalHash;
      if (this.dateInterval != null) {
         intervalHash = this.dateInterval.hashCode();
      } else {
         intervalHash = 0;
      }

      // 28629151 is 31 to the fifth power
      return 31 * (superHash * 28629151 + weeksHash) + intervalHash;
   }

   @Override
   public int getDefaultLayout() {
      return R.layout.item_statistics_workouts_per_week;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The list is printed under the label workoutWeeks, which follows the setter name rather
      // than the field name.
      builder.append("StatisticsWorkoutsPerWeekModel_{workoutWeeks=");
      builder.append(this.workoutsPerWeek);
      builder.append(", dateInterval=");
      builder.append(this.dateInterval);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }
}
