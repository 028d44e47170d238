/*
 * Adapts MuscleLegendModel to Epoxy as a chainable model for one legend row with a color resource,
 * a muscle and a set count, bound through the muscle legend layout. It has no listeners, so each
 * of its three fields takes full part in equals and hashCode. A controller sets the fields, then
 * addTo adds the model and records its hash for the bind-time checks in handlePreBind and
 * handlePostBind.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import android.view.ViewParent;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.Muscle;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Chainable subclass of MuscleLegendModel. Each field setter calls onMutation() before it assigns and
 * returns this.
 */
public class MuscleLegendModel_ extends MuscleLegendModel implements GeneratedModel<MuscleLegendModel.Holder> {
   /**
    * colorRes is kept as a plain int and compared by value, so two rows differ whenever the
    * numbers differ.
    */
   public MuscleLegendModel_ colorRes(int colorRes) {
      onMutation();
      this.colorRes = colorRes;
      return this;
   }

   @Override
   public Holder createNewHolder(ViewParent parent) {
      return new Holder();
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
   public MuscleLegendModel_ id(long id) {
      super.id(id);
      return this;
   }

   /**
    * This goes to id(CharSequence) in the base class and stores nothing in this class. The text is therefore
    * not part of the equals or hashCode defined here.
    */
   public MuscleLegendModel_ id(CharSequence sequence) {
      super.id(sequence);
      return this;
   }

   public MuscleLegendModel_ muscle(Muscle muscle) {
      onMutation();
      this.muscle = muscle;
      return this;
   }

   /**
    * A count of zero or a negative count is stored as given, and nothing here checks the range.
    */
   public MuscleLegendModel_ setCount(int setCount) {
      onMutation();
      this.setCount = setCount;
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
      } else if (!(other instanceof MuscleLegendModel_)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         MuscleLegendModel_ model = (MuscleLegendModel_)other;
         if (this.colorRes != model.colorRes) {
            return false;
         } else {
            // A null muscle equals only another null muscle, and a non-null one defers to
            // Muscle.equals.
            if (this.muscle != null) {
               if (!this.muscle.equals(model.muscle)) {
                  return false;
               }
            } else if (model.muscle != null) {
               return false;
            }

            if (this.setCount != model.setCount) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   @Override
   public void addTo(com.airbnb.epoxy.EpoxyController controller) {
      super.addTo(controller);
      // Records the hash after super.addTo, so later changes to colorRes, muscle or setCount are
      // caught when the item is bound.
      this.addWithDebugValidation(controller);
   }

   @Override
   public int hashCode() {
      // Example: with a super hash of 0, colorRes 2, a null muscle and setCount 3, the result is
      // 31 * (31 * 2 + 0) + 3 = 1925.
      int superHash = super.hashCode();
      int muscleHash;
      if (this.muscle != null) {
         muscleHash = this.muscle.hashCode();
      } else {
         muscleHash = 0;
      }

      // 28629151 is 31 to the fifth power
      return 31 * (31 * (superHash * 28629151 + this.colorRes) + muscleHash) + this.setCount;
   }

   @Override
   public int getDefaultLayout() {
      return R.layout.item_muscle_legend;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Labels read color and sets rather than the field names colorRes and setCount.
      builder.append("MuscleLegendModel_{color=");
      builder.append(this.colorRes);
      builder.append(", muscle=");
      builder.append(this.muscle);
      builder.append(", sets=");
      builder.append(this.setCount);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }
}
