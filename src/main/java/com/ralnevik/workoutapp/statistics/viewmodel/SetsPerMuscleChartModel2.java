/*
 * Adapts SetsPerMuscleChartModel to Epoxy as a chainable model for the sets-per-muscle chart,
 * holding a map from muscle to set count, two selection flags and two click listeners, bound
 * through the chart layout. A controller fills it through the setters and adds it with addTo,
 * which records its hash. equals decides whether Epoxy rebinds the chart after a rebuild, and the
 * bind-time checks compare the live hash with the recorded one. The map contents and both flags
 * count fully, while the listeners count only as present or absent.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.Muscle;

import java.util.LinkedHashMap;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Chainable subclass of SetsPerMuscleChartModel. Each field setter calls onMutation() before it assigns and
 * returns this.
 */
public class SetsPerMuscleChartModel2 extends SetsPerMuscleChartModel implements GeneratedModel<SetsPerMuscleChartModel.Holder> {
   @Override
   public Holder createNewHolder(ViewParent parent) {
      return new Holder();
   }

   @Override
   public void handlePostBind(Holder holder, int position) {
      // Throws if the hash changed while binding, for example if bind code flipped a selection
      // flag through a setter.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(EpoxyViewHolder modelController, Holder holder, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public SetsPerMuscleChartModel2 id(long id) {
      super.id(id);
      return this;
   }

   public SetsPerMuscleChartModel2 setPrimaryMusclesClickListener(View.OnClickListener primaryMusclesClickListener) {
      onMutation();
      this.primaryMusclesClickListener = primaryMusclesClickListener;
      return this;
   }

   /**
    * The primary and secondary flags are independent, so both may be true or false at once, and
    * nothing here keeps them exclusive.
    */
   public SetsPerMuscleChartModel2 setPrimaryMusclesSelected(boolean primaryMusclesSelected) {
      onMutation();
      this.primaryMusclesSelected = primaryMusclesSelected;
      return this;
   }

   public SetsPerMuscleChartModel2 setSecondaryMusclesClickListener(View.OnClickListener secondaryMusclesClickListener) {
      onMutation();
      this.secondaryMusclesClickListener = secondaryMusclesClickListener;
      return this;
   }

   public SetsPerMuscleChartModel2 setSecondaryMusclesSelected(boolean secondaryMusclesSelected) {
      onMutation();
      this.secondaryMusclesSelected = secondaryMusclesSelected;
      return this;
   }

   /**
    * The map is kept by reference, so putting a new count into it after addTo changes its hash and
    * makes the bind-time checks throw.
    */
   public SetsPerMuscleChartModel2 setSetsPerMuscleData(LinkedHashMap<Muscle, Integer> setsPerMuscle) {
      onMutation();
      this.setsPerMuscle = setsPerMuscle;
      return this;
   }

   public SetsPerMuscleChartModel2 setSpanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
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
      } else if (!(other instanceof SetsPerMuscleChartModel2)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         // The cast target is the base type, which is enough because the compared fields are
         // declared there.
         SetsPerMuscleChartModel model = (SetsPerMuscleChartModel2)other;
         // LinkedHashMap equality compares entries and ignores their order, so the same counts
         // inserted in another order still make the models equal and give the same hash.
         if (this.setsPerMuscle != null) {
            if (!this.setsPerMuscle.equals(model.setsPerMuscle)) {
               return false;
            }
         } else if (model.setsPerMuscle != null) {
            return false;
         }

         // The selection flags are compared before the listeners, and a flipped flag alone makes
         // the models unequal, so Epoxy rebinds the chart.
         if (this.primaryMusclesSelected != model.primaryMusclesSelected) {
            return false;
         } else if (this.secondaryMusclesSelected != model.secondaryMusclesSelected) {
            return false;
         } else {
            // Listeners count only by presence, so replacing one non-null listener with another
            // leaves equals true and the hash unchanged.
            boolean listenerMissing;
            if (this.primaryMusclesClickListener == null) {
               listenerMissing = true;
            } else {
               listenerMissing = false;
            }

            boolean otherListenerMissing;
            if (model.primaryMusclesClickListener == null) {
               otherListenerMissing = true;
            } else {
               otherListenerMissing = false;
            }

            if (listenerMissing != otherListenerMissing) {
               return false;
            } else {
               if (this.secondaryMusclesClickListener == null) {
                  listenerMissing = true;
               } else {
                  listenerMissing = false;
               }

               if (model.secondaryMusclesClickListener == null) {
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
      }
   }

   @Override
   public void addTo(com.airbnb.epoxy.EpoxyController controller) {
      super.addTo(controller);
      // Runs after super.addTo, so the recorded hash covers the map, the flags and listener
      // presence as they were when the model was added.
      this.addWithDebugValidation(controller);
   }

   @Override
   public int hashCode() {
      // Example: with a null map, a super hash of 0, primary selected, secondary not selected and
      // only the primary listener set, the result is 31 * (31 * (31 * (31 * 0 + 1) + 0) + 1) + 0 =
      // 29822.
      int superHash = super.hashCode();
      int dataHash;
      if (this.setsPerMuscle != null) {
         dataHash = this.setsPerMuscle.hashCode();
      } else {
         dataHash = 0;
      }

      byte primarySelectedFlag;
      if (this.primaryMusclesSelected) {
         primarySelectedFlag = 1;
      } else {
         primarySelectedFlag = 0;
      }

      byte secondarySelectedFlag;
      if (this.secondaryMusclesSelected) {
         secondarySelectedFlag = 1;
      } else {
         secondarySelectedFlag = 0;
      }

      byte primaryListenerFlag;
      if (this.primaryMusclesClickListener != null) {
         primaryListenerFlag = 1;
      } else {
         primaryListenerFlag = 0;
      }

      byte secondaryListenerFlag;
      if (this.secondaryMusclesClickListener != null) {
         secondaryListenerFlag = 1;
      } else {
         secondaryListenerFlag = 0;
      }

      // 28629151 is 31 to the fifth power
      return 31 * (31 * (31 * (31 * (dataHash + superHash * 28629151) + primarySelectedFlag) + secondarySelectedFlag) + primaryListenerFlag) + secondaryListenerFlag;
   }

   @Override
   public int getDefaultLayout() {
      return R.layout.item_sets_per_muscle_chart;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Labels follow the setter names, so the map appears as setsPerMuscleData.
      builder.append("SetsPerMuscleChartModel_{setsPerMuscleData=");
      builder.append(this.setsPerMuscle);
      builder.append(", primaryMusclesSelected=");
      builder.append(this.primaryMusclesSelected);
      builder.append(", secondaryMusclesSelected=");
      builder.append(this.secondaryMusclesSelected);
      builder.append(", primaryMusclesClickListener=");
      builder.append(this.primaryMusclesClickListener);
      builder.append(", secondaryMusclesClickListener=");
      builder.append(this.secondaryMusclesClickListener);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }
}
