/*
 * Shows a finished or past workout session as one scrolling list and passes the user's actions to
 * a presenter, which calls back into the view methods here to show data, open screens or close.
 * The mode stored by newInstance and read in onCreate decides the button labels, the hidden menu
 * items, the toolbar title and which presenter call the primary button makes. setPresenter must
 * run before onCreateView, because onCreateView subscribes the presenter and every click handler
 * calls it. Each onResume asks the presenter to load the session, and showSummary turns the result
 * into the adapter's list. Most clicks also log a fixed event name to analytics.
 */
package com.ralnevik.workoutapp.workoutsessionsummary;

import android.content.DialogInterface;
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;
import com.ralnevik.workoutapp.editworkoutsession.EditWorkoutSessionActivity;
import com.ralnevik.workoutapp.helper.viewmodel.FlatButtonViewModel;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineViewModel;
import com.ralnevik.workoutapp.helper.viewmodel.SingleLineViewModel;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;
import com.ralnevik.workoutapp.premium.PremiumActivity;
import com.ralnevik.workoutapp.shareworkoutsession.ShareWorkoutSessionActivity;
import com.ralnevik.workoutapp.workoutsessionchanges.WorkoutSessionChangesFragment;
import com.ralnevik.workoutapp.workoutsessioncompletion.WorkoutSessionCompletionActivity;
import com.ralnevik.workoutapp.workoutsessiondetail.WorkoutSessionDetailActivity;
import com.ralnevik.workoutapp.workoutsessionsummary.viewmodel.HeaderViewModel;
import com.ralnevik.workoutapp.workoutsessionsummary.viewmodel.SupersetViewModel;
import com.ralnevik.workoutapp.workoutsessionsummary.viewmodel.WorkoutSessionViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.Injection;
import unnamed.DividerViewModel;
import unnamed.ExerciseViewModel;
import unnamed.JsonSink;
import unnamed.WorkoutSessionSetViewModel;
import unnamed.WorkoutSummary;
import unnamed.WorkoutSessionSummaryAdapter;
import unnamed.WorkoutSessionSummaryMode;
import unnamed.WorkoutSessionSummaryPresenter;
import unnamed.WorkoutSessionSummaryView;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;

public class WorkoutSessionSummaryFragment extends Fragment implements WorkoutSessionSummaryView {

