/*
 * Connects ShareWorkoutSessionExerciseListModel.Holder to its layout. The constructor finds the
 * RecyclerView in the given view and stores it in the holder. unbind clears that field and the
 * target, so it can run only once.
 */
package com.ralnevik.workoutapp.shareworkoutsession.viewmodel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class ShareWorkoutSessionExerciseListModel$Holder_ViewBinding implements Unbinder {

    public ShareWorkoutSessionExerciseListModel.Holder target;

    public ShareWorkoutSessionExerciseListModel$Holder_ViewBinding(ShareWorkoutSessionExerciseListModel.Holder target, View source) {
        this.target = target;

        // Fails with an exception naming the field if no view has this id or the view is not a
        // RecyclerView.
        target.exerciseListRecyclerView = Utils.findRequiredViewAsType(source, R.id.exercise_list_recycler_view, "field 'exerciseListRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShareWorkoutSessionExerciseListModel.Holder target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exerciseListRecyclerView = null;
    }
}
