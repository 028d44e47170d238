/*
 * Hosts the statistics screen: a two-column grid RecyclerView whose content comes from a
 * StatisticsController, with a StatisticsPresenterContract supplying the data. The presenter
 * pushes results in through the StatisticsView methods, which copy values onto the controller and
 * then request a model build. User actions reported through StatisticsController.Listener go
 * straight back to the presenter. Lifecycle calls keep the presenter in step: it starts when the
 * view is created, refreshes on every resume and is destroyed when the view is torn down.
 */
package com.ralnevik.workoutapp.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.StatisticsExercise;
import com.ralnevik.workoutapp.common.domain.model.ExerciseGraph;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.exercises.ExercisesActivity;
import com.ralnevik.workoutapp.premium.PremiumActivity;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.DateInterval;
import unnamed.ExerciseMapper;
import unnamed.Injection;
import unnamed.ExerciseData;
import unnamed.ExerciseStatistics;
import unnamed.SpacingItemDecoration;
import unnamed.StatisticsPresenter;
import unnamed.StatisticsPresenterContract;
import unnamed.StatisticsSummary;
import unnamed.StatisticsView;

public class StatisticsFragment extends BaseFragment implements StatisticsView, StatisticsController.Listener {
  @BindView(R.id.statistics_recycler_view) RecyclerView statisticsRecyclerView;

  public StatisticsPresenterContract presenter;
  public StatisticsController controller;

  public static StatisticsFragment newInstance() {
    return new StatisticsFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The presenter built below is not stored here. The presenter field is filled only through
    // setPresenter, and onCreateView calls presenter.onStart(), so that field must be set by then.
    super.onCreate(savedInstanceState);

    // Creates the presenter for this view
    new StatisticsPresenter(this, Injection.provideAnalytics(), Injection.provideSettingsRepository(requireContext()), new ExerciseMapper(new ExerciseStatistics(), Injection.provideSettingsRepository(requireContext())));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    presenter.onStart();

    View view = inflater.inflate(R.layout.fragment_statistics, container, false);
    ButterKnife.bind(this, view);

    // A new controller is created each time the view is created, so nothing held by a previous
    // controller carries over to a recreated view.
    controller = new StatisticsController(requireContext(), this);
    // The controller and the GridLayoutManager both use 2 spans. The controller's span size lookup
    // decides how many of those spans each model takes, so the two counts have to stay equal.
    controller.setSpanCount(2);

    GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
    layoutManager.setSpanSizeLookup(controller.getSpanSizeLookup());

    statisticsRecyclerView.setLayoutManager(layoutManager);
    statisticsRecyclerView.addItemDecoration(new SpacingItemDecoration(requireContext().getResources().getDimensionPixelSize(R.dimen.list_item_spacing_extra_small)));
    statisticsRecyclerView.setHasFixedSize(true);
    statisticsRecyclerView.setAdapter(controller.getAdapter());
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, including a return from ExercisesActivity or PremiumActivity opened
    // from this screen.
    presenter.refresh();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Paired with onStart in onCreateView, so the presenter's start and destroy follow the view's
    // lifetime rather than the fragment's.
    presenter.onDestroy();
  }

  @Override
  public void setPresenter(StatisticsPresenterContract presenter) {
    this.presenter = presenter;
  }

  @Override
  public void showStatistics(
      DateSelectionData dateSelectionData,
      StatisticsSummary statisticsSummary) {
    // All summary values are copied first, and a single requestModelBuild follows, so one rebuild
    // reflects the whole summary.
    controller.setDateSelectionData(dateSelectionData);
    controller.setTotalWorkoutSessions(statisticsSummary.getTotalWorkoutSessions());
    controller.setTotalTime(statisticsSummary.getTotalTime());
    controller.setAverageSessionDuration(statisticsSummary.getAverageSessionDuration());
    controller.setSetsCompleted(statisticsSummary.getSetsCompleted());
    controller.setSetsPerMuscleData(statisticsSummary.getSetsPerMuscleData());
    controller.setPrimaryMusclesSelected(statisticsSummary.isPrimaryMusclesSelected());
    controller.setSecondaryMusclesSelected(statisticsSummary.isSecondaryMusclesSelected());
    controller.setWorkoutWeeks(statisticsSummary.getWorkoutWeeks());
    controller.setExerciseDataList(statisticsSummary.getExerciseDataList());
    controller.requestModelBuild();
  }

  @Override
  public void setExerciseData(List<ExerciseData> exerciseData) {
    // Replaces only the exercise list; the other values already on the controller are kept for the
    // rebuild.
    controller.setExerciseDataList(exerciseData);
    controller.requestModelBuild();
  }

  @Override
  public void openExercises() {
    ExercisesActivity.startStatistics(requireContext());
  }

  @Override
  public void openPremium() {
    PremiumActivity.Companion.start(requireContext());
  }

  @Override
  public void setMuscleChart(LinkedHashMap<Muscle, Integer> setsPerMuscleData, boolean primaryMusclesSelected, boolean secondaryMusclesSelected) {
    // Updates only the muscle chart inputs and both toggle states; the period and summary values
    // stay as they were.
    controller.setSetsPerMuscleData(setsPerMuscleData);
    controller.setPrimaryMusclesSelected(primaryMusclesSelected);
    controller.setSecondaryMusclesSelected(secondaryMusclesSelected);
    controller.requestModelBuild();
  }

  @Override
  public void onNextPeriodClicked() {
    presenter.showNextPeriod();
  }

  @Override
  public void onDateIntervalSelected(DateInterval dateInterval) {
    presenter.setPeriod(dateInterval);
  }

  @Override
  public void onPreviousPeriodClicked() {
    presenter.showPreviousPeriod();
  }

  @Override
  public void onAddExerciseClicked() {
    presenter.onAddExercisesClicked();
  }

  @Override
  public void onExerciseDataClicked(ExerciseData exerciseData) {
    // A click on an exercise's data asks the presenter to delete that exercise, not to open it.
    presenter.deleteExercise(exerciseData);
  }

  @Override
  public void onExerciseGraphChanged(StatisticsExercise statisticsExercise, ExerciseGraph graph) {
    // Forwards the chosen graph together with the exercise it applies to.
    presenter.setExerciseGraph(statisticsExercise, graph);
  }

  @Override
  public void onPrimaryMusclesToggled(boolean primaryMusclesSelected) {
    // The controller is not changed here; the chart on screen changes only through setMuscleChart.
    presenter.setIncludePrimary(primaryMusclesSelected);
  }

  @Override
  public void onSecondaryMusclesToggled(boolean secondaryMusclesSelected) {
    presenter.setIncludeSecondary(secondaryMusclesSelected);
  }
}