  @BindView(R.id.root_layout)
  RelativeLayout rootLayout;
  @BindView(R.id.app_bar_layout)
  AppBarLayout appBarLayout;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.workout_session_summary_recycler_view)
  RecyclerView workoutSessionSummaryRecyclerView;
  @BindView(R.id.bottom_button_layout)
  LinearLayout bottomButtonLayout;
  @BindView(R.id.share_workout_button)
  Button shareWorkoutButton;
  @BindView(R.id.primary_action_button)
  Button primaryActionButton;

  /**
   * Taken from Injection when the fragment is constructed; click handlers log fixed event names to
   * it.
   */
  public JsonSink analytics = Injection.provideAnalytics();

  /**
   * The mode travels in the fragment arguments under "MODE", so it is still there when the system
   * recreates the fragment; onCreate reads it back with the same key.
   */
  public static WorkoutSessionSummaryFragment newInstance(WorkoutSessionSummaryMode mode) {
    Bundle arguments = new Bundle();
    arguments.putSerializable("MODE", mode);

    WorkoutSessionSummaryFragment fragment = new WorkoutSessionSummaryFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Must be set through setPresenter before onCreateView runs, since that method calls subscribe
   * on it straight away.
   */
  public WorkoutSessionSummaryPresenter presenter;
  /**
   * If it is neither WORKOUT_SESSION nor HISTORY, no mode branch runs: the buttons keep their
   * layout text, and a primary button click does nothing.
   */
  public WorkoutSessionSummaryMode mode;
  /**
   * A new adapter is made in each onCreateView, and showSummary replaces its whole list.
   */
  public WorkoutSessionSummaryAdapter adapter;

  @Override
  public void setPresenter(WorkoutSessionSummaryPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mode = (WorkoutSessionSummaryMode) getArguments().getSerializable("MODE");
    // The changes sheet opened by Done reports when it has saved; the session is then done.
    getChildFragmentManager().setFragmentResultListener(WorkoutSessionChangesFragment.RESULT_CHANGES_SAVED, this,
      (requestKey, result) -> presenter.onWorkoutChangesClosed());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Subscribes before the views are bound, so the presenter must not call back into view methods
    // that touch bound fields until the view is created. The matching unsubscribe is in
    // onDestroyView.
    presenter.subscribe();

    View view = inflater.inflate(
      R.layout.fragment_workout_session_summary,
      container,
      false
    );
    ButterKnife.bind(this, view);

    // The layout's own padding is read once, before any insets arrive, so each insets pass adds
    // the inset to that base value and not to padding that was already enlarged.
    int paddingBottom = bottomButtonLayout.getPaddingBottom();
    ViewCompat.setOnApplyWindowInsetsListener(bottomButtonLayout,
      (insetView, windowInsets) -> applyBottomInsetPadding(paddingBottom, insetView, windowInsets));

    ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
    ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // Enables this fragment's options menu, so onCreateOptionsMenu and onOptionsItemSelected are
    // called.
    setHasOptionsMenu(true);

    // The list's own size does not depend on its contents, so RecyclerView can skip a relayout of
    // itself when items change.
    workoutSessionSummaryRecyclerView.setHasFixedSize(true);
    workoutSessionSummaryRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

    adapter = new WorkoutSessionSummaryAdapter();
    workoutSessionSummaryRecyclerView.setAdapter(adapter);

    // A live session shows Done; a history entry hides the share button and offers Perform again.
    if (mode == WorkoutSessionSummaryMode.WORKOUT_SESSION) {
      primaryActionButton.setText(R.string.done);
    } else if (mode == WorkoutSessionSummaryMode.HISTORY) {
      shareWorkoutButton.setVisibility(View.GONE);
      primaryActionButton.setText(R.string.perform_again);
    }

    shareWorkoutButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.shareWorkoutSession();
      }
    });

    primaryActionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Checks the same mode as the label code above, so the action always matches the button
        // text.
        if (mode == WorkoutSessionSummaryMode.WORKOUT_SESSION) {
          presenter.completeWorkoutSession();
          analytics.logEvent("WORKOUT_SESSION_SUMMARY_DONE_CLICKED");
        } else if (mode == WorkoutSessionSummaryMode.HISTORY) {
          presenter.performAgain();
          analytics.logEvent("WORKOUT_SESSION_SUMMARY_PERFORM_AGAIN_CLICKED");
        }
      }
    });

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the subscribe in onCreateView, so there is one subscribe and one unsubscribe for
    // each view the fragment creates.
    presenter.unsubscribe();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Loading again on every resume means changes made in screens opened from here show up when
    // the user comes back.
    presenter.loadWorkoutSession();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_workout_session_summary, menu);

    // During a live session the edit item and the whole view group are hidden; the other items
    // stay as the menu file defines them.
    if (mode == WorkoutSessionSummaryMode.WORKOUT_SESSION) {
      menu.findItem(R.id.action_edit).setVisible(false);
      menu.setGroupVisible(R.id.menu_group_view, false);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Returns true for each item handled here; the home arrow acts like the back button.
    switch (item.getItemId()) {
      case R.id.action_share:
        presenter.shareWorkoutSession();

        analytics.logEvent("WORKOUT_SESSION_SUMMARY_SHARE_CLICKED");
        return true;
      case R.id.action_edit:
        presenter.editWorkoutSession();

        analytics.logEvent("WORKOUT_SESSION_SUMMARY_EDIT_SESSION_CLICKED");
        return true;
      case R.id.action_delete:
        confirmDelete();
        return true;
      case android.R.id.home:
        requireActivity().onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void showNotesEditor(String notes) {
    // No parent is passed because the dialog supplies the container for this view.
    View dialogView = getLayoutInflater().inflate(R.layout.custom_dialog_edit_text_view, null);
    TextInputLayout textInputLayout = (TextInputLayout) dialogView
      .findViewById(R.id.text_input_layout);
    // The field starts with the current notes, so OK saves the edited text and not just the new
    // words.
    textInputLayout.getEditText().setText(notes);

    new MaterialAlertDialogBuilder(requireContext())
      .setTitle(R.string.add_notes)
      .setView(dialogView)
      .setPositiveButton(
        R.string.ok,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int id) {
            // The whole field text is saved only on OK; closing the dialog any other way saves
            // nothing.
            presenter.saveNotes(textInputLayout.getEditText().getText().toString());
          }
        }
      )
      .show();
  }

  @Override
  public void showSummary(WorkoutSummary workoutSessionSummary, WorkoutSession workoutSession) {
    // The whole list is rebuilt from scratch on each call rather than patched.
    adapter.setViewModels(createViewModels(workoutSessionSummary, workoutSession));
  }

  @Override
  public void close() {
    requireActivity().finish();
  }

  @Override
  public void onSessionDeleted() {
    // After a delete there is no session left to show, so the hosting activity is finished.
    close();
  }

  @Override
  public void showDeleteConfirmation(String workoutSessionId) {
    // Uses the same confirmation dialog as the delete menu item, so deletion only happens after
    // the user taps yes.
    confirmDelete();
  }

  @Override
  public void navigateBack(String workoutSessionId) {
    WorkoutSessionDetailActivity.launchForSession(requireContext(), workoutSessionId);
  }

  @Override
  public void showWorkoutSessionCompletion() {
    WorkoutSessionCompletionActivity.start(requireContext());
  }

  @Override
  public void showEditWorkoutSession(String workoutSessionId) {
    EditWorkoutSessionActivity.start(requireContext(), workoutSessionId);
  }

  @Override
  public void showSession(WorkoutSession workoutSession) {
    if (mode == WorkoutSessionSummaryMode.HISTORY) {
      toolbar.setTitle(getString(R.string.session_details));
    } else if (mode == WorkoutSessionSummaryMode.WORKOUT_SESSION) {
      toolbar.setTitle(getString(R.string.summary));
    }
  }

  @Override
  public void showSessionDetails(String workoutSessionId) {
    WorkoutSessionDetailActivity.launchForEdit(requireContext(), workoutSessionId);
  }

  @Override
  public void showDuplicatedSession(String workoutSessionId) {
    WorkoutSessionDetailActivity.launchForSession(requireContext(), workoutSessionId);
  }

  @Override
  public void showShareWorkoutSession(String workoutSessionId) {
    ShareWorkoutSessionActivity.launch(requireContext(), workoutSessionId);
  }

  @Override
  public void showWorkoutChangesDialog(String workoutSessionId) {
    // Shown through the child fragment manager, because the saved-result listener from onCreate is
    // registered on that same manager.
    WorkoutSessionChangesFragment
      .newInstance(workoutSessionId)
      .show(getChildFragmentManager(), "WORKOUT_SESSION_CHANGES_FRAGMENT");
  }

  @Override
  public void showPremiumUpsell() {
    PremiumActivity.Companion.start(requireContext());
  }

  /**
   * Builds the list from top to bottom: headline, session row, edit name and date button, notes
   * row and summary header, each followed by a divider, and then the exercises. For example, a
   * session with two plain exercises of 3 and 1 sets gives 10 rows before the loop, then exercise,
   * 3 sets, divider, exercise, 1 set, for 17 in total.
   */
  public final List<ViewModel> createViewModels(
    WorkoutSummary workoutSessionSummary,
    WorkoutSession workoutSession
  ) {
    List<ViewModel> viewModels = new ArrayList<>();

    viewModels.add(new HeadlineViewModel(workoutSession.getName()));

    viewModels.add(new DividerViewModel(DividerViewModel.Padding.PADDING_LEFT_AND_RIGHT));
    viewModels.add(new WorkoutSessionViewModel(workoutSession));
    viewModels.add(new DividerViewModel(DividerViewModel.Padding.PADDING_LEFT_AND_RIGHT));
    viewModels.add(new FlatButtonViewModel(
      getString(R.string.edit_name_and_date),
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          presenter.editNameAndDate();
          analytics.logEvent("WORKOUT_SESSION_SUMMARY_EDIT_NAME_AND_DATE_CLICKED");
        }
      }
    ));
    viewModels.add(new DividerViewModel(DividerViewModel.Padding.PADDING_LEFT_AND_RIGHT));

    // A null and an empty notes value both show the tap-to-add placeholder instead of blank text.
    boolean hasNoNotes = workoutSession.getNotes() == null
      || workoutSession.getNotes().isEmpty();

    viewModels.add(new SingleLineViewModel(
      R.drawable.ic_comment,
      hasNoNotes ? getString(R.string.tap_to_add_notes) : workoutSession.getNotes(),
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          presenter.editNotes();
        }
      }
    ));

    viewModels.add(new DividerViewModel(DividerViewModel.Padding.PADDING_LEFT_AND_RIGHT));

    viewModels.add(new HeaderViewModel(workoutSessionSummary));
    viewModels.add(new DividerViewModel(DividerViewModel.Padding.PADDING_LEFT_AND_RIGHT));

    for (int i = 0; i < workoutSession.getWorkoutSessionExercises().size(); i++) {
      WorkoutSessionExercise workoutSessionExercise = workoutSession
        .getWorkoutSessionExercises()
        .get(i);

      // A plain exercise gets a heading row followed by one row per set; a superset gets a single
      // row; any other type adds only the divider below.
      if (workoutSessionExercise.getType() == ExerciseType.EXERCISE) {
        viewModels.add(new ExerciseViewModel(workoutSessionExercise.getExercise()));

        for (
          int j = 0;
          j < workoutSessionExercise.getWorkoutSessionSets().size();
          j++
        ) {
          // Each set row also gets its neighbours, with null at the ends. For 3 sets the triples
          // are (null, s0, s1), (s0, s1, s2) and (s1, s2, null); a single set gets (null, s0,
          // null).
          WorkoutSessionSet prevWorkoutSessionSet = null;
          if (j > 0) {
            prevWorkoutSessionSet = workoutSessionExercise
              .getWorkoutSessionSets()
              .get(j - 1);
          }

          WorkoutSessionSet workoutSessionSet = workoutSessionExercise
            .getWorkoutSessionSets()
            .get(j);

          WorkoutSessionSet nextWorkoutSessionSet = null;
          if (j < workoutSessionExercise.getWorkoutSessionSets().size() - 1) {
            nextWorkoutSessionSet = workoutSessionExercise
              .getWorkoutSessionSets()
              .get(j + 1);
          }

          viewModels.add(new WorkoutSessionSetViewModel(prevWorkoutSessionSet, workoutSessionSet, nextWorkoutSessionSet));
        }
      } else if (workoutSessionExercise.getType() == ExerciseType.SUPERSET) {
        // The whole superset goes into one row, so its sets are not listed one by one here.
        viewModels.add(new SupersetViewModel(workoutSessionExercise));
      }

      // Dividers go only between exercises, never after the last one: 3 exercises give 2 dividers.
      if (i < workoutSession.getWorkoutSessionExercises().size() - 1) {
        viewModels.add(new DividerViewModel(DividerViewModel.Padding.PADDING_LEFT_AND_TOP));
      }
    }

    return viewModels;
  }

  // Keeps the bottom buttons above the system bars.
  private WindowInsetsCompat applyBottomInsetPadding(int bottomPadding, View view, WindowInsetsCompat windowInsets) {
    // Only the navigation bar inset counts, and left, top and right padding stay as they are. For
    // example, a base padding of 16 px and a 48 px bar give a bottom padding of 64 px.
    Insets systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());

    bottomButtonLayout.setPadding(
      bottomButtonLayout.getPaddingLeft(),
      bottomButtonLayout.getPaddingTop(),
      bottomButtonLayout.getPaddingRight(),
      bottomPadding + systemBarsInsets.bottom
    );

    // Returning CONSUMED stops these insets from being passed on to the layout's child views.
    return WindowInsetsCompat.CONSUMED;
  }

  /**
   * Deletion only starts from the yes button; cancel just dismisses the dialog and changes
   * nothing.
   */
  public final void confirmDelete() {
    new MaterialAlertDialogBuilder(requireContext())
      .setMessage(getResources().getString(R.string.delete_workout_session_message))
      .setPositiveButton(
        R.string.yes,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int id) {
            presenter.deleteWorkoutSession();
            // The event is logged right after the presenter is asked to delete, without waiting
            // for any result.
            analytics.logEvent("WORKOUT_SESSION_SUMMARY_WORKOUT_SESSION_DELETED");
          }
        }
      )
      .setNegativeButton(
        R.string.cancel,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
          }
        }
      )
      .show();
  }
}
