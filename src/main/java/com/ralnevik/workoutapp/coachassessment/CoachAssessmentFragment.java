/*
 * Shows the pages from CoachAssessmentController in a horizontal RecyclerView that users can't
 * swipe. Scrolling is enabled only while the fragment moves one page in code, and it is disabled
 * again once the scroll goes idle, when the progress bar is updated. Page callbacks hand each
 * choice to the presenter and log some of them to analytics. The continue and done callbacks, and
 * the presenter through advancePage, move forward a page; on the last page they ask the presenter
 * to finish instead. The presenter must be set through setPresenter before onCreateView, it
 * subscribes in onResume and unsubscribes in onPause, and the toolbar's up button steps back a
 * page.
 */
package com.ralnevik.workoutapp.coachassessment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.analytics.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.Injection;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.coachassessmentloading.CoachAssessmentLoadingActivity;
import com.ralnevik.workoutapp.data.model.EquipmentOption;
import com.ralnevik.workoutapp.common.domain.model.ExperienceLevel;
import com.ralnevik.workoutapp.common.domain.model.MainGoal;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel;
import com.ralnevik.workoutapp.common.domain.model.WorkoutDuration;
import com.ralnevik.workoutapp.common.domain.model.WorkoutsPerWeek;
import com.ralnevik.workoutapp.helper.ScrollableLayoutManager;

import java.util.List;
import java.util.Map;

