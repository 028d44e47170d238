/*
 * Wraps AddExercisesModel as a chainable Epoxy model that carries one click listener and uses the
 * add-exercises layout. The setter and id(long) return this, so a controller can build the model
 * in one chain, and addTo then registers it and records its state. equals and hashCode serve both
 * Epoxy's diffing and the bind-time checks in handlePreBind and handlePostBind, which compare the
 * current hash with the one taken when the model was added.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class AddExercisesModel2 extends AddExercisesModel implements GeneratedModel<AddExercisesModel.Holder> {
   public AddExercisesModel2 setAddExercisesClickListener(View.OnClickListener clickListener) {
      // Every field setter in this class calls onMutation() before it assigns. New setters should keep that
      // order.
      onMutation();
      this.clickListener = clickListener;
      return this;
   }

   @Override
   public Holder createNewHolder(ViewParent parent) {
      return new Holder();
   }

   @Override
   public void handlePostBind(Holder holder, int position) {
      // Runs after binding, and throws when a setter changed the hash while the bind call was
      // running.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(EpoxyViewHolder modelController, Holder holder, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public AddExercisesModel2 id(long id) {
      super.id(id);
      return this;
   }

   public AddExercisesModel2 setSpanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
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
      } else if (!(other instanceof AddExercisesModel2)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         AddExercisesModel2 model = (AddExercisesModel2)other;
         // Listeners are compared only by presence.
         return (this.clickListener == null) == (model.clickListener == null);
      }
   }

   @Override
   public void addTo(com.airbnb.epoxy.EpoxyController controller) {
      super.addTo(controller);
      // Called after super.addTo, so the hash recorded here reflects the model as it stands when
      // added, and the pre- and post-bind checks compare against it.
      this.addWithDebugValidation(controller);
   }

   @Override
   public int hashCode() {
      // Example: a super hash of 2 with a listener set gives 2 * 28629151 + 1 = 57258303, and
      // larger values wrap around in int arithmetic.
      int superHash = super.hashCode();
      byte listenerFlag;
      if (this.clickListener != null) {
         listenerFlag = 1;
      } else {
         listenerFlag = 0;
      }

      // 28629151 is 31 to the fifth power
      return superHash * 28629151 + listenerFlag;
   }

   @Override
   public int getDefaultLayout() {
      return R.layout.item_statistics_add_exercises;
   }

   @Override
   public String toString() {
      return "AddExercisesModel_{addExercisesClickListener=" + this.clickListener + "}" + super.toString();
   }
}
