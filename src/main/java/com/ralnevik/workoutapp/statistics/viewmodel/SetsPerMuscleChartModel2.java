package com.ralnevik.workoutapp.statistics.viewmodel;

import android.view.View;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.Muscle;

import java.util.LinkedHashMap;

import unnamed.EpoxyModelProvider;
import unnamed.ModelController;

/**
 * Chainable subclass of SetsPerMuscleChartModel. Each field setter calls y() before it assigns and
 * returns this.
 */
public class SetsPerMuscleChartModel2 extends SetsPerMuscleChartModel implements EpoxyModelProvider<SetsPerMuscleChartModel.Holder> {
   @Override
   public Holder J() {
      return new Holder();
   }

   @Override
   public void a(Holder holder, int position) {
      F("The model was changed during the bind call.", position);
   }

   @Override
   public void b(ModelController modelController, Holder holder, int position) {
      F("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public SetsPerMuscleChartModel2 s(long id) {
      super.s(id);
      return this;
   }

   public SetsPerMuscleChartModel2 setPrimaryMusclesClickListener(View.OnClickListener primaryMusclesClickListener) {
      y();
      this.primaryMusclesClickListener = primaryMusclesClickListener;
      return this;
   }

   public SetsPerMuscleChartModel2 setPrimaryMusclesSelected(boolean primaryMusclesSelected) {
      y();
      this.primaryMusclesSelected = primaryMusclesSelected;
      return this;
   }

   public SetsPerMuscleChartModel2 setSecondaryMusclesClickListener(View.OnClickListener secondaryMusclesClickListener) {
      y();
      this.secondaryMusclesClickListener = secondaryMusclesClickListener;
      return this;
   }

   public SetsPerMuscleChartModel2 setSecondaryMusclesSelected(boolean secondaryMusclesSelected) {
      y();
      this.secondaryMusclesSelected = secondaryMusclesSelected;
      return this;
   }

   /**
    * The map is stored by reference. Changing its entries afterwards changes what equals and
    * hashCode see for this model.
    */
   public SetsPerMuscleChartModel2 setSetsPerMuscleData(LinkedHashMap<Muscle, Integer> setsPerMuscle) {
      y();
      this.setsPerMuscle = setsPerMuscle;
      return this;
   }

   public SetsPerMuscleChartModel2 setSpanSizeOverride(com.airbnb.epoxy.e.b callback) {
      super.D(callback);
      return this;
   }

   @Override
   public void E(Holder holder) {
      super.E(holder);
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
         // The cast goes to the base type because the compared fields are declared there. The
         // instanceof check above has already ruled out other subclasses.
         SetsPerMuscleChartModel model = (SetsPerMuscleChartModel2)other;
         // LinkedHashMap follows the Map contract, so equals and hashCode ignore insertion order.
         // The same entries in a different order compare equal, even though iteration order
         // differs.
         if (this.setsPerMuscle != null) {
            if (!this.setsPerMuscle.equals(model.setsPerMuscle)) {
               return false;
            }
         } else if (model.setsPerMuscle != null) {
            return false;
         }

         // The two selection flags are compared by value, before the listeners are checked.
         if (this.primaryMusclesSelected != model.primaryMusclesSelected) {
            return false;
         } else if (this.secondaryMusclesSelected != model.secondaryMusclesSelected) {
            return false;
         } else {
            // Listeners are compared only by presence. listenerMissing and otherListenerMissing
            // are reused for the secondary listener, so both are reassigned before that
            // comparison.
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
   public void f(com.airbnb.epoxy.d controller) {
      super.f(controller);
      this.g(controller);
   }

   @Override
   public int hashCode() {
      // Each boolean and each listener adds 0 or 1, with later fields weighted less. With
      // superHash 0, an empty or null map and only primaryMusclesSelected true, the result is 31
      // to the third power, or 29791.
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
   public int l() {
      return R.layout.item_sets_per_muscle_chart;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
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
