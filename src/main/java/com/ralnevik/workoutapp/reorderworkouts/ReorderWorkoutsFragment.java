/*
 * Shows the workouts as a vertical list that the user reorders by dragging, and passes each move
 * to the presenter. The presenter has to be handed in through setPresenter before onCreateView,
 * which initializes it. It is subscribed while the fragment is resumed and unsubscribed on pause.
 * It pushes lists back through showWorkouts, which gives them to the Epoxy controller to rebuild
 * the rows. Dragging is wired to ReorderWorkoutModel rows, and each move reports its from and to
 * adapter positions.
 */
package com.ralnevik.workoutapp.reorderworkouts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyTouchHelper;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.reorderworkouts.viewmodel.ReorderWorkoutModel;

import java.util.List;

import unnamed.BaseFragment;
import unnamed.ReorderWorkoutsPresenter;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.WorkoutListView;

public class ReorderWorkoutsFragment extends BaseFragment implements WorkoutListView {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.reorder_workouts_recycler_view)
  RecyclerView reorderWorkoutsRecyclerView;

  public ReorderWorkoutsController controller;

  public ReorderWorkoutsPresenter presenter;

  public static ReorderWorkoutsFragment newInstance() {
    ReorderWorkoutsFragment fragment = new ReorderWorkoutsFragment();
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // This runs before the layout is inflated, so the presenter field must already be set here.
    presenter.initialize();

    View view = inflater.inflate(R.layout.fragment_reorder_workouts, container, false);
    // Fills the toolbar and recycler view fields, which every step below reads, so this has to
    // come first.
    ButterKnife.bind(this, view);

    // Keep the list clear of the system bars at the bottom
    ViewCompat.setOnApplyWindowInsetsListener(reorderWorkoutsRecyclerView, (v, insets) -> {
      // Only the bottom system-bar inset becomes padding; for example, a 48px navigation bar gives
      // 48px of bottom padding. Returning CONSUMED keeps the insets from going any further down
      // the view tree.
      v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);

      return WindowInsetsCompat.CONSUMED;
    });

    ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
    ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // Without this the fragment would not get onOptionsItemSelected for the up button enabled
    // above.
    setHasOptionsMenu(true);

    reorderWorkoutsRecyclerView.setHasFixedSize(true);
    reorderWorkoutsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    reorderWorkoutsRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));

    // showWorkouts writes into this controller, so lists should only arrive after onCreateView has
    // run.
    controller = new ReorderWorkoutsController();

    reorderWorkoutsRecyclerView.setAdapter(controller.getAdapter());

    EpoxyTouchHelper.initDragging(controller)
      .withRecyclerView(reorderWorkoutsRecyclerView)
      .forVerticalList()
      .withTarget(ReorderWorkoutModel.class)
      .andCallbacks(new EpoxyTouchHelper.DragCallbacks<ReorderWorkoutModel>() {
        @Override
        public void onDragReleased(ReorderWorkoutModel model, View itemView) {
          // Clears the activated state that onDragStarted set, so the row no longer shows as held.
          itemView.setActivated(false);
        }

        @Override
        public void onDragStarted(ReorderWorkoutModel model, View itemView, int actionState) {
          itemView.setActivated(true);
        }

        @Override
        public void onModelMoved(int fromPosition, int toPosition, ReorderWorkoutModel model, View itemView) {
          // This can fire several times during one drag, once for each position the row crosses,
          // with adapter positions.
          presenter.moveWorkout(fromPosition, toPosition);
        }
      });

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();

    // This is paired with unsubscribe in onPause, so updates only flow while the screen is
    // resumed.
    presenter.subscribe();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Up in the toolbar behaves the same as the back button.
        requireActivity().onBackPressed();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();

    presenter.unsubscribe();
  }

  @Override
  public void setPresenter(ReorderWorkoutsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void showWorkouts(List<Workout> workouts) {
    // Epoxy diffs the new list against the current rows using the ids and equals of each row
    // model.
    controller.setData(workouts);
  }
}
