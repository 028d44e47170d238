/*
 * Shows statistics for one exercise in a RecyclerView, with the exercise id taken from the
 * "EXERCISE" fragment argument. onCreate builds a presenter that hands itself back through
 * setPresenter and then opens it; refresh and every onResume ask it to load statistics, and
 * results arrive in showExerciseStatistics, which passes them to the list controller. Interval and
 * date clicks from the list come back through the listener methods and are forwarded to the
 * presenter. The presenter is opened in onCreate and closed in onDestroy, so it lives as long as
 * the fragment rather than its view.
 */
package com.ralnevik.workoutapp.exercisestatistics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.premium.PremiumActivity;

import java.util.Objects;

import unnamed.BaseFragment;
import unnamed.DateInterval;
import unnamed.ExerciseStatisticsData;
import unnamed.ExerciseStatisticsPresenter;
import unnamed.ExerciseStatisticsPresenterImpl;
import unnamed.ExerciseStatisticsView;
import unnamed.Injection;
import unnamed.ExerciseMapper;
import unnamed.ExerciseStatistics;
import unnamed.Refreshable;

public final class ExerciseStatisticsFragment extends BaseFragment implements ExerciseStatisticsView, ExerciseStatisticsController.ExerciseStatisticsListener, Refreshable {

    /**
     * Holds the factory so it can be reached both as Companion.newInstance and through the static
     * newInstance below.
     */
    public static final Companion Companion = new Companion();

    public RecyclerView exerciseStatisticsRecyclerView;

    public ExerciseStatisticsPresenter presenter;

    public ExerciseStatisticsController exerciseStatisticsController;

    /**
     * Delegates to Companion, so both entry points store the id under the same argument key.
     */
    public static ExerciseStatisticsFragment newInstance(@NonNull String exerciseId) {
        return Companion.newInstance(exerciseId);
    }

    @Override
    public void refresh() {
        presenter.loadStatistics();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String argument = requireArguments().getString("EXERCISE");
        // A missing argument becomes an empty string rather than null, so the presenter is always
        // built with a non-null id.
        String exerciseId = argument == null ? "" : argument;
        // The presenter registers itself through setPresenter
        new ExerciseStatisticsPresenterImpl(
                exerciseId,
                this,
                new ExerciseMapper(new ExerciseStatistics(), Injection.provideSettingsRepository(requireContext())),
                Injection.provideSettingsRepository(requireContext())
        );
        // Relies on the constructor call above having already assigned the presenter field;
        // calling open before it would dereference null.
        presenter.open();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_exercise_statistics, container, false);

        View view = fragmentView.findViewById(R.id.exercise_statistics_recycler_view);
        this.exerciseStatisticsRecyclerView = (RecyclerView) view;

        // The method reference avoids capturing the fragment; the listener reads everything it
        // needs from the view and insets it is given.
        ViewCompat.setOnApplyWindowInsetsListener(this.exerciseStatisticsRecyclerView, ExerciseStatisticsFragment::applyBottomPadding);

        // Epoxy config
        exerciseStatisticsRecyclerView.setHasFixedSize(false);
        exerciseStatisticsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // A new controller is created for each view, with this fragment as its listener for
        // interval and date clicks.
        exerciseStatisticsController = new ExerciseStatisticsController(this);
        exerciseStatisticsRecyclerView.setAdapter(exerciseStatisticsController.getAdapter());

        return fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Paired with open in onCreate, not with the view lifecycle, so the presenter stays open
        // across view recreation.
        presenter.close();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Load statistics
        presenter.loadStatistics();
    }

    @Override
    public void showPremium() {
        Context context = requireContext();
        PremiumActivity.Companion.launch(context, null, false, null, false);
    }

    @Override
    public void setPresenter(@NonNull ExerciseStatisticsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onIntervalSelected(DateInterval interval) {
        // The list only reports the choice; the presenter owns the selected interval.
        presenter.setDateInterval(interval);
    }

    @Override
    public void onEndDateClicked() {
        presenter.showEndDatePicker();
    }

    @Override
    public void onStartDateClicked() {
        presenter.showStartDatePicker();
    }

    @Override
    public void showExerciseStatistics(ExerciseStatisticsData exerciseStatisticsData) {
        // The controller owns rendering; this fragment keeps no copy of the data.
        exerciseStatisticsController.setData(exerciseStatisticsData);
    }

    // Pads the list above the system bars and consumes the insets
    private static WindowInsetsCompat applyBottomPadding(View view, WindowInsetsCompat insets) {
        // Either argument may be null; in that case the padding is left as it is, but the insets
        // are still consumed below.
        if (insets != null) {
            Insets systemWindow = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            if (systemWindow != null && view != null) {
                // Replaces all padding, so any left, top or right padding from the layout is
                // zeroed; with a 48px navigation bar the padding becomes (0, 0, 0, 48).
                view.setPadding(0, 0, 0, systemWindow.bottom);
            }
        }

        // Consuming the insets stops them from being dispatched further down from the
        // RecyclerView.
        return WindowInsetsCompat.CONSUMED;
    }

    public static final class Companion {

        public Companion() {
        }

        public ExerciseStatisticsFragment newInstance(@NonNull String exerciseId) {
            ExerciseStatisticsFragment exerciseStatisticsFragment = new ExerciseStatisticsFragment();

            Bundle args = new Bundle();
            // The key must match the one read in onCreate, or the fragment would load with an
            // empty id.
            args.putString("EXERCISE", exerciseId);
            exerciseStatisticsFragment.setArguments(args);

            return exerciseStatisticsFragment;
        }

    }

}