public class CoachAssessmentFragment
    extends Fragment
    implements CoachAssessmentView, CoachAssessmentController.Listener {

  /**
   * Filled by ButterKnife.bind in onCreateView; stays null until then.
   */
  @SuppressWarnings("WeakerAccess")
  @BindView(2131296952)
  ProgressBar progressBar;

  @SuppressWarnings("WeakerAccess")
  @BindView(R.id.coach_assessment_recycler_view)
  RecyclerView coachAssessmentRecyclerView;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  private CoachAssessmentController controller;
  private CoachAssessmentPresenter presenter;
  private Analytics analytics;
  private ScrollableLayoutManager layoutManager;

  public static CoachAssessmentFragment newInstance() {
    return new CoachAssessmentFragment();
  }

  /**
   * Analytics is obtained at construction, so it is available before any view exists.
   */
  public CoachAssessmentFragment() {
    this.analytics = Injection.provideAnalytics();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Uses the presenter before any view exists, so setPresenter has to be called before the
    // fragment creates its view.
    presenter.initialize();

    View view = inflater.inflate(R.layout.fragment_coach_assessment, container, false);
    ButterKnife.bind(this, view);

    ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
    ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
    setHasOptionsMenu(true);

    // Progress shows the page position plus one, so the first page starts at 1.
    progressBar.setMax(5);
    progressBar.setProgress(1);

    // Scrolling starts disabled so swipes can't change pages; only scrollToPage turns it on.
    layoutManager = new ScrollableLayoutManager(requireContext(), ScrollableLayoutManager.HORIZONTAL, false);
    layoutManager.setScrollEnabled(false);

    coachAssessmentRecyclerView.setLayoutManager(layoutManager);

    // Attach the SnapHelper to snap each view on scroll
    PagerSnapHelper commitSnapHelper = new PagerSnapHelper();
    commitSnapHelper.attachToRecyclerView(coachAssessmentRecyclerView);

    controller = new CoachAssessmentController(this);
    coachAssessmentRecyclerView.setAdapter(controller.getAdapter());

    // When a page change settles, the bar reflects the new position and swiping is blocked again.
    coachAssessmentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          updateProgress();
          layoutManager.setScrollEnabled(false);
        }
      }
    });

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();

    // Paired with unsubscribe in onPause, so presenter updates are subscribed only while the
    // fragment is resumed.
    presenter.subscribe();
  }

  @Override
  public void showSelectedEquipment(List<EquipmentOption> equipmentOptions) {
    controller.setSelectedEquipmentOptions(equipmentOptions);
  }

  @Override
  public void showMuscleImportance(Map<Muscle, MuscleImportanceLevel> muscleImportanceMap) {
    controller.setMuscleImportanceMap(muscleImportanceMap);
  }

  @Override
  public void onFitnessGoalSelected(MainGoal mainGoal) {
    presenter.setMainGoal(mainGoal);

    analytics.logEventWithValue(
        "COACH_ASSESSMENT_FITNESS_GOAL_SELECTED",
        mainGoal
    );
  }

  @Override
  public void onExperienceLevelContinue() {
    // Unlike the other steps, experience level is logged when the user continues rather than on
    // each selection.
    advancePage();

    analytics.logEvent("COACH_ASSESSMENT_EXPERIENCE_LEVEL_SELECTED");
  }

  @Override
  public void onExperienceLevelSelected(ExperienceLevel experienceLevel) {
    presenter.setExperienceLevel(experienceLevel);
  }

  @Override
  public void onEquipmentContinue() {
    advancePage();
  }

  @Override
  public void onEquipmentOptionSelected(EquipmentOption equipmentOption) {
    presenter.selectEquipmentOption(equipmentOption);
  }

  @Override
  public void onEquipmentCleared() {
    presenter.clearEquipmentOptions();
  }

  @Override
  public void onWorkoutsPerWeekSelected(WorkoutsPerWeek workoutsPerWeek) {
    presenter.setWorkoutsPerWeek(workoutsPerWeek);

    analytics.logEventWithValue(
        "COACH_ASSESSMENT_WORKOUTS_PER_WEEK_SELECTED",
        workoutsPerWeek
    );
  }

  @Override
  public void onWorkoutDurationSelected(WorkoutDuration workoutDuration) {
    presenter.setWorkoutDuration(workoutDuration);

    analytics.logEventWithValue(
        "COACH_ASSESSMENT_WORKOUT_DURATION_SELECTED",
        workoutDuration
    );
  }

  @Override
  public void onMuscleImportanceSelected(Muscle muscle, MuscleImportanceLevel importanceLevel) {
    presenter.setMuscleImportance(muscle, importanceLevel);
  }

  /**
   * Finishes the hosting activity after starting the loading screen, so back doesn't return to the
   * assessment.
   */
  @Override
  public void navigateToLoading(String planTitle) {
    CoachAssessmentLoadingActivity.start(requireContext(), planTitle);
    requireActivity().finish();
  }

  @Override
  public void onMuscleImportanceDone() {
    advancePage();

    analytics.logEvent("COACH_ASSESSMENT_MUSCLE_IMPORTANCE_SELECTED");
  }

  @Override
  public void setPresenter(CoachAssessmentPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Lets the presenter move to the next page through the same last-page check as the continue
   * buttons.
   */
  @Override
  public void advancePage() {
    goToNextPage();
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.unsubscribe();
  }

  /**
   * Treats the first visible position as the current page. With six models the last index is 5, so
   * at 5 the presenter finishes the assessment, and otherwise, for example, page 2 scrolls to 3.
   */
  private void goToNextPage() {
    int currentIndex = layoutManager.findFirstVisibleItemPosition();
    int lastIndex = coachAssessmentRecyclerView.getAdapter().getItemCount() - 1;

    if (currentIndex == lastIndex) {
      presenter.finishAssessment();
    } else {
      int newIndex = currentIndex + 1;
      scrollToPage(newIndex);
    }
  }

  /**
   * At position 0 there is no earlier page, so the activity is closed; otherwise it scrolls back
   * one, for example from 3 to 2.
   */
  public void goToPreviousPage() {
    int currentIndex = layoutManager.findFirstVisibleItemPosition();

    if (currentIndex == 0) {
      requireActivity().finish();
    } else {
      int newIndex = currentIndex - 1;
      scrollToPage(newIndex);
    }
  }

  /**
   * Enables scrolling just for this move; the idle scroll listener disables it again when the
   * smooth scroll ends.
   */
  private void scrollToPage(int pageNum) {
    layoutManager.setScrollEnabled(true);
    coachAssessmentRecyclerView.smoothScrollToPosition(pageNum);
  }

  private void updateProgress() {
    int progress = layoutManager.findFirstVisibleItemPosition() + 1;
    // The animated setProgress overload exists only from API 24, so older devices jump straight to
    // the value.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      progressBar.setProgress(progress, true);
    } else {
      progressBar.setProgress(progress);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow acts as a back step through the pages and consumes the event.
    if (item.getItemId() == android.R.id.home) {
      goToPreviousPage();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
