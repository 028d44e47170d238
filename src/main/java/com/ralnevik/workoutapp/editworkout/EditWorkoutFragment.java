/*
 * Shows one workout of a schedule for viewing or editing, depending on a ViewMode passed in its
 * arguments. onCreate reads the mode and ids and builds a WorkoutPresenter with this fragment as
 * its view. onCreateView binds the views and wires name editing, the popup menu, the exercise list
 * and the add button. The presenter then calls back through showWorkout and the navigation
 * methods. It is subscribed on every resume and unsubscribed on destroy. Duplicate and delete
 * actions are also emitted through subjects, which other code reads via duplicateObservable and
 * deleteObservable.
 */
package com.ralnevik.workoutapp.editworkout;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.analytics.Analytics;
import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;
import com.ralnevik.workoutapp.editworkout.viewmodel.SupersetViewModel;
import com.ralnevik.workoutapp.exercises.ExercisesActivity;
import com.ralnevik.workoutapp.reorderworkouts.ReorderWorkoutsActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.Injection;
import unnamed.BaseFragment;
import com.ralnevik.workoutapp.constants.ViewMode;
import unnamed.EditWorkoutPresenter;
import unnamed.EditWorkoutView;
import unnamed.EmptyExercisesItem;
import unnamed.ExercisePickerMode;
import unnamed.ItemTouchCallback;
import unnamed.JsonSink;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;
import unnamed.SupersetDialogFragment;
import unnamed.SupersetType;
import unnamed.WorkoutExerciseItem;
import unnamed.WorkoutPresenter;

import kotlin.Unit;

public class EditWorkoutFragment extends BaseFragment implements EditWorkoutView {

    /**
     * Receives the raw text on every keystroke; the chain in onCreateView decides which values
     * reach the presenter.
     */
    public PublishSubject<String> nameSubject = PublishSubject.create();
    /**
     * Both emit true only after the matching presenter call has been made.
     */
    public PublishSubject<Boolean> duplicateSubject = PublishSubject.create();
    public PublishSubject<Boolean> deleteSubject = PublishSubject.create();

    public Analytics analytics = Injection.provideAnalytics();

    @BindView(R.id.exercises_recycler_view) RecyclerView exercisesRecyclerView;
    @BindView(R.id.workout_day_text_view) TextView workoutDayTextView;
    @BindView(R.id.workout_name_edit_text) EditText workoutNameEditText;
    @BindView(R.id.add_exercise_button) Button addExerciseButton;
    @BindView(R.id.popup_menu_button) ImageButton popupMenuButton;

    /**
     * Stays null in VIEW mode, and that null is what createExerciseModels passes to each item.
     */
    public ItemTouchHelper itemTouchHelper;
    public ViewMode mode;
    public EditWorkoutPresenter presenter;
    public ExercisesAdapter adapter;

