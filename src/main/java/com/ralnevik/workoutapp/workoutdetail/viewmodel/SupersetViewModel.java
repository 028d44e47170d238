/*
 * Shows a superset as one list row that holds its own vertical RecyclerView of exercises. Each
 * holder sets up its nested list and WorkoutDetailAdapter once, in the constructor. bind then
 * turns the superset's member exercises into ExerciseViewModel items and hands them to that
 * adapter, so a recycled row reuses the same nested list with new data.
 */
package com.ralnevik.workoutapp.workoutdetail.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.WorkoutExerciseData;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;

import com.ralnevik.workoutapp.workoutdetail.WorkoutDetailAdapter;

public class SupersetViewModel extends ViewModel<SupersetViewModel.ViewHolder> {

    public final WorkoutExerciseData workoutExerciseData;

    public SupersetViewModel(WorkoutExerciseData workoutExerciseData) {
        this.workoutExerciseData = workoutExerciseData;
    }

    public static ViewHolder createViewHolder(final ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_workout_detail_superset, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        return R.layout.item_workout_detail_superset;
    }

    @Override
    public void bind(ViewHolder holder) {
        holder.bindData(workoutExerciseData);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final Context context;

        @BindView(R.id.superset_recycler_view)
        RecyclerView supersetRecyclerView;

        public final WorkoutDetailAdapter adapter;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            context = view.getContext();
            // A vertical LinearLayoutManager stacks the superset's exercises one under another
            // inside the row.
            supersetRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Each holder owns its adapter, so rows that hold different supersets never share
            // nested data.
            adapter = new WorkoutDetailAdapter();
            supersetRecyclerView.setAdapter(adapter);
        }

        public void bindData(WorkoutExerciseData workoutExerciseData) {
            // A fresh list is built on every bind. For a superset of three exercises, the nested
            // adapter gets three ExerciseViewModel items in the order that getSupersetExercises
            // returns them.
            List<ViewModel> supersetExerciseViewModels = new ArrayList<>();
            List<WorkoutExerciseData> supersetExercises = workoutExerciseData.getSupersetExercises();
            for (WorkoutExerciseData supersetExercise : supersetExercises) {
                supersetExerciseViewModels.add(
                        new ExerciseViewModel(supersetExercise));
            }

            adapter.replaceData(supersetExerciseViewModels);
        }
    }
}
