/*
 * Wires the schedule editor's views to its presenter. The save menu, the add button and the back
 * press all call into the presenter, and the presenter answers through the view methods to fill
 * the pager, toggle the empty message, show errors or leave. Duplicate and delete events from the
 * pager's adapter trigger a list refresh. The presenter is built only after the views and adapter
 * exist, then subscribed and asked to load, and unsubscribed in onDestroy.
 */
package com.ralnevik.workoutapp.editschedule;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.constants.ViewMode;

import unnamed.EditScheduleActivityBase;
import unnamed.Injection;

/**
 * Edits a schedule: its name and its workouts, one page each (EditWorkoutFragment). Saving
 * returns result 1 (the callers refresh or show their schedules); leaving with changes asks
 * first, and a new schedule left empty is deleted. Extras: SCHEDULE (id) and MODE (ViewMode,
 * EDIT when absent).
 */
public class EditScheduleActivity extends EditScheduleActivityBase implements EditScheduleContract$View {

    public EditScheduleContract$Presenter presenter;
    public ViewMode mode;
    public WorkoutsViewPagerAdapter adapter;

    public EditText scheduleNameEditText;
    public ImageView coverPhotoImageView;
    public TextView emptyWorkoutsTextView;
    public ViewPager workoutsViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_schedule);

        ViewMode extraMode = (ViewMode) getIntent().getSerializableExtra("MODE");
        // A missing MODE is treated as EDIT. The mode is handed to the page adapter and also
        // decides what discarding does.
        mode = extraMode != null ? extraMode : ViewMode.EDIT;

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_edit_schedule);
        // Any item of the menu saves. The name field's text is passed untrimmed, together with the
        // default workout name string.
        toolbar.setOnMenuItemClickListener(item -> {
            presenter.saveSchedule(scheduleNameEditText.getText().toString(), getString(R.string.default_workout_name));
            return true;
        });
        scheduleNameEditText = findViewById(R.id.schedule_name_edit_text);
        coverPhotoImageView = findViewById(R.id.cover_photo_image_view);
        emptyWorkoutsTextView = findViewById(R.id.empty_workouts_text_view);
        workoutsViewPager = findViewById(R.id.workouts_view_pager);
        Button addWorkoutButton = findViewById(R.id.add_workout_button);
        addWorkoutButton.setOnClickListener(v -> presenter.addWorkoutToSchedule());

        adapter = new WorkoutsViewPagerAdapter(getSupportFragmentManager(), mode);
        workoutsViewPager.setAdapter(adapter);
        // A duplicate reports an added workout with true and a delete reports false; only true
        // makes updateWorkoutList jump to the last page.
        adapter.getOnDuplicateWorkoutObservable().subscribe(duplicated -> presenter.updateWorkoutList(true));
        adapter.getOnDeleteWorkoutObservable().subscribe(deleted -> presenter.updateWorkoutList(false));

        // Back goes to the presenter instead of finishing right away, so the presenter decides
        // whether to ask first or leave.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                presenter.confirmExitView(scheduleNameEditText.getText().toString());
            }
        });

        // The new presenter is not kept here; the field is filled through setPresenter, which
        // subscribe and loadSchedule rely on.
        new EditSchedulePresenter(getIntent().getStringExtra("SCHEDULE"), this, Injection.provideAnalytics());
        presenter.subscribe();
        presenter.loadSchedule();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void setPresenter(EditScheduleContract$Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showSchedule(Schedule schedule) {
        scheduleNameEditText.setText(schedule.getName());
        adapter.update(schedule);
    }

    @Override
    public void updateCoverPhoto(String coverPhoto) {
        Glide.with(this).load(coverPhoto).into(coverPhotoImageView);
    }

    /**
     * A new workout's page is shown at once.
     */
    @Override
    public void updateWorkoutList(Schedule schedule, boolean workoutAdded) {
        adapter.update(schedule);
        showEmptyWorkoutsView(schedule.getWorkouts().isEmpty());
        if (workoutAdded) {
            // Pages are zero-based, so with three workouts this selects page 2, the newest one.
            workoutsViewPager.setCurrentItem(adapter.getCount() - 1);
        }
    }

    @Override
    public void showEmptyWorkoutsView(boolean isEmpty) {
        // The empty message and the pager are never visible at the same time.
        emptyWorkoutsTextView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        workoutsViewPager.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showScheduleDetailView(String scheduleId) {
        // RESULT_FIRST_USER has the value 1. The scheduleId argument is not put into the result.
        setResult(RESULT_FIRST_USER);
        finish();
    }

    @Override
    public void showScheduleNameError() {
        scheduleNameEditText.setError(getString(R.string.schedule_name_error));
    }

    @Override
    public void showNoWorkoutsError() {
        Snackbar.make(workoutsViewPager, R.string.no_workouts_error, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Discarding a new schedule deletes it; an existing one is only left.
     */
    @Override
    public void showExitViewDialog() {
        new MaterialAlertDialogBuilder(this)
                .setMessage(R.string.discard_changes_message)
                .setPositiveButton(R.string.discard, (dialog, which) -> {
                    if (mode == ViewMode.ADD) {
                        presenter.deleteSchedule();
                    } else {
                        exitView();
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void exitView() {
        finish();
    }
}
