/*
 * Concrete builder of CreateExerciseModel that callers configure with chained setters and then add
 * to an Epoxy controller. Each setter marks a mutation, and the pre- and post-bind hooks check
 * that nothing changed after addTo. equals and hashCode decide which models count as unchanged:
 * the query compares by value, while the click listener counts only as set or unset.
 */
package com.ralnevik.workoutapp.exercises.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class CreateExerciseModelBuilder extends CreateExerciseModel implements GeneratedModel<CreateExerciseModel.Holder> {

    public CreateExerciseModelBuilder setCreateExerciseClickListener(View.OnClickListener createExerciseClickListener) {
        // Each setter calls onMutation() before writing, so a change made after the model was added to the
        // controller can be caught.
        onMutation();
        this.createExerciseClickListener = createExerciseClickListener;
        return this;
    }

    @Override
    public CreateExerciseModel.Holder createNewHolder(ViewParent parent) {
        // A fresh holder whose view fields are still unset; the parent argument is not used.
        return new CreateExerciseModel.Holder();
    }

    @Override
    public void handlePostBind(CreateExerciseModel.Holder holder, int position) {
        // Runs after bind(); if a field changed while binding, the state check fails for this
        // position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, CreateExerciseModel.Holder holder, int position) {
        // Runs before bind() and catches changes made between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public CreateExerciseModelBuilder id(long id) {
        // Delegates to the parent and narrows the return type so a setter chain can continue after
        // id().
        super.id(id);
        return this;
    }

    public CreateExerciseModelBuilder setQuery(String query) {
        onMutation();
        this.query = query;
        return this;
    }

    @Override
    public void unbind(CreateExerciseModel.Holder holder) {
        super.unbind(holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CreateExerciseModelBuilder)) return false;
        if (!super.equals(o)) return false;
        CreateExerciseModelBuilder that = (CreateExerciseModelBuilder) o;
        // Null-safe comparison: two null queries are equal, but null and "" are not.
        if (query != null ? !query.equals(that.query) : that.query != null) {
            return false;
        }
        // Two different non-null listeners compare equal, so models that differ only in which
        // listener they hold are treated as the same.
        if ((createExerciseClickListener == null) != (that.createExerciseClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The parent registers the model first; addWithDebugValidation then runs its checks
        // against the same controller.
        addWithDebugValidation(controller);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_select_exercise_create_exercise;
    }

    @Override
    public int hashCode() {
        // 31^4
        int result = super.hashCode() * 923521;
        // Each field folds in as 31 * result + fieldHash. A null query adds 0 and a set listener
        // adds 1, giving 31 * (31 * P * 923521 + 0) + 1 for a parent hash P, no query and a
        // listener.
        result = 31 * result + (query != null ? query.hashCode() : 0);
        result = 31 * result + (createExerciseClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CreateExerciseModel_{"
                + "query=" + query
                + ", createExerciseClickListener=" + createExerciseClickListener
                + "}"
                + super.toString();
    }
}
