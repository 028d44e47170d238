/*
 * Binds one exercise of a workout session to a RecyclerView row and turns the row's taps into
 * RxJava events. bind() fills the row through the ViewHolder, hides the position badge and divider
 * for superset members, and wires the row click and the popup menu. Each event goes out on its own
 * PublishSubject, which listeners reach through the observable getters. Deleting also asks the
 * shared adapter to refresh and drop the row, so the view model holds the adapter it belongs to.
 */
package com.ralnevik.workoutapp.workoutsessiondetail.viewmodel;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.data.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.data.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.databinding.ItemWorkoutSessionDetailExerciseBinding;
import com.ralnevik.workoutapp.helper.ListItemTouchHelperViewHolder;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;
import com.ralnevik.workoutapp.workoutsessiondetail.WorkoutSessionDetailAdapter;

import rx.Observable;
import rx.subjects.PublishSubject;

public class WorkoutSessionExerciseViewModel extends ViewModel<WorkoutSessionExerciseViewModel.ViewHolder> {

    /**
     * Held for the life of this view model and sent as the payload of every event it emits.
     */
    private final WorkoutSessionExercise workoutSessionExercise;
    /**
     * When true, bind() hides the position badge and divider so the row reads as part of a
     * superset group.
     */
    private final boolean isSupersetExercise;
    /**
     * PublishSubject only reaches subscribers attached at the time of the tap, so listeners must
     * subscribe before the row can be clicked.
     */
    private PublishSubject<WorkoutSessionExercise> onClickExerciseSubject = PublishSubject.create();
    private PublishSubject<WorkoutSessionExercise> onReplaceExerciseSubject = PublishSubject.create();
    private PublishSubject<WorkoutSessionExercise> onDeleteExerciseSubject = PublishSubject.create();
    private final WorkoutSessionDetailAdapter adapter;

    public WorkoutSessionExerciseViewModel(WorkoutSessionExercise workoutSessionExercise,
                                           boolean isSupersetExercise,
                                           WorkoutSessionDetailAdapter adapter) {
        this.workoutSessionExercise = workoutSessionExercise;
        this.isSupersetExercise = isSupersetExercise;
        this.adapter = adapter;
    }

    @Override
    public void bind(ViewHolder viewHolder) {
        viewHolder.bind(workoutSessionExercise);

        if (isSupersetExercise) {
            viewHolder.binding.positionTextView.setVisibility(View.GONE);
            viewHolder.binding.divider.setVisibility(View.GONE);
        }

        viewHolder.binding.popupMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new menu is built on each tap, anchored to the button, so there is no menu
                // state to keep between taps.
                PopupMenu popup = new PopupMenu(view.getContext(), view);
                popup.inflate(R.menu.menu_workout_session_detail_exercise);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.replace: {
                                onReplaceExerciseSubject.onNext(workoutSessionExercise);
                                return true;
                            }
                            case R.id.delete: {
                                // The event is emitted before the row leaves the adapter, so
                                // subscribers still get the exercise even though the row then
                                // disappears.
                                onDeleteExerciseSubject.onNext(workoutSessionExercise);
                                // Rows from this position onward are marked changed so they bind
                                // again after the removal below; the position is read before
                                // remove() while it still names this row.
                                adapter.notifyItemRangeChanged(viewHolder.getAdapterPosition(), adapter.getItemCount()-viewHolder.getAdapterPosition()+1);
                                adapter.remove(viewHolder.getAdapterPosition());
                                return true;
                            }
                            default:
                                // Returning false leaves an unknown item unhandled so PopupMenu
                                // can fall back to its default handling.
                                return false;
                        }
                    }
                });
                popup.show();
            }
        });

        viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickExerciseSubject.onNext(workoutSessionExercise);
            }
        });
    }

    public static WorkoutSessionExerciseViewModel.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        ItemWorkoutSessionDetailExerciseBinding binding = ItemWorkoutSessionDetailExerciseBinding.inflate(layoutInflater, parent, false);

        WorkoutSessionExerciseViewModel.ViewHolder viewHolder = new WorkoutSessionExerciseViewModel.ViewHolder(binding);
        return viewHolder;
    }

    public Observable<WorkoutSessionExercise> getOnClickExerciseObservable() {
        // asObservable() hides the subject, so subscribers can listen but cannot push events of
        // their own.
        return onClickExerciseSubject.asObservable();
    }

    public Observable<WorkoutSessionExercise> getOnReplaceExerciseObservable() {
        return onReplaceExerciseSubject.asObservable();
    }

    public Observable<WorkoutSessionExercise> getOnDeleteExerciseObservable() { return onDeleteExerciseSubject.asObservable(); }

    @Override
    public int getViewType() {
        // The layout resource id doubles as the view type, so it stays distinct from the view
        // types of other row layouts.
        return R.layout.item_workout_session_detail_exercise;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements ListItemTouchHelperViewHolder {

        public ItemWorkoutSessionDetailExerciseBinding binding;

        public ViewHolder(ItemWorkoutSessionDetailExerciseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(WorkoutSessionExercise workoutSessionExercise) {
            binding.setWorkoutSessionExercise(workoutSessionExercise);
            Resources resources = binding.getRoot().getResources();
            // Progress comes from the set list: for example 3 sets with 2 complete shows 2 and 3
            // with a white badge, and only 3 of 3 turns it green.
            int totalSets = workoutSessionExercise.getWorkoutSessionSets().size();
            int numberOfSetsCompleted = 0;
            for (WorkoutSessionSet workoutSessionSet : workoutSessionExercise.getWorkoutSessionSets()) {
                if (workoutSessionSet.isComplete()) {
                    numberOfSetsCompleted++;
                }
            }

            // An exercise with no sets gives 0 == 0, so it counts as finished and gets the green
            // badge.
            if (numberOfSetsCompleted == totalSets) {
                binding.positionTextView.setBackgroundResource(R.drawable.circle_green_white_stroke);
            } else {
                binding.positionTextView.setBackgroundResource(R.drawable.circle_white_stroke);
            }

            binding.setsCompletedTextView.setText(
                    String.format(
                            resources.getString(R.string.number_of_sets_completed),
                            numberOfSetsCompleted,
                            totalSets
                    )
            );
        }

        @Override
        public void onItemSelected() {
            // The activated state marks the row while the touch helper has it selected, and
            // onItemClear undoes it.
            binding.getRoot().setActivated(true);
        }

        @Override
        public void onItemClear() {
            binding.getRoot().setActivated(false);
        }
    }
}
