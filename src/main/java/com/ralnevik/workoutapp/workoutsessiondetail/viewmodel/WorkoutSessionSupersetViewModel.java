/*
 * Model for one superset row in a session detail list, paired with a ViewHolder that shows the row
 * and a nested list of the superset's exercises. bind() hands the exercise and this model's
 * subjects to the holder. The holder fills the position badge and the exercise count, then builds
 * one ExerciseItemModel per superset exercise. Events from those nested items and from the row's
 * own click and popup menu all end up in the six PublishSubjects. Consumers subscribe through the
 * observe methods. Equality depends only on the exercise, so the event subjects play no part in
 * diffing.
 */
package com.ralnevik.workoutapp.workoutsessiondetail.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ActivatableHolder;
import unnamed.EpoxyModelAdapter;
import unnamed.ExerciseItemModel;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

/**
 * Model for a superset row. The superset's exercises are shown in a nested list
 * and their events are forwarded through this model's subjects.
 */
public class WorkoutSessionSupersetViewModel extends ViewModel<WorkoutSessionSupersetViewModel.ViewHolder> {
    /**
     * The superset this row shows; equality and hashCode depend only on it, and getId() takes its id.
     */
    public final WorkoutSessionExerciseData exercise;
    public final EpoxyModelAdapter selectionHandler;

    /**
     * A PublishSubject delivers only to observers already subscribed when onNext runs. An event
     * emitted before anyone subscribes is lost.
     */
    public PublishSubject<WorkoutSessionExerciseData> clicks = PublishSubject.create();
    public PublishSubject<WorkoutSessionExerciseData> edits = PublishSubject.create();
    public PublishSubject<WorkoutSessionExerciseData> deletes = PublishSubject.create();
    public PublishSubject<WorkoutSessionExerciseData> exerciseTips = PublishSubject.create();
    public PublishSubject<WorkoutSessionExerciseData> exerciseNotes = PublishSubject.create();
    public PublishSubject<WorkoutSessionExerciseData> exerciseSets = PublishSubject.create();

    public WorkoutSessionSupersetViewModel(WorkoutSessionExerciseData exercise, EpoxyModelAdapter selectionHandler) {
        this.exercise = exercise;
        this.selectionHandler = selectionHandler;
    }

    public String getId() {
        return exercise.getId();
    }

    /**
     * hide() returns a plain Observable, so a subscriber cannot cast it back to the subject and
     * emit into it.
     */
    public Observable<WorkoutSessionExerciseData> observeClicks() {
        return clicks.hide();
    }

    public Observable<WorkoutSessionExerciseData> observeEdits() {
        return edits.hide();
    }

    public Observable<WorkoutSessionExerciseData> observeExerciseSets() {
        return exerciseSets.hide();
    }

    public Observable<WorkoutSessionExerciseData> observeDeletes() {
        return deletes.hide();
    }

    public Observable<WorkoutSessionExerciseData> observeExerciseNotes() {
        return exerciseNotes.hide();
    }

    public Observable<WorkoutSessionExerciseData> observeExerciseTips() {
        return exerciseTips.hide();
    }

