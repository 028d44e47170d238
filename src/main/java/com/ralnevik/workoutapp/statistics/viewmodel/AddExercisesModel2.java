package com.ralnevik.workoutapp.statistics.viewmodel;

import android.view.View;

import com.ralnevik.workoutapp.R;

import unnamed.EpoxyModelProvider;
import unnamed.ModelController;

/**
 * Chainable subclass of AddExercisesModel: each setter returns this. Any field added here has to
 * be handled in equals, hashCode and toString alike.
 */
public class AddExercisesModel2 extends AddExercisesModel implements EpoxyModelProvider<AddExercisesModel.Holder> {
   public AddExercisesModel2 setAddExercisesClickListener(View.OnClickListener clickListener) {
      // Every field setter in this class calls y() before it assigns. New setters should keep that
      // order.
      y();
      this.clickListener = clickListener;
      return this;
   }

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
   public AddExercisesModel2 s(long id) {
      super.s(id);
      return this;
   }

   public AddExercisesModel2 setSpanSizeOverride(com.airbnb.epoxy.e.b callback) {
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
      } else if (!(other instanceof AddExercisesModel2)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         // Because only presence counts, swapping one non-null click listener for another still
         // leaves the two models equal.
         AddExercisesModel2 model = (AddExercisesModel2)other;
         // Listeners are compared only by presence.
         return (this.clickListener == null) == (model.clickListener == null);
      }
   }

   @Override
   public void f(com.airbnb.epoxy.d controller) {
      super.f(controller);
      this.g(controller);
   }

   @Override
   public int hashCode() {
      int superHash = super.hashCode();
      // The listener adds only 0 or 1 to the hash, so the hash agrees with equals. Two models with
      // different non-null listeners hash the same.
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
   public int l() {
      // The layout resource this model is bound to.
      return R.layout.item_statistics_add_exercises;
   }

   @Override
   public String toString() {
      return "AddExercisesModel_{addExercisesClickListener=" + this.clickListener + "}" + super.toString();
   }
}
