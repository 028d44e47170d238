/*
 * Shows the summary of one exercise in a RecyclerView driven by ExerciseSummaryController.
 * onCreate builds a presenter for the id in the "EXERCISE" argument, which hands itself back
 * through setPresenter; onCreateView binds the view, sets up the list and opens the presenter, and
 * onDestroyView closes it. The presenter pushes data through showExercise, which feeds the
 * controller and requests a build. Row clicks return through the listener methods: the video
 * action opens a YouTube search by exercise name and logs an event, while the notes action goes to
 * the presenter, which can answer with showExerciseNotes.
 */
package com.ralnevik.workoutapp.exercisesummary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.ExerciseData;
import com.ralnevik.workoutapp.exercisenotes.ExerciseNotesFragment;
import com.ralnevik.workoutapp.premium.PremiumActivity;

import unnamed.BaseFragment;
import unnamed.ExerciseSummaryPresenter;
import unnamed.ExerciseSummaryPresenterImpl;
import unnamed.ExerciseSummaryView;
import unnamed.JsonSink;
import unnamed.Injection;
import unnamed.Refreshable;
import unnamed.YouTubeLauncher;

public class ExerciseSummaryFragment extends BaseFragment implements ExerciseSummaryView, ExerciseSummaryController.Listener, Refreshable {

    /**
     * Assigned by the ButterKnife binding in onCreateView; null before then.
     */
    @BindView(R.id.exercise_summary_recycler_view)
    RecyclerView exerciseSummaryRecyclerView;

    public ExerciseSummaryPresenter presenter;

    public ExerciseSummaryController exerciseSummaryController;

    public final JsonSink analyticsTracker;

    public static ExerciseSummaryFragment newInstance(String exerciseId) {
        ExerciseSummaryFragment fragment = new ExerciseSummaryFragment();
        Bundle args = new Bundle();

        // Read back under the same key in onCreate.
        args.putString("EXERCISE", exerciseId);
        fragment.setArguments(args);

        return fragment;
    }

    public ExerciseSummaryFragment() {
        // The tracker is fetched at construction, so Injection.provideJsonSink() must work before the
        // fragment is attached.
        analyticsTracker = Injection.provideJsonSink();
    }

    @Override
    public void refresh() {
        presenter.reload();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Unlike the statistics screen, a missing argument reaches the presenter as null.
        String exerciseId = getArguments().getString("EXERCISE");
        new ExerciseSummaryPresenterImpl(
                exerciseId,
                this,
                Injection.provideRepository(getContext()),
                Injection.provideAnalytics(),
                Injection.provideExerciseRepository()
        );
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_summary, container, false);
        ButterKnife.bind(this, view);

        // Captured once, before the listener runs, so each inset dispatch adds to the layout's
        // original padding instead of stacking; 16px of layout padding plus a 48px bar always
        // gives 64.
        int recyclerViewPaddingBottom = exerciseSummaryRecyclerView.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(exerciseSummaryRecyclerView, (target, insets) -> {
            target.setPadding(0, 0, 0, recyclerViewPaddingBottom + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        // Epoxy config
        exerciseSummaryRecyclerView.setHasFixedSize(true);
        exerciseSummaryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        exerciseSummaryController = new ExerciseSummaryController(getContext(), this);
        exerciseSummaryRecyclerView.setAdapter(exerciseSummaryController.getAdapter());

        // Opened only after the controller exists, since showExercise writes into it.
        presenter.open();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Paired with open in onCreateView, so a recreated view opens the presenter again.
        presenter.close();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the summary is reloaded when the screen comes back into view.
        presenter.reload();
    }

    @Override
    public void showPremium() {
        PremiumActivity.Companion.start(getContext());
    }

    @Override
    public void setPresenter(@NonNull ExerciseSummaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showExercise(@NonNull ExerciseData exercise, boolean isExerciseInMemory) {
        exerciseSummaryController.setExercise(exercise);
        exerciseSummaryController.setExerciseInMemory(isExerciseInMemory);
        // The setters only store values; this call rebuilds the rows from them.
        exerciseSummaryController.requestModelBuild();
    }

    @Override
    public void showExerciseNotes(String exerciseId) {
        // Shown with the child fragment manager, so the dialog belongs to this fragment.
        ExerciseNotesFragment.newInstance(exerciseId).show(getChildFragmentManager(), ExerciseNotesFragment.TAG);
    }

    @Override
    public void onWatchVideoRequested(@NonNull ExerciseData exercise) {
        YouTubeLauncher.launch(getContext(), exercise.getName());
        // The event is logged after the launch call returns.
        analyticsTracker.logEvent("EXERCISE_DETAIL_VIEW_ON_YOUTUBE_CLICKED");
    }

    @Override
    public void onViewNotesRequested(@NonNull ExerciseData exercise) {
        // The exercise argument is unused; the presenter decides which notes to open.
        presenter.openNotes();
    }

}
