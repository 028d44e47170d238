/*
 * Shows the assessment list and connects the presenter to the controller. It is the view the
 * presenter drives with loaded assessments, selection changes and navigation to main. It is also
 * the controller's listener, passing row selections and info clicks back to the presenter.
 * setPresenter must be called before onCreateView, which calls presenter.init first. The
 * presenter's subscription lasts from onResume to onPause.
 */
package com.ralnevik.workoutapp.coachscheduleselection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;
import com.ralnevik.workoutapp.main.MainActivity;

import java.util.List;

public class CoachScheduleSelectionFragment extends Fragment implements CoachScheduleSelectionView, CoachScheduleSelectionController.CoachScheduleSelectionListener {
  public static CoachScheduleSelectionFragment newInstance() {
    return new CoachScheduleSelectionFragment();
  }

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.coach_schedule_selection_recycler_view)
  RecyclerView coachScheduleSelectionRecyclerView;

  private CoachScheduleSelectionPresenter presenter;
  private CoachScheduleSelectionController controller;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The controller is still null at this point, so init must not lead to onAssessmentsLoaded or
    // setCurrentCoachAssessment being called. Either call would fail.
    presenter.init();

    View view = inflater.inflate(R.layout.coach_schedule_selection_fragment, container, false);
    ButterKnife.bind(this, view);

    ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
    ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // Without this, onOptionsItemSelected would not receive the home item.
    setHasOptionsMenu(true);

    // setHasFixedSize tells the RecyclerView that content changes do not alter its own size.
    coachScheduleSelectionRecyclerView.setHasFixedSize(true);
    coachScheduleSelectionRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    // A new controller is created each time the view is created, so the list shows rows only after
    // the next onAssessmentsLoaded.
    controller = new CoachScheduleSelectionController(requireContext(), this);
    coachScheduleSelectionRecyclerView.setAdapter(controller.getAdapter());

    return view;
  }

  /**
   * Subscribing here pairs with unsubscribing in onPause. Keep them together when moving either.
   */
  @Override
  public void onResume() {
    super.onResume();
    presenter.subscribe();
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.unsubscribe();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The up arrow behaves the same as the back button.
      requireActivity().onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void setCurrentCoachAssessment(CoachAssessment coachAssessment) {
    // Only the selection changes here. The list stays as last loaded, so this must follow an
    // onAssessmentsLoaded, or the build meets a null list.
    controller.setCurrentCoachAssessment(coachAssessment);
    controller.requestModelBuild();
  }

  @Override
  public void setPresenter(CoachScheduleSelectionPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void navigateToMain() {
    MainActivity.start(requireContext());
  }

  @Override
  public void onAssessmentsLoaded(List<CoachAssessment> coachAssessments, CoachAssessment currentCoachAssessment) {
    // Both values are set before the single build request, so the rows are built once, with the
    // selection already applied.
    controller.setCoachAssessments(coachAssessments);
    controller.setCurrentCoachAssessment(currentCoachAssessment);
    controller.requestModelBuild();
  }

  @Override
  public void onAssessmentSelected(CoachAssessment coachAssessment) {
    presenter.selectCoachAssessment(coachAssessment);
  }

  @Override
  public void onAssessmentInfoClicked(CoachAssessment coachAssessment) {
    presenter.showCoachAssessmentInfo(coachAssessment);
  }
}
