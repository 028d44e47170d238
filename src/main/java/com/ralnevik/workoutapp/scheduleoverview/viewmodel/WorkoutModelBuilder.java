/*
 * Concrete workout model: chained setters fill the five bound fields, and equals, hashCode and
 * toString cover the same fields for Epoxy's diffing and its checks for late changes. addTo
 * records the hash, and the pre- and post-bind hooks throw when it no longer matches. Position,
 * name, count and lock flag compare by value, the listener only by presence.
 */
package com.ralnevik.workoutapp.scheduleoverview.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;

/**
 * Concrete model for {@link WorkoutModel}; setters record a mutation before changing state.
 */
public class WorkoutModelBuilder extends WorkoutModel
        implements GeneratedModel<WorkoutModel.Holder> {

    @Override
    public WorkoutModel.Holder createNewHolder(ViewParent parent) {
        // The parent is unused; each call gives a new empty holder.
        return new WorkoutModel.Holder();
    }

    @Override
     public WorkoutModelBuilder id(long id) {
        // Returns this builder type so id can be chained with the setters.
        super.id(id);
        return this;
    }

     public WorkoutModelBuilder setWorkoutPosition(int workoutPosition) {
        // Every setter follows this order: report the mutation, write the field, return this for
        // chaining.
        onMutation();
        this.workoutPosition = workoutPosition;
        return this;
    }

     public WorkoutModelBuilder setWorkoutName(String workoutName) {
        onMutation();
        this.workoutName = workoutName;
        return this;
    }

     public WorkoutModelBuilder setNumberOfExercises(int numberOfExercises) {
        onMutation();
        this.numberOfExercises = numberOfExercises;
        return this;
    }

     public WorkoutModelBuilder setLocked(boolean locked) {
        onMutation();
        this.locked = locked;
        return this;
    }

     public WorkoutModelBuilder setClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
     public int getDefaultLayout() {
        // This layout must hold every id the holder binding looks up, or binding throws.
        return R.layout.item_schedule_detail_workout;
    }

    @Override
    public void unbind(WorkoutModel.Holder object) {
        super.unbind(object);
    }

    @Override
    public void handlePostBind(WorkoutModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, WorkoutModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        return "WorkoutModel_{" +
                "workoutPosition=" + workoutPosition +
                ", workoutName=" + workoutName +
                ", numberOfExercises=" + numberOfExercises +
                ", locked=" + locked +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WorkoutModelBuilder)) return false;
        // Runs the base comparison first, so models with different ids are unequal whatever their
        // fields.
        if (!super.equals(o)) return false;

        WorkoutModel that = (WorkoutModelBuilder) o;

        if (workoutPosition != that.workoutPosition) return false;
        if (workoutName != null ? !workoutName.equals(that.workoutName) : that.workoutName != null)
            return false;
        if (numberOfExercises != that.numberOfExercises) return false;
        if (locked != that.locked) return false;
        // Listeners are compared by presence only.
        if ((clickListener == null) != (that.clickListener == null)) return false;

        return true;
    }

    @Override
    public void addTo(EpoxyController collector) {
        super.addTo(collector);
        // Stores the hash right after adding; the bind hooks compare against it.
        addWithDebugValidation(collector);
    }
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Only this first step uses 28629151; a null name adds 0, and locked or a set listener
        // each add 1 at their step; overflow wraps.
        result = 28629151 * result + workoutPosition;
        result = 31 * result + (workoutName != null ? workoutName.hashCode() : 0);
        result = 31 * result + numberOfExercises;
        result = 31 * result + (locked ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

     public WorkoutModelBuilder setId(CharSequence id) {
        // Derives the numeric id from the char sequence through Epoxy, so equal strings give equal
        // ids.
        super.id(id);
        return this;
    }

}
