/*
 * Shows one exercise of a workout session as a RecyclerView list and turns the list's events into
 * presenter calls. onCreate builds the presenter from the two ids in the arguments. onCreateView
 * builds the controller, which supplies the adapter and reports row events back here through the
 * listener methods, and then subscribes the presenter. The presenter answers through the view
 * methods such as showExercise, showSetNotes and startRestTimer. Timer, RPE, notes and unit
 * dialogs collect input and pass it back to the presenter. After a set is saved on Android 13 or
 * later, a notification-permission flow can start the live updates service.
 */
package com.ralnevik.workoutapp.workoutsessionexercise;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.ExerciseData;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData;
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionSetData;
import com.ralnevik.workoutapp.exercisedetail.ExerciseDetailActivity;
import com.ralnevik.workoutapp.exercisenotes.ExerciseNotesFragment;
import com.ralnevik.workoutapp.exercisestatistics.ExerciseStatisticsBottomSheet;
import com.ralnevik.workoutapp.liveupdates.WorkoutSessionLiveUpdatesService;
import com.ralnevik.workoutapp.premium.PremiumActivity;
import com.ralnevik.workoutapp.rpe.RpeFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.concurrent.TimeUnit;

import unnamed.BaseFragment;
import unnamed.ExerciseHistoryDialog;
import unnamed.Injection;
import unnamed.JsonSink;
import unnamed.MeasurementUnitDialog;
import unnamed.NotificationHelper;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.WorkoutSessionSetInput;
import unnamed.WorkoutSessionSetFormatter;
import unnamed.TimerFragment;
import unnamed.TimerMode;
import unnamed.WorkoutSessionExercisePresenter;
import unnamed.WorkoutSessionExercisePresenterContract;
import unnamed.WorkoutSessionExerciseView;

public class WorkoutSessionExerciseFragment extends BaseFragment implements WorkoutSessionExerciseView, WorkoutSessionExerciseController.WorkoutSessionExerciseListener {
    /**
     * Argument keys for the two ids: newInstance writes them and onCreate reads them, so both must
     * use the same keys.
     */
    private static final String ARG_WORKOUT_SESSION_EXERCISE = "WORKOUT_SESSION_EXERCISE";
    private static final String ARG_WORKOUT_SESSION = "WORKOUT_SESSION";

    /**
     * Assigned in onCreate, and setPresenter can replace it; every listener callback forwards
     * here, so it must exist before onCreateView calls subscribe.
     */
    public WorkoutSessionExercisePresenterContract presenter;
    public NotificationHelper notificationHelper;
    public WorkoutSessionExerciseController controller;
    /**
     * Set by a field initialiser, so it is available from construction, before any lifecycle
     * callback runs.
     */
    public JsonSink analytics = Injection.provideAnalytics();

    @BindView(R.id.workout_session_exercise_recycler_view)
    RecyclerView workoutSessionExerciseRecyclerView;

    /**
     * Filled by the cast in onAttach; showSetSaved calls it, so the host activity must implement
     * OnCompleteSetListener.
     */
    public OnCompleteSetListener completeSetListener;

    public interface OnCompleteSetListener {
        void onCompleteSet();
    }

    /**
     * Receives the RequestPermission result, which is true when the user granted the permission,
     * and passes it on to startLiveUpdates.
     */
    public class PermissionResultCallback implements ActivityResultCallback<Boolean> {
        @Override
        public void onActivityResult(Boolean aBoolean) {
            startLiveUpdates(aBoolean);
        }
    }