    /**
     * The "MODE", "SCHEDULE" and "WORKOUT" keys must match the reads in onCreate. The fragment
     * needs these arguments, because onCreate calls getArguments() without a null check.
     */
    public static EditWorkoutFragment newInstance(ViewMode mode, String scheduleId, String workoutId) {
        EditWorkoutFragment fragment = new EditWorkoutFragment();

        Bundle args = new Bundle();
        args.putSerializable("MODE", mode);
        args.putString("SCHEDULE", scheduleId);
        args.putString("WORKOUT", workoutId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = (ViewMode) getArguments().getSerializable("MODE");
        String workoutId = getArguments().getString("WORKOUT");
        String scheduleId = getArguments().getString("SCHEDULE");

        // The presenter is created before any view exists, because onCreateView calls
        // presenter.prepare() first.
        presenter = new WorkoutPresenter(scheduleId, workoutId, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter.prepare();

        View view = inflater.inflate(R.layout.fragment_edit_workout, container, false);
        // Must run before any of the @BindView fields below are used.
        ButterKnife.bind(this, view);

        workoutNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Programmatic setText in showWorkout also lands here, so a name loaded from the
                // presenter is sent back to it after the debounce.
                nameSubject.onNext(workoutNameEditText.getText().toString());
            }
        });
        // Name edits are debounced before being passed to the presenter
        nameSubject
                .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String value) {
                        // Runs on the main thread once typing has paused for 200 ms.
                        // distinctUntilChanged drops a repeat: if "Push" was sent and the user
                        // adds then removes a letter within the pause, the settled "Push" is not
                        // sent again.
                        presenter.updateWorkoutName(value);
                    }
                });

        popupMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is rebuilt on each click and anchored to the clicked button.
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                popupMenu.inflate(R.menu.menu_edit_workout);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_reorder:
                                presenter.reorderWorkout();
                                return true;
                            case R.id.action_duplicate:
                                presenter.duplicateWorkout();
                                // Emitted after presenter.duplicateWorkout(), so subscribers react
                                // to a request that has already been passed on.
                                duplicateSubject.onNext(true);
                                return true;
                            case R.id.action_delete:
                                // Delete only opens a confirmation dialog; the presenter is called
                                // from that dialog's positive button.
                                requestDeleteWorkout();
                                return true;
                            default:
                                // Returning false leaves unknown menu ids unhandled.
                                return false;
                        }
                    }
                });
                popupMenu.show();
            }
        });

        exercisesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 1 equals DividerItemDecoration.VERTICAL, which matches the vertical LinearLayoutManager.
        exercisesRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        adapter = new ExercisesAdapter(presenter);
        exercisesRecyclerView.setAdapter(adapter);

        // Drag support is attached only outside VIEW mode.
        if (mode != ViewMode.VIEW) {
            ItemTouchCallback touchCallback = new ItemTouchCallback(adapter, false);
            itemTouchHelper = new ItemTouchHelper(touchCallback);
            itemTouchHelper.attachToRecyclerView(exercisesRecyclerView);
        }

        addExerciseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.addExercise();

                analytics.logEvent("EDIT_WORKOUT_ADD_EXERCISE_CLICKED");
            }
        });

        // Runs after binding and wiring, so VIEW mode can disable the name field and hide the add
        // and menu buttons that were just set up.
        applyMode(mode);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Subscribes on every resume, and the superset dialog's close callback subscribes again.
        presenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.unsubscribe();
    }

    @Override
    public void setPresenter(EditWorkoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showWorkout(Workout workout) {
        // The workout's position is inserted into the workout_day format string.
        workoutDayTextView.setText(getString(R.string.workout_day, workout.getPosition()));

        // In VIEW mode the name is always replaced. In other modes it is set only while the field
        // is empty, so text the user is typing is not overwritten when the presenter shows the
        // workout again.
        if (mode == ViewMode.VIEW) {
            workoutNameEditText.setText(workout.getName());
        }
        else if (workoutNameEditText.getText().toString().isEmpty()) {
            workoutNameEditText.setText(workout.getName());
        }

        // An empty exercise list shows a single EmptyExercisesItem placeholder instead of an empty
        // list.
        if (workout.getExerciseList().isEmpty()) {
            List<ViewModel> emptyExerciseModels = new ArrayList<>();
            emptyExerciseModels.add(new EmptyExercisesItem());
            adapter.setItems(emptyExerciseModels);
        }
        else {
            adapter.setItems(createExerciseModels(workout.getExerciseList()));
        }
    }

    /**
     * Builds one list item per WorkoutExercise, choosing the item class by type and connecting its
     * click streams to the handlers below. Types other than EXERCISE and SUPERSET add nothing, so
     * the result can be shorter than the input.
     */
    public final List<ViewModel> createExerciseModels(List<WorkoutExercise> workoutExerciseList) {
        List<ViewModel> exerciseModels = new ArrayList<>();

        for (WorkoutExercise workoutExercise : workoutExerciseList) {
            Consumer<WorkoutExercise> onCreateSupersetClicked =
                    new Consumer<WorkoutExercise>() {
                        @Override
                        public void accept(WorkoutExercise value) {
                            // Create and edit both call openSuperset; they differ only in the
                            // analytics event they log.
                            presenter.openSuperset(value);

                            analytics.logEvent("EDIT_WORKOUT_CREATE_SUPERSET_CLICKED");
                        }
                    };

            Consumer<WorkoutExercise> onEditSupersetClicked =
                    new Consumer<WorkoutExercise>() {
                        @Override
                        public void accept(WorkoutExercise value) {
                            presenter.openSuperset(value);

                            analytics.logEvent("EDIT_WORKOUT_EDIT_SUPERSET_CLICKED");
                        }
                    };

            Consumer<WorkoutExercise> onReplaceClicked =
                    new Consumer<WorkoutExercise>() {
                        @Override
                        public void accept(WorkoutExercise value) {
                            // Opens the exercise picker in REPLACE_WORKOUT_EXERCISE mode, keyed by
                            // the clicked WorkoutExercise's id.
                            ExercisesActivity.startWithModel(
                                    EditWorkoutFragment.this.getContext(),
                                    value.getId(),
                                    ExercisePickerMode.REPLACE_WORKOUT_EXERCISE);

                            analytics.logEvent("EDIT_WORKOUT_EXERCISE_REPLACE_CLICKED");
                        }
                    };

            Consumer<WorkoutExercise> onRemoveFromSupersetClicked =
                    new Consumer<WorkoutExercise>() {
                        @Override
                        public void accept(WorkoutExercise value) {
                            // Removal from a superset asks for confirmation first, unlike delete.
                            requestRemoveFromSuperset(value);
                        }
                    };

            Consumer<WorkoutExercise> onDeleteClicked =
                    new Consumer<WorkoutExercise>() {
                        @Override
                        public void accept(WorkoutExercise value) {
                            // Deletes immediately with no confirmation. This handler serves plain
                            // exercises, whole supersets and exercises inside a superset.
                            presenter.deleteExercise(value);
                        }
                    };

            if (workoutExercise.getType() == ExerciseType.EXERCISE) {
                WorkoutExerciseItem exerciseItem = new WorkoutExerciseItem(workoutExercise, adapter);
                // For both item types the helper is null in VIEW mode.
                exerciseItem.setItemTouchHelper(itemTouchHelper);
                exerciseItem.createSupersetClicks().subscribe(onCreateSupersetClicked);
                exerciseItem.replaceClicks().subscribe(onReplaceClicked);
                exerciseItem.deleteClicks().subscribe(onDeleteClicked);

                exerciseModels.add(exerciseItem);
            }
            else if (workoutExercise.getType() == ExerciseType.SUPERSET) {
                SupersetViewModel supersetViewModel = new SupersetViewModel(workoutExercise, adapter);
                supersetViewModel.setItemTouchHelper(itemTouchHelper);
                supersetViewModel.editSupersetClicks().subscribe(onEditSupersetClicked);
                // Deleting a superset and deleting an exercise inside it both go to
                // presenter.deleteExercise.
                supersetViewModel.deleteSupersetClicks().subscribe(onDeleteClicked);
                supersetViewModel.replaceClicks().subscribe(onReplaceClicked);
                supersetViewModel.removeFromSupersetClicks().subscribe(onRemoveFromSupersetClicked);
                supersetViewModel.deleteExerciseClicks().subscribe(onDeleteClicked);

                exerciseModels.add(supersetViewModel);
            }
        }

        return exerciseModels;
    }

    @Override
    public void showCreateSuperset(String scheduleId, String workoutId) {
        // SupersetType.WORKOUT ties the dialog to the schedule and workout ids given by the
        // presenter.
        SupersetDialogFragment dialog = SupersetDialogFragment.newInstance(SupersetType.WORKOUT, scheduleId, workoutId);
        // When the dialog closes, the presenter subscribes again through onSupersetDialogClosed.
        dialog.setOnCloseCallback(() -> onSupersetDialogClosed());
        dialog.show(getFragmentManager(), "CREATE_SUPERSET_FRAGMENT");
    }

    /**
     * Returns Unit.INSTANCE to satisfy the Kotlin function type that the close callback expects.
     */
    public final Unit onSupersetDialogClosed() {
        presenter.subscribe();
        return Unit.INSTANCE;
    }

    @Override
    public void showReorderWorkouts(String workoutId) {
        ReorderWorkoutsActivity.start(getContext(), workoutId);
    }

    @Override
    public void showExercises(Workout workout) {
        // Opens the picker in WORKOUT mode, keyed by the workout's id rather than an exercise id.
        ExercisesActivity.startWithModel(getContext(), workout.getId(), ExercisePickerMode.WORKOUT);
    }

    /**
     * Only VIEW mode changes anything; other modes keep the views as inflated.
     */
    public final void applyMode(ViewMode mode) {
        if (mode == ViewMode.VIEW) {
            workoutNameEditText.setEnabled(false);
            addExerciseButton.setVisibility(View.GONE);
            popupMenuButton.setVisibility(View.GONE);
        }
    }

    public Observable<Boolean> duplicateObservable() {
        // hide() returns a view of the subject that cannot be cast back, so callers can observe
        // but cannot emit.
        return duplicateSubject.hide();
    }

    public Observable<Boolean> deleteObservable() {
        return deleteSubject.hide();
    }

    public final void requestDeleteWorkout() {
        new MaterialAlertDialogBuilder(getContext())
                .setMessage(getResources().getString(R.string.delete_workout_message))
                .setPositiveButton(
                        R.string.yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                presenter.deleteWorkout();
                                // The presenter is told to delete before subscribers hear about
                                // it, matching the order used for duplicate.
                                deleteSubject.onNext(true);
                            }
                        })
                .setNegativeButton(
                        R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Cancel closes the dialog without calling the presenter or
                                // emitting.
                                dialogInterface.dismiss();
                            }
                        })
                .show();
    }

    public final void requestRemoveFromSuperset(WorkoutExercise superset) {
        new MaterialAlertDialogBuilder(getContext())
                .setMessage(getResources().getString(R.string.remove_from_superset_message))
                .setPositiveButton(
                        R.string.yes,
                        (dialog, which) -> removeFromSuperset(superset, dialog, which))
                .setNegativeButton(
                        R.string.cancel,
                        (dialog, which) -> dialog.dismiss())
                .show();
    }

    public final void removeFromSuperset(WorkoutExercise superset, DialogInterface dialog, int which) {
        // The presenter call is followed by the analytics event, and only a confirmed removal
        // reaches here.
        presenter.removeExerciseFromSuperset(superset);

        analytics.logEvent("EDIT_WORKOUT_REMOVE_EXERCISE_FROM_SUPERSET_CLICKED");
    }
}
