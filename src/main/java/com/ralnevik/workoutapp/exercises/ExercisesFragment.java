/*
 * Shows a searchable, filterable list of exercises whose title, bottom buttons and selection
 * behaviour depend on the picker mode. The fragment mostly relays input: search text, chip clicks
 * and choices from the muscle and equipment dialogs each become a presenter setter followed by
 * filterExercises. The presenter answers through the show* methods, which push lists into the
 * Epoxy controller or update chips, buttons and the search field. The presenter must be set before
 * onCreateView calls create(); start() runs on every resume and destroy() when the view goes away.
 * Creating an exercise opens another activity, and its result scrolls to the new exercise and may
 * select it.
 */
package com.ralnevik.workoutapp.exercises;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.DiffResult;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.IdUtils;
import com.airbnb.epoxy.OnModelBuildFinishedListener;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.createexercise.CreateExerciseActivity;
import com.ralnevik.workoutapp.data.model.EquipmentOption;
import com.ralnevik.workoutapp.equipment.EquipmentFragment;
import com.ralnevik.workoutapp.exercisedetail.ExerciseDetailActivity;
import com.ralnevik.workoutapp.muscles.MusclesFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.fragment.app.Fragment;
import unnamed.ExercisesContractPresenter;
import unnamed.WorkoutTextFormatter;
import unnamed.ExercisesContractView;
import unnamed.ExercisePickerPresenterImpl;
import unnamed.Injection;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.SelectionMode;
import unnamed.ExercisePickerMode;