    /**
     * The view is inflated without attaching it to the parent because the RecyclerView attaches it
     * later. The ViewHolder constructor then binds the views and creates the nested list.
     */
    public static ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workout_session_detail_superset, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bind(ViewHolder viewHolder) {
        // The holder rebuilds its nested models from this exercise on every bind.
        viewHolder.bind(exercise, selectionHandler, clicks, exerciseTips, exerciseNotes, exerciseSets);

        // Listeners are set again on every bind. A recycled holder therefore reports the model it
        // was last bound to, not an earlier one.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicks.onNext(exercise);
            }
        });

        viewHolder.popupMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh PopupMenu is built on each press, anchored to the button that was
                // pressed.
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                popupMenu.inflate(R.menu.menu_workout_session_detail_superset);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Returning false for ids not handled here lets the menu treat the click
                        // as unconsumed.
                        switch (menuItem.getItemId()) {
                            case R.id.edit_superset:
                                edits.onNext(exercise);
                                return true;
                            case R.id.delete:
                                deletes.onNext(exercise);
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                popupMenu.show();
            }
        });
    }

    @Override
    public int getViewType() {
        // This must stay the same layout that createViewHolder inflates, because the view type
        // selects which holder is created.
        return R.layout.item_workout_session_detail_superset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WorkoutSessionSupersetViewModel that = (WorkoutSessionSupersetViewModel) o;
        // Only the exercise is compared. Two models built from equal data are equal even if they
        // have different subscribers or selection handlers.
        return exercise.equals(that.exercise);
    }

    @Override
    public int hashCode() {
        return Objects.hash(exercise);
    }

    /**
     * The activated state is set on the whole item view. Drawables or selectors on that view can
     * react to it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements ActivatableHolder {
        @BindView(R.id.position_text_view)
        TextView positionTextView;
        @BindView(R.id.number_of_exercises_text_view)
        TextView numberOfExercisesTextView;
        @BindView(R.id.superset_recycler_view)
        RecyclerView supersetRecyclerView;
        @BindView(R.id.popup_menu_button)
        ImageButton popupMenuButton;

        public final Context context;
        public final EpoxyModelAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            // The bound fields are null until this call, so it must come before any use of them
            // below.
            ButterKnife.bind(this, itemView);

            context = itemView.getContext();

            // The nested adapter is created once per holder and reused across binds. Each bind
            // only replaces its models.
            supersetRecyclerView.setLayoutManager(new LinearLayoutManager(context));

            adapter = new EpoxyModelAdapter();
            supersetRecyclerView.setAdapter(adapter);
        }

        @Override
        public void onDeactivated() {
            itemView.setActivated(false);
        }

        @Override
        public void onActivated() {
            itemView.setActivated(true);
        }

        public void bind(final WorkoutSessionExerciseData exercise, final EpoxyModelAdapter selectionHandler, final PublishSubject<WorkoutSessionExerciseData> clicks, final PublishSubject<WorkoutSessionExerciseData> exerciseTips, final PublishSubject<WorkoutSessionExerciseData> exerciseNotes, final PublishSubject<WorkoutSessionExerciseData> exerciseSets) {
            updatePositionBadge(exercise);

            // The size is passed both as the plural quantity and as the format argument. For
            // example, 3 exercises selects the plural form for 3 and fills in "3".
            numberOfExercisesTextView.setText(context.getResources().getQuantityString(R.plurals.number_of_exercises, exercise.getSupersetExercises().size(), exercise.getSupersetExercises().size()));

            List<ViewModel> models = new ArrayList<>();

            // One nested model is made per superset exercise, in list order, and each one's events
            // are forwarded to the row's subjects.
            for (final WorkoutSessionExerciseData supersetExercise : exercise.getSupersetExercises()) {
                ExerciseItemModel model = new ExerciseItemModel(supersetExercise, true, adapter);
                model.observeClicks().subscribe(new Consumer<WorkoutSessionExerciseData>() {
                    @Override
                    public void accept(WorkoutSessionExerciseData clickedExercise) {
                        // a click on one of the superset's exercises emits the superset itself
                        clicks.onNext(exercise);
                    }
                });
                // Here the parameter named exercise shadows the superset. So tips, notes and sets
                // forward the nested exercise, while clicks forward the superset.
                model.observeExerciseTips().subscribe(new Consumer<WorkoutSessionExerciseData>() {
                    @Override
                    public void accept(WorkoutSessionExerciseData exercise) {
                        exerciseTips.onNext(exercise);
                    }
                });
                model.observeExerciseNotes().subscribe(new Consumer<WorkoutSessionExerciseData>() {
                    @Override
                    public void accept(WorkoutSessionExerciseData exercise) {
                        exerciseNotes.onNext(exercise);
                    }
                });
                model.observeExerciseSets().subscribe(new Consumer<WorkoutSessionExerciseData>() {
                    @Override
                    public void accept(WorkoutSessionExerciseData exercise) {
                        exerciseSets.onNext(exercise);
                    }
                });
                models.add(model);
            }

            // This replaces whatever models the nested adapter held from the previous bind.
            adapter.setModels(models);
        }

        /**
         * The badge turns green when the completed sets across all superset exercises equal the
         * total number of sets. For example, A has 3 sets with 3 done and B has 2 sets with 1
         * done, giving 4 of 5, so the badge stays white. An empty superset gives 0 of 0 and shows
         * green.
         */
        public final void updatePositionBadge(WorkoutSessionExerciseData exercise) {
            positionTextView.setText(Integer.toString(exercise.getPosition()));

            int numberOfSets = 0;
            int setsCompleted = 0;

            for (WorkoutSessionExerciseData superset : exercise.getSupersetExercises()) {
                numberOfSets += superset.getWorkoutSessionSets().size();
                setsCompleted += superset.getSetsCompleted();
            }

            if (setsCompleted == numberOfSets) {
                positionTextView.setBackgroundResource(R.drawable.circle_green_white_stroke);
            } else {
                positionTextView.setBackgroundResource(R.drawable.circle_white_stroke);
            }
        }
    }
}
