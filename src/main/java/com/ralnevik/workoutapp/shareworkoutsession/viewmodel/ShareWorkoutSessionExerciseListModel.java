/*
 * Shows a list of exercises inside one row by giving each holder its own nested RecyclerView and
 * ShareWorkoutSessionExerciseListController. Holder.bindView sets up the layout manager and
 * adapter once per holder. bind later passes workoutSessionExercises to that controller, which
 * asks for a rebuild of the inner rows.
 */
package com.ralnevik.workoutapp.shareworkoutsession.viewmodel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;

import java.util.List;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class ShareWorkoutSessionExerciseListModel extends EpoxyModelWithHolder<ShareWorkoutSessionExerciseListModel.Holder> {

    public List<WorkoutSessionExercise> workoutSessionExercises;

    @Override
    public void bind(Holder holder) {
        // Relies on bindView having already run for this holder, since controller is only assigned
        // there.
        holder.controller.setWorkoutSessionExercises(workoutSessionExercises);
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.exercise_list_recycler_view)
        RecyclerView exerciseListRecyclerView;

        public ShareWorkoutSessionExerciseListController controller;

        @Override
        public void bindView(View itemView) {
            super.bindView(itemView);

            // The calls below dereference exerciseListRecyclerView, so it must be set by the time
            // super.bindView returns. LinearLayoutManager built from a context lays items out
            // vertically.
            exerciseListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            // Each holder owns its controller, so when the holder is reused for another model,
            // bind only replaces the list.
            controller = new ShareWorkoutSessionExerciseListController();
            exerciseListRecyclerView.setAdapter(controller.getAdapter());
        }
    }

}
