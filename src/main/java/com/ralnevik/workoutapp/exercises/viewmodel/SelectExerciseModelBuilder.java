/*
 * Concrete builder of SelectExerciseModel. Callers set it up through chained setters, each calling
 * onMutation() and returning this, and then add it to an Epoxy controller. Before and after each
 * bind, the state check verifies that no field changed since addTo. equals and hashCode decide
 * which models count as unchanged; several fields count only as set or unset. toString lists every
 * field, followed by the parent's text.
 */
package com.ralnevik.workoutapp.exercises.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.domain.model.Muscle;

import java.util.HashMap;
import java.util.List;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import unnamed.ExercisePickerMode;

public class SelectExerciseModelBuilder extends SelectExerciseModel implements GeneratedModel<SelectExerciseModel.Holder> {

    /**
     * Stores the listener for the check box only; row taps use exerciseClickListener.
     */
    public SelectExerciseModelBuilder setCheckBoxClickListener(View.OnClickListener checkBoxClickListener) {
        onMutation();
        this.checkBoxClickListener = checkBoxClickListener;
        return this;
    }

    @Override
    public SelectExerciseModel.Holder createNewHolder(ViewParent parent) {
        // A fresh holder whose view fields are still unset; the parent argument is not used.
        return new SelectExerciseModel.Holder();
    }

    public SelectExerciseModelBuilder setExercise(Exercise exercise) {
        // Like every setter here, onMutation() runs first so late changes to a model already added can be
        // detected.
        onMutation();
        this.exercise = exercise;
        return this;
    }

    public SelectExerciseModelBuilder setExerciseClickListener(View.OnClickListener exerciseClickListener) {
        onMutation();
        this.exerciseClickListener = exerciseClickListener;
        return this;
    }

    public SelectExerciseModelBuilder setExerciseName(String exerciseName) {
        onMutation();
        this.exerciseName = exerciseName;
        return this;
    }

    @Override
    public void handlePostBind(SelectExerciseModel.Holder holder, int position) {
        // Runs after bind(); a field changed during binding fails the check for this position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, SelectExerciseModel.Holder holder, int position) {
        // Runs before bind() and catches changes made between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SelectExerciseModelBuilder id(long id) {
        // Narrows the return type so chaining can continue after a numeric id.
        super.id(id);
        return this;
    }

    public SelectExerciseModelBuilder id(CharSequence key) {
        // The key is passed on to the parent without onMutation(), unlike the other setters.
        super.id(key);
        return this;
    }

    public SelectExerciseModelBuilder setMode(ExercisePickerMode mode) {
        onMutation();
        this.mode = mode;
        return this;
    }

    public SelectExerciseModelBuilder setPrimaryMuscles(List<Muscle> primaryMuscles) {
        onMutation();
        this.primaryMuscles = primaryMuscles;
        return this;
    }

    /**
     * Only the map reference is stored; the check state is read from it at bind time.
     */
    public SelectExerciseModelBuilder setSelectedExercises(HashMap<String, Exercise> selectedExercises) {
        onMutation();
        this.selectedExercises = selectedExercises;
        return this;
    }

    public SelectExerciseModelBuilder setStandardResolutionUrl(String standardResolutionUrl) {
        onMutation();
        this.standardResolutionUrl = standardResolutionUrl;
        return this;
    }

    public SelectExerciseModelBuilder setThumbnailUrl(String thumbnailUrl) {
        onMutation();
        this.thumbnailUrl = thumbnailUrl;
        return this;
    }

    @Override
    public void unbind(SelectExerciseModel.Holder holder) {
        super.unbind(holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SelectExerciseModelBuilder)) return false;
        // The four string and list fields and the mode compare by value. The map, the exercise and
        // both listeners compare only by null or non-null.
        if (!super.equals(o)) return false;
        SelectExerciseModelBuilder that = (SelectExerciseModelBuilder) o;
        if (exerciseName != null ? !exerciseName.equals(that.exerciseName) : that.exerciseName != null) {
            return false;
        }
        // List equality goes element by element, so a new list with the same muscles in the same
        // order is equal, but the same muscles in another order are not.
        if (primaryMuscles != null ? !primaryMuscles.equals(that.primaryMuscles) : that.primaryMuscles != null) {
            return false;
        }
        if (thumbnailUrl != null ? !thumbnailUrl.equals(that.thumbnailUrl) : that.thumbnailUrl != null) {
            return false;
        }
        if (standardResolutionUrl != null ? !standardResolutionUrl.equals(that.standardResolutionUrl) : that.standardResolutionUrl != null) {
            return false;
        }
        // Because only presence counts, changing which exercises are selected
        // leaves the model equal. A row may then not rebind, so a new check state
        // may not show.
        if ((selectedExercises == null) != (that.selectedExercises == null)) {
            return false;
        }
        // Only presence counts here too, so rows for two different exercises with equal names,
        // muscles, URLs and mode compare equal.
        if ((exercise == null) != (that.exercise == null)) {
            return false;
        }
        // Null on both sides counts as equal; otherwise the two modes must be equal.
        if (mode != null ? !mode.equals(that.mode) : that.mode != null) {
            return false;
        }
        if ((checkBoxClickListener == null) != (that.checkBoxClickListener == null)) {
            return false;
        }
        if ((exerciseClickListener == null) != (that.exerciseClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The parent registers the model first; addWithDebugValidation then checks it against the
        // same controller.
        addWithDebugValidation(controller);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_select_exercise;
    }

    @Override
    public int hashCode() {
        // 31^4
        int result = super.hashCode() * 923521;
        // Each field folds in as 31 * result + fieldHash, and a null string or list contributes 0.
        result = 31 * result + (exerciseName != null ? exerciseName.hashCode() : 0);
        result = 31 * result + (primaryMuscles != null ? primaryMuscles.hashCode() : 0);
        result = 31 * result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
        result = 31 * result + (standardResolutionUrl != null ? standardResolutionUrl.hashCode() : 0);
        // Presence-only fields add 1 when set and 0 when null, matching equals, so equal models
        // always hash alike.
        result = 31 * result + (selectedExercises != null ? 1 : 0);
        result = 31 * result + (exercise != null ? 1 : 0);
        // The hash records only whether mode is set, although equals compares its value. Models
        // with different modes may share a hash, and equals still tells them apart.
        result = 31 * result + (mode != null ? 1 : 0);
        result = 31 * result + (checkBoxClickListener != null ? 1 : 0);
        result = 31 * result + (exerciseClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the map, the exercise and both listeners in full, even though equals and hashCode
        // only check whether they are set.
        return "SelectExerciseModel_{"
                + "exerciseName=" + exerciseName
                + ", primaryMuscles=" + primaryMuscles
                + ", thumbnailUrl=" + thumbnailUrl
                + ", standardResolutionUrl=" + standardResolutionUrl
                + ", selectedExercises=" + selectedExercises
                + ", exercise=" + exercise
                + ", mode=" + mode
                + ", checkBoxClickListener=" + checkBoxClickListener
                + ", exerciseClickListener=" + exerciseClickListener
                + "}"
                + super.toString();
    }
}