public class ExercisesFragment extends Fragment
    implements ExercisesContractView, ExercisesController.ExerciseSelectionListener, SearchView.OnQueryTextListener {
  @BindView(R.id.root_layout)
  RelativeLayout rootLayout;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.search_view)
  SearchView searchView;
  @BindView(R.id.exercises_recycler_view)
  RecyclerView exercisesRecyclerView;
  @BindView(R.id.muscles_chip)
  Chip musclesChip;
  @BindView(R.id.equipment_chip)
  Chip equipmentChip;
  @BindView(R.id.stretching_chip)
  Chip stretchingChip;
  @BindView(R.id.bottom_button_layout)
  LinearLayout bottomButtonLayout;
  @BindView(R.id.superset_button)
  Button supersetButton;
  @BindView(R.id.add_exercises_button)
  Button addExercisesButton;

  /**
   * Assigned only through setPresenter; every listener and lifecycle callback below dereferences
   * it.
   */
  public ExercisesContractPresenter presenter;
  /**
   * Built in onCreateView, so showExercises works only after the view exists.
   */
  public ExercisesController controller;
  public LinearLayoutManager layoutManager;

  /**
   * Both fields are restored from the arguments in onCreate. inTabBar hides the up arrow, triggers
   * building the presenter here and drops the navigation bar padding.
   */
  public ExercisePickerMode mode;
  public boolean inTabBar;

  /**
   * Passes inTabBar as false, so no presenter is built in onCreate and the caller must supply one
   * through setPresenter.
   */
  public static ExercisesFragment createFragment(ExercisePickerMode mode) {
    return newInstance(mode, false);
  }

  /**
   * The mode and tab bar flag travel in the arguments bundle, so they survive re-creation. Both
   * keys must match the reads in onCreate.
   */
  public static ExercisesFragment newInstance(ExercisePickerMode mode, boolean inTabBar) {
    Bundle args = new Bundle();
    args.putSerializable("MODE", mode);
    args.putBoolean("IN_TAB_BAR", inTabBar);
    ExercisesFragment fragment = new ExercisesFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_exercises, menu);
  }

  @Override
  public boolean onQueryTextChange(String query) {
    // Each keystroke updates the search text and refilters, so the list follows the query without
    // a submit.
    presenter.setSearchText(query);
    presenter.filterExercises();
    return true;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // Filtering already happened on each change, so submit is left to SearchView's own handling.
    return false;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mode = (ExercisePickerMode) getArguments().getSerializable("MODE");
    inTabBar = getArguments().getBoolean("IN_TAB_BAR", false);
    // The presenter is only built here when the fragment sits in the tab bar. Its constructor is
    // handed this view, and setPresenter stores it. Otherwise something else must call
    // setPresenter before onCreateView runs, or presenter.create() throws.
    if (inTabBar) {
      new ExercisePickerPresenterImpl(
          null, mode, this, Injection.provideRepository(requireContext()), Injection.provideJsonSink());
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    presenter.create();

    View view = inflater.inflate(
            R.layout.fragment_exercises,
            container,
            false);

    ButterKnife.bind(this, view);

    // Called whenever keyboard or navigation bar insets change, so the bottom padding is
    // recomputed each time the keyboard opens or closes.
    ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, insets) -> applyWindowInsets(v, insets));

    ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
    ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(!inTabBar);
    setHasOptionsMenu(true);

    updateToolbarTitle(mode);
    updateBottomButtonVisibility(mode);

    searchView.setOnQueryTextListener(this);
    exercisesRecyclerView.setHasFixedSize(true);

    layoutManager = new LinearLayoutManager(requireContext());
    exercisesRecyclerView.setLayoutManager(layoutManager);
    controller = new ExercisesController(requireContext(), mode, this);
    exercisesRecyclerView.setAdapter(controller.getAdapter());

    // Starting a drag takes focus away from the search field.
    exercisesRecyclerView.addOnScrollListener(
        new RecyclerView.OnScrollListener() {
          @Override
          public void onScrollStateChanged(
              RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
              searchView.clearFocus();
            }
          }
        });

    musclesChip.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The click may already have toggled the chip. Resetting it here makes the checked
            // state reflect whether a muscle filter exists; showMuscle updates it once the dialog
            // reports a choice.
            musclesChip.setChecked(
                presenter.getMuscleFilter() != null);
            showMusclesFragment();
          }
        });

    equipmentChip.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            equipmentChip.setChecked(
                presenter.getEquipmentFilter() != null);
            showEquipmentFragment();
          }
        });

    stretchingChip.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Reads the state after the click has toggled the chip, so flexibility-only follows
            // what the user now sees.
            presenter.setFlexibilityOnly(stretchingChip.isChecked());
            presenter.filterExercises();
          }
        });

    supersetButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The presenter receives the selection before the activity closes. showSelectedCount
            // keeps this button disabled below two selections.
            presenter.addSelectedSuperset();
            requireActivity().finish();
          }
        });

    addExercisesButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            presenter.addSelectedExercises();
            requireActivity().finish();
          }
        });

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Paired with create() in onCreateView, so a re-created view runs create() again.
    presenter.destroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, including the return from CreateExerciseActivity.
    presenter.start();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    switch (id) {
      case android.R.id.home:
        requireActivity().onBackPressed();
        return true;
      case R.id.action_create:
        // The current search text pre-fills the create screen.
        openCreateExercise(presenter.getSearchText());
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Dialogs shown through getChildFragmentManager attach here, including ones restored after
   * re-creation. Wiring the callbacks at attach time keeps them pointing at the current presenter.
   */
  @Override
  public void onAttachFragment(Fragment childFragment) {
    super.onAttachFragment(childFragment);

    if (childFragment instanceof MusclesFragment) {
      MusclesFragment musclesFragment = (MusclesFragment) childFragment;
      musclesFragment.setCallback(
          new MusclesFragment.SelectionCallback() {
            @Override
            public void onSelectionChanged(List<Muscle> muscles) {
              // The dialog is opened in single selection mode, so only the first muscle counts. An
              // empty list clears the filter by passing null.
              Muscle selectedMuscle = muscles.isEmpty() ? null : muscles.get(0);
              presenter.setMuscle(selectedMuscle);
              presenter.filterExercises();
            }
          });
    } else if (childFragment instanceof EquipmentFragment) {
      EquipmentFragment equipmentFragment = (EquipmentFragment) childFragment;
      equipmentFragment.setSelectionListener(
          new EquipmentFragment.EquipmentSelectionListener() {
            @Override
            public void onEquipmentOptionSelected(EquipmentOption equipmentOption) {
              presenter.setEquipmentOption(equipmentOption);
              presenter.filterExercises();
            }
          });
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only results from openCreateExercise that end with RESULT_OK are handled; a cancelled create
    // changes nothing.
    if ((requestCode == 1) && (resultCode == Activity.RESULT_OK)) {
      searchView.clearFocus();
      String exerciseId = data.getExtras().getString("EXERCISE");
      // The id is stored first so that the showExercises call triggered by filterExercises can
      // scroll to the new row.
      presenter.setScrollToExerciseId(exerciseId);
      presenter.filterExercises();

      // VIEW mode shows a list without selection, so the new exercise is selected only in the
      // other modes.
      if (mode != ExercisePickerMode.VIEW) {
        presenter.selectExerciseById(exerciseId);
      }
    }
  }

  @Override
  public void setPresenter(ExercisesContractPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void showExercises(
      List<Exercise> recentExercises,
      List<Exercise> similarExercises,
      List<Exercise> allExercises,
      HashMap<String, Exercise> selectedExerciseMap,
      String query,
      String scrollToExerciseId) {
    // All data is set before the single requestModelBuild at the end, so the list is rebuilt once
    // per call.
    controller.setRecentExercises(recentExercises);
    controller.setSimilarExercises(similarExercises);
    controller.setAllExercises(allExercises);
    controller.setSelectedExercises(selectedExerciseMap);
    controller.setQuery(query);
    if (scrollToExerciseId != null) {
      // Scroll once after the next model build, then stop listening.
      controller.addModelBuildListener(
          new OnModelBuildFinishedListener() {
            @Override
            public void onModelBuildFinished(DiffResult modelsSnapshot) {
              // Epoxy looks rows up by a 64-bit id. This only finds the row if the controller
              // gives its row models the same hashed exercise id.
              EpoxyModel exerciseRowModel =
                  controller
                      .getAdapter()
                      .getModelById(IdUtils.hashString64Bit(scrollToExerciseId));
              // If the exercise was filtered out, nothing scrolls, but the id is still cleared
              // below.
              if (exerciseRowModel != null) {
                int position =
                    controller.getAdapter().getModelPosition(exerciseRowModel);
                layoutManager.scrollToPositionWithOffset(position, 0);
              }
              // Clearing the presenter's copy stops later refreshes from scrolling back to this
              // exercise.
              presenter.setScrollToExerciseId(null);
              controller.removeModelBuildListener(this);
            }
          });
    }
    controller.requestModelBuild();
  }

  @Override
  public void showSelectedCount(int selectionCount) {
    // For example, with one selection Add is enabled and Superset is disabled; with zero both are
    // disabled. The labels show the count in every case.
    supersetButton.setEnabled(selectionCount >= 2);
    addExercisesButton.setEnabled(selectionCount != 0);
    supersetButton.setText(getString(R.string.superset_count, selectionCount));
    addExercisesButton.setText(getString(R.string.add_exercises_count, selectionCount));
  }

  @Override
  public void showFlexibilityOnly(boolean isStretchingChecked) {
    stretchingChip.setChecked(isStretchingChecked);
  }

  @Override
  public void showSearchText(String query) {
    // Passing false puts the text in the field without submitting it.
    searchView.setQuery(query, false);
  }

  @Override
  public void onExerciseSelected(Exercise exercise) {
    presenter.selectExercise(exercise);
  }

  @Override
  public void onExerciseDeselected(Exercise exercise) {
    presenter.deselectExercise(exercise);
  }

  @Override
  public void onExerciseInfoClicked(Exercise exercise) {
    ExerciseDetailActivity.start(exercise.getId(), requireContext());
  }

  @Override
  public void onCreateExerciseClicked(String query) {
    openCreateExercise(query);
  }

  @Override
  public void close() {
    requireActivity().finish();
  }

  @Override
  public void showAddedToStatistics() {
    Snackbar.make(requireView(), requireContext().getString(R.string.exercise_added), Snackbar.LENGTH_SHORT).show();
  }

  @Override
  public void showRemovedFromStatistics() {
    Snackbar.make(requireView(), requireContext().getString(R.string.exercise_removed), Snackbar.LENGTH_SHORT).show();
  }

  /**
   * All three paddings apply only to the bottom edge. With the keyboard open at 800 px, the root
   * gets 800 and the list and buttons get 0. With it closed and a 48 px navigation bar outside the
   * tab bar, the root gets 0 and the list and buttons get 48. The insets are returned unconsumed.
   */
  private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
    boolean isKeyboardOpen = insets.isVisible(WindowInsetsCompat.Type.ime());
    int keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
    int navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;

    rootLayout.setPadding(0, 0, 0, keyboardHeight);
    exercisesRecyclerView.setPadding(0, 0, 0, isKeyboardOpen || inTabBar ? 0 : navigationBarHeight);
    bottomButtonLayout.setPadding(0, 0, 0, isKeyboardOpen || inTabBar ? 0 : navigationBarHeight);

    return insets;
  }

  public final void updateToolbarTitle(ExercisePickerMode mode) {
    ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();

    // Both replace modes share one title; every other mode except VIEW, including STATISTICS, is
    // titled for choosing exercises.
    switch (mode) {
      case VIEW:
        actionBar.setTitle(R.string.exercises);
        break;
      case REPLACE_WORKOUT_SESSION_EXERCISE:
      case REPLACE_WORKOUT_EXERCISE:
        actionBar.setTitle(R.string.replace_exercise);
        break;
      default:
        actionBar.setTitle(R.string.choose_exercises);
        break;
    }
  }

  public final void updateBottomButtonVisibility(ExercisePickerMode mode) {
    // The Superset and Add buttons are shown only in modes not listed here; viewing, statistics
    // and replacing hide them.
    switch (mode) {
      case VIEW:
      case STATISTICS:
      case REPLACE_WORKOUT_EXERCISE:
      case REPLACE_WORKOUT_SESSION_EXERCISE:
        bottomButtonLayout.setVisibility(View.GONE);
        break;
      default:
        bottomButtonLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The query lets the create screen start from what the user already typed.
   */
  private void openCreateExercise(String query) {
    Intent intent = new Intent(requireContext(), CreateExerciseActivity.class);
    intent.putExtra("QUERY", query);
    // Request code 1 is checked in onActivityResult. Changing it here breaks the result handling.
    startActivityForResult(intent, 1);
  }

  public final void showMusclesFragment() {
    // Pre-checks the current muscle filter in the dialog, or passes an empty list when there is
    // none.
    ArrayList<Muscle> startingMuscles = new ArrayList<>();
    if (presenter.getMuscleFilter() != null) {
      startingMuscles.add(presenter.getMuscleFilter());
    }
    MusclesFragment fragment =
        MusclesFragment.newInstance(
            getString(R.string.muscles), SelectionMode.SINGLE_SELECTION, startingMuscles);
    fragment.show(getChildFragmentManager(), MusclesFragment.FRAGMENT_TAG);
  }

  public final void showEquipmentFragment() {
    // Passes the current equipment filter, which may be null, to the dialog.
    EquipmentFragment fragment =
        EquipmentFragment.newInstance(presenter.getEquipmentFilter());
    fragment.show(getChildFragmentManager(), EquipmentFragment.TAG);
  }

  @Override
  public void showEquipmentOption(EquipmentOption equipment) {
    // A null option means no filter: the chip shows its generic label and is unchecked.
    if (equipment == null) {
      equipmentChip.setText(getString(R.string.equipment));
    } else {
      equipmentChip.setText(WorkoutTextFormatter.equipmentOptionLabel(requireContext(), equipment));
    }
    equipmentChip.setChecked(equipment != null);
  }

  @Override
  public void showMuscle(Muscle muscle) {
    if (muscle == null) {
      musclesChip.setText(getString(R.string.muscles));
    } else {
      musclesChip.setText(WorkoutTextFormatter.muscleLabel(requireContext(), muscle));
    }
    musclesChip.setChecked(muscle != null);
  }
}