    /**
     * Registered in a field initialiser so registration happens during construction, before the
     * fragment is created, as the Activity Result API requires.
     */
    public ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback());

    @Override
    public void setPresenter(WorkoutSessionExercisePresenterContract presenter) {
        this.presenter = presenter;
    }

    /**
     * Keeping the ids in the arguments lets them survive recreation; onCreate reads them back and
     * does not check for null.
     */
    public static WorkoutSessionExerciseFragment newInstance(String workoutSessionExerciseId, String workoutSessionId) {
        WorkoutSessionExerciseFragment fragment = new WorkoutSessionExerciseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_WORKOUT_SESSION_EXERCISE, workoutSessionExerciseId);
        args.putString(ARG_WORKOUT_SESSION, workoutSessionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments, as happens when newInstance is not used.
        String workoutSessionExerciseId = requireArguments().getString(ARG_WORKOUT_SESSION_EXERCISE);
        String workoutSessionId = requireArguments().getString(ARG_WORKOUT_SESSION);

        // A new presenter is built on every onCreate, including after recreation, with this
        // fragment as its view and its collaborators taken from Injection.
        presenter = new WorkoutSessionExercisePresenter(workoutSessionExerciseId, workoutSessionId, this,
                Injection.provideExerciseRepository(), Injection.provideIsPremiumUseCase(),
                Injection.provideCoachWorkoutUseCase(), Injection.provideUpdateRestTimeUseCase(),
                Injection.provideAddSetUseCase(), Injection.provideCompleteSetUseCase(),
                Injection.provideUpdateToIncompleteUseCase(), Injection.provideDeleteSetUseCase(),
                Injection.provideUpdateSetNotesUseCase(), Injection.provideSaveWeightUseCase(),
                Injection.provideSaveRepsUseCase(), Injection.provideSaveDistanceUseCase(),
                Injection.provideUpdateSetDurationUseCase(), Injection.provideUpdateSetRpeUseCase(),
                Injection.provideAddDropSetUseCase(), Injection.provideSaveTipUseCase(),
                Injection.provideSaveMeasurementUnitUseCase(), Injection.provideSettingsRepository(),
                Injection.provideOpenAiService(), Injection.provideAnalytics());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_workout_session_exercise, container, false);

        ButterKnife.bind(this, view);

        // Read once, so each inset pass adds to the layout's own padding and does not stack: with
        // 16 px from the layout and a 48 px bar, the result is 64 px every time, not 112 px after
        // two passes.
        int initialPaddingBottom = workoutSessionExerciseRecyclerView.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(workoutSessionExerciseRecyclerView,
                (view1, insets) -> onApplyWindowInsets(initialPaddingBottom, view1, insets));

        workoutSessionExerciseRecyclerView.setHasFixedSize(true);
        workoutSessionExerciseRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Created before subscribe because showExercise writes to the controller, and the
        // controller's adapter must be set on the list.
        controller = new WorkoutSessionExerciseController(requireContext(), this);

        workoutSessionExerciseRecyclerView.setAdapter(controller.getAdapter());

        notificationHelper = new NotificationHelper(requireContext());
        // Called last, so the controller and notificationHelper already exist if the presenter
        // calls back at once.
        presenter.subscribe();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment becomes visible, so the tips are requested again after every
        // return to the screen.
        presenter.loadWorkoutSessionExerciseTips();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Turns a host that does not implement OnCompleteSetListener into an immediate failure
            // with a clearer message.
            completeSetListener = (OnCompleteSetListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement onCompleteSetListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the collection that subscribe started with this view; the next view subscribes anew.
        presenter.onDetach();
    }

    /**
     * The setters only store values; requestModelBuild is what rebuilds the rows from them.
     */
    @Override
    public void showExercise(WorkoutSessionExerciseData workoutSessionExercise,
                             float weightIncrement, boolean showCoachTip) {
        controller.setWorkoutSessionExercise(workoutSessionExercise);
        controller.setWeightIncrement(weightIncrement);
        controller.setShowCoachTips(showCoachTip);
        controller.requestModelBuild();
    }

    @Override
    public void showSetSaved() {
        // Passes the save event up to the host activity set in onAttach.
        completeSetListener.onCompleteSet();
    }

    @Override
    public void onSetCompleted(WorkoutSessionSetData workoutSessionSet) {
        // Deletes the given set through the presenter and logs the delete event.
        presenter.deleteWorkoutSessionSet(workoutSessionSet);
        analytics.logEvent("WORKOUT_SESSION_EXERCISE_SET_DELETED");
    }

    @Override
    public void onSetDropToggled(WorkoutSessionSetData workoutSessionSet) {
        // Marks the set incomplete again through the presenter and logs an edit event.
        presenter.updateWorkoutSessionSetToIncomplete(workoutSessionSet);
        analytics.logEvent("WORKOUT_SESSION_EXERCISE_SET_EDITED");
    }

    @Override
    public void onAddSetClicked() {
        presenter.addWorkoutSessionSet();
        analytics.logEvent("WORKOUT_SESSION_EXERCISE_ADD_SET_CLICKED");
    }

    @Override
    public void onExerciseNameClicked(ExerciseData exercise) {
        ExerciseDetailActivity.start(exercise.getId(), requireContext());
        analytics.logEvent("WORKOUT_SESSION_EXERCISE_EXERCISE_DETAIL_CLICKED");
    }

    @Override
    public void showPremiumPrompt() {
        PremiumActivity.Companion.start(requireContext());
    }

    @Override
    public void onExerciseNotesClicked(ExerciseData exercise) {
        // The presenter decides what happens next; one path it can take is showExerciseNotes.
        presenter.openExerciseNotes(exercise);
    }

    @Override
    public void onExerciseCustomClicked(ExerciseData exercise) {
        // Opens the statistics bottom sheet for this exercise id in the parent fragment manager.
        ExerciseStatisticsBottomSheet.newInstance(exercise.getId()).show(getParentFragmentManager(), ExerciseStatisticsBottomSheet.TAG);
    }

    @Override
    public String buildTipRequest(WorkoutSessionExerciseData workoutSessionExercise) {
        // Inserts the exercise name as the format argument of the prompt resource and returns the
        // text to the presenter.
        return getString(R.string.chatgpt_coach_tip_prompt, workoutSessionExercise.getExercise().getName());
    }

    @Override
    public void onSetCopied(WorkoutSessionSetData workoutSessionSet) {
        // The copy event opens the RPE selector for this set, not a copy step.
        showRpeSelector(workoutSessionSet);
    }

    @Override
    public void onSetDeleted(WorkoutSessionSetData workoutSessionSet) {
        // The presenter's handleDuration decides whether showDuration or showDurationPicker
        // follows.
        presenter.handleDuration(workoutSessionSet);
    }

    @Override
    public void onSetRepsChanged(WorkoutSessionSetData workoutSessionSet, Integer reps) {
        presenter.saveReps(workoutSessionSet, reps);
    }

    @Override
    public void onSetWeightIncremented(WorkoutSessionSetData workoutSessionSet, Float weight) {
        // The incremented value is saved through saveDistance, while an edited value goes through
        // saveWeight.
        presenter.saveDistance(workoutSessionSet, weight);
    }

    @Override
    public void onSetWeightEdited(WorkoutSessionSetData workoutSessionSet, Float weight) {
        presenter.saveWeight(workoutSessionSet, weight);
    }

    @Override
    public void onSetUncompleted(WorkoutSessionSetData workoutSessionSet) {
        // Asks the presenter for the set notes; the presenter may answer through showSetNotes.
        presenter.openSetNotes(workoutSessionSet);
    }

    @Override
    public void onSetMoved(WorkoutSessionSetData workoutSessionSet,
                           WorkoutSessionExerciseData workoutSessionExercise) {
        // Opens the unit dialog preselected with the set's current unit; the choice is applied to
        // the whole exercise.
        showMeasurementUnitDialog(workoutSessionExercise.getExercise(),
                workoutSessionSet.getMeasurementUnit());
    }

    @Override
    public void onSetEdited(WorkoutSessionSetData workoutSessionSet) {
        showSetDurationDialog(workoutSessionSet);
    }

    @Override
    public void showSetNotes(WorkoutSessionSetData workoutSessionSet) {
        // Inflated with a null parent because the dialog supplies the container.
        View view = getLayoutInflater().inflate(R.layout.custom_dialog_edit_text_view, null);
        TextInputLayout notesInput = view.findViewById(R.id.text_input_layout);
        notesInput.getEditText().setText(workoutSessionSet.getNotes());

        // Only the positive button saves, and the text goes through unchanged, including empty;
        // dismissing the dialog discards edits.
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.add_notes)
                .setView(view)
                .setPositiveButton(R.string.ok, (dialog, whichButton) -> presenter.saveSetNotes(
                        workoutSessionSet, notesInput.getEditText().getText().toString()))
                .show();
    }

    @Override
    public void showExerciseNotes(String exerciseId) {
        ExerciseNotesFragment.newInstance(exerciseId).show(getParentFragmentManager(), ExerciseNotesFragment.TAG);
    }

    @Override
    public void onSetDropSetAdded(WorkoutSessionSetData workoutSessionSet) {
        presenter.addDropSet(workoutSessionSet);
    }

    @Override
    public void startRestTimer(String setId, int restTimeSeconds) {
        // An input-mode timer is prefilled with the current rest time, converted from seconds to
        // milliseconds.
        TimerFragment timerDialogFragment = TimerFragment.FACTORY
                .newInstance(getString(R.string.set_rest_time), TimeUnit.SECONDS.toMillis(restTimeSeconds), TimerMode.INPUT);
        timerDialogFragment.setListener(new TimerFragment.DurationListener() {
            @Override
            public void onDurationSelected(long rest) {
                // Zero clears the rest time as null; otherwise milliseconds become whole seconds,
                // truncated, so 90500 ms is saved as 90.
                Integer restSeconds = rest != 0 ? (int) (rest / 1000) : null;
                presenter.updateRestTime(setId, restSeconds);
            }
        });
        timerDialogFragment.show(getParentFragmentManager(), "TIMER_FRAGMENT");
    }

    @Override
    public void showDuration(WorkoutSessionSetData workoutSessionSet) {
        // A countdown starts from the set's stored duration; no listener is set, so nothing is
        // saved back from it.
        TimerFragment timerDialogFragment = TimerFragment.FACTORY
                .newInstance(getString(R.string.timer), workoutSessionSet.getDuration(), TimerMode.COUNTDOWN);
        timerDialogFragment.show(getParentFragmentManager(), "TIMER_FRAGMENT");
    }

    @Override
    public void showDurationPicker() {
        // Tells the user that a countdown needs a duration first.
        Snackbar
                .make(requireView(), getString(R.string.start_timer_duration_error), Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void onExerciseThumbnailClicked(ExerciseData exercise) {
        ExerciseHistoryDialog.newInstance(exercise.getId()).show(getParentFragmentManager(), ExerciseHistoryDialog.TAG);
        analytics.logEvent("WORKOUT_SESSION_EXERCISE_HISTORY_CLICKED");
    }

    @Override
    public void onExerciseMenuClicked(WorkoutSessionExerciseData workoutSessionExercise) {
        presenter.updateRestTimer(workoutSessionExercise);
    }

    @Override
    public void onSetRestChanged(WorkoutSessionSetInput measurementUnit, WorkoutSessionExerciseData workoutSessionSet) {
        // The set is saved first, then the notification check may prompt, then the click is
        // logged.
        presenter.saveWorkoutSessionSet(measurementUnit, workoutSessionSet);
        requestNotificationPermission();
        analytics.logEvent("WORKOUT_SESSION_EXERCISE_COMPLETE_SET_CLICKED");
    }

    private void requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices never
        // prompt; when it is already granted, nothing happens either.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
            presenter.showPremiumPromptOnce();
    }

    @Override
    public void showPremiumPromptDialog() {
        // Not cancelable, so the user must choose Enable or Dismiss; Dismiss only closes the
        // dialog and requests nothing.
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.enable_notifications))
                .setMessage(getString(R.string.enable_notifications_message))
                .setPositiveButton(R.string.enable, (dialog, which) -> {
                    // The version is checked again because the permission constant applies only
                    // from API 33; on older versions Enable does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                })
                .setNegativeButton(R.string.dismiss, (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .show();
    }

    /**
     * Both the permission result and the helper's check must pass; the service is started with the
     * presenter's session tag.
     */
    public final void startLiveUpdates(boolean isGranted) {
        if (isGranted) {
            if (notificationHelper.areNotificationsEnabled()) {
                WorkoutSessionLiveUpdatesService.start(requireContext(), presenter.getSessionTag());
            }
        }
    }

    public final void showSetDurationDialog(WorkoutSessionSetData workoutSessionSet) {
        TimerFragment timerDialogFragment = TimerFragment.FACTORY
                .newInstance(getString(R.string.set_duration), workoutSessionSet.getDuration(), TimerMode.INPUT);
        timerDialogFragment.setListener(new TimerFragment.DurationListener() {
            @Override
            public void onDurationSelected(long duration) {
                // Zero clears the duration as null; any other value is passed on unchanged as
                // milliseconds.
                Long newDuration = duration == 0 ? null : duration;
                presenter.saveDuration(workoutSessionSet, newDuration);
            }
        });
        timerDialogFragment.show(getParentFragmentManager(), "TIMER_FRAGMENT");
    }

    private void showMeasurementUnitDialog(ExerciseData exercise, MeasurementUnit measurementUnit) {
        MeasurementUnitDialog.show(requireContext(), exercise, measurementUnit, (selectedMeasurementUnit) -> {
            updateMeasurementUnit(exercise, selectedMeasurementUnit);
        });
    }

    public final void showRpeSelector(WorkoutSessionSetData workoutSessionSet) {
        // Tied to the view lifecycle, so the listener is dropped with the view; registering the
        // same key again replaces the earlier listener, so results always go to the set captured
        // here.
        getParentFragmentManager().setFragmentResultListener("rpe_selection_result", getViewLifecycleOwner(), (requestKey, bundle) -> {
            onRpeSelected(workoutSessionSet, requestKey, bundle);
        });
        // The dialog gets the set's current RPE, the question and a title built by the formatter
        // from this set.
        RpeFragment rpeFragment = RpeFragment.newInstance(workoutSessionSet.getRpe(),
                getString(R.string.set_difficulty_question), WorkoutSessionSetFormatter.getTitle(requireActivity(), workoutSessionSet));
        rpeFragment.show(getParentFragmentManager(), "RPE_FRAGMENT");
    }

    public final void onRpeSelected(WorkoutSessionSetData workoutSessionSet, String requestKey, Bundle bundle) {
        // A missing key becomes null and clears the RPE, because getFloat would otherwise return 0
        // and save a real value.
        Float rpeValue = bundle.containsKey("rpe_selection_value")
                ? bundle.getFloat("rpe_selection_value") : null;
        presenter.saveRpe(workoutSessionSet, rpeValue);
    }

    public final void updateMeasurementUnit(ExerciseData exercise, MeasurementUnit measurementUnit) {
        presenter.updateMeasurementUnit(exercise, measurementUnit);
    }

    // Keeps the list's last items above the system bars.
    private WindowInsetsCompat onApplyWindowInsets(int initialPaddingBottom, View view, WindowInsetsCompat insets) {
        // Only system bar insets count; the left, right and top padding are set to 0, replacing
        // whatever padding the layout had there.
        Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        workoutSessionExerciseRecyclerView
                .setPadding(0, 0, 0, initialPaddingBottom + systemInsets.bottom);

        // Returning CONSUMED stops the insets from reaching the list's children.
        return WindowInsetsCompat.CONSUMED;
    }
}
