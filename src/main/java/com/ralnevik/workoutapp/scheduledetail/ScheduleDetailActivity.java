/*
 * Shows one schedule on a screen whose view is driven by ScheduleDetailContract. onCreate wires
 * the toolbar menu, the use button and the error view to presenter calls, builds
 * ScheduleDetailPresenter, opens its realms, restores the saved page and starts a load. The
 * presenter answers through the view methods below. They toggle the loading and error views, set
 * the title and menu, build the two pages once, and launch the edit, share, premium or main
 * screens. Every change to stored schedules sets result 1 before leaving, and onDestroy closes the
 * presenter, pairing with openRealms.
 */
package com.ralnevik.workoutapp.scheduledetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.constants.ViewMode;
import com.ralnevik.workoutapp.editschedule.EditScheduleActivity;
import com.ralnevik.workoutapp.main.MainActivity;
import com.ralnevik.workoutapp.premium.PremiumActivity;
import com.ralnevik.workoutapp.scheduleoverview.ScheduleOverviewFragment;
import com.ralnevik.workoutapp.schedulestatistics.ScheduleStatisticsFragment;

import unnamed.BaseActivity;
import unnamed.Injection;
import unnamed.ScheduleDetailContract;
import unnamed.ScheduleDetailPresenter;
import unnamed.ScheduleDetailView;

/**
 * One schedule in two pages, its overview (ScheduleOverviewFragment) and its statistics
 * (ScheduleStatisticsFragment), with use, share, duplicate, edit and delete. Extras: SCHEDULE (id),
 * or SCHEDULE_URL for a schedule fetched from a link. Result 1 tells the caller that the schedules
 * changed.
 */
public class ScheduleDetailActivity extends BaseActivity implements ScheduleDetailView {
    /** Shared schedules are links to this address carrying the schedule's JSON as "data". */
    public static final String SHARE_LINK = "https://www.workout-tracker.example/schedule";

    /**
     * Filled only by setPresenter; every click handler and view method reads it, so it must be set
     * before the first presenter call in onCreate.
     */
    public ScheduleDetailContract presenter;
    public Toolbar toolbar;
    public View loadingIndicator;
    public View errorView;
    public Button useScheduleButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Opens a stored schedule by id; the SCHEDULE_URL extra is never set here, so screens started
     * this way show pages.
     */
    public static void start(Context context, String scheduleId) {
        Intent intent = new Intent(context, ScheduleDetailActivity.class);
        intent.putExtra("SCHEDULE", scheduleId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_detail);
        toolbar = findViewById(R.id.toolbar);
        loadingIndicator = findViewById(R.id.loading_indicator);
        errorView = findViewById(R.id.error_text_view);
        useScheduleButton = findViewById(R.id.use_schedule_button);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.inflateMenu(R.menu.menu_schedule_detail);
        toolbar.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.action_share) {
                presenter.shareSchedule();
            } else if (id == R.id.action_duplicate) {
                presenter.duplicateSchedule();
            } else if (id == R.id.action_edit) {
                presenter.editSchedule();
            } else if (id == R.id.action_delete) {
                // Only deletion asks first: the presenter is called only from the positive button,
                // and cancel just dismisses the dialog.
                new MaterialAlertDialogBuilder(this)
                        .setMessage(R.string.delete_schedule_message)
                        .setPositiveButton(R.string.delete, (dialog, which) -> presenter.deleteSchedule())
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
            // Every menu click is reported as handled, including ids not matched above.
            return true;
        });
        useScheduleButton.setOnClickListener(v -> presenter.useSchedule());
        // Tapping the error text retries the load with the same presenter state.
        errorView.setOnClickListener(v -> presenter.loadSchedule());

        // This expression's result is not kept; the presenter must hand itself back through
        // setPresenter during construction, or openRealms on the next line fails on a null
        // presenter.
        new ScheduleDetailPresenter(getIntent().getStringExtra("SCHEDULE"), getIntent().getStringExtra("SCHEDULE_URL"),
                this, Injection.provideRepository(this), Injection.provideJsonSink());
        presenter.openRealms();
        // setPosition runs before loadSchedule so that the first showSchedule receives the page
        // the user left, saved under POSITION in onSaveInstanceState.
        if (savedInstanceState != null) {
            presenter.setPosition(savedInstanceState.getInt("POSITION"));
        }
        presenter.loadSchedule();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("POSITION", viewPager.getCurrentItem());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with openRealms in onCreate; closing only in onDestroy keeps the presenter's data
        // open for as long as the views can call it.
        presenter.close();
    }

    @Override
    public void setPresenter(ScheduleDetailContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        loadingIndicator.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setErrorVisible(boolean visible) {
        errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Only a stored schedule has pages; a fetched one shows its name until it is used. */
    @Override
    public void showSchedule(Schedule schedule, int position) {
        toolbar.setTitle(schedule.getName());
        // Edit and delete show only for a custom schedule that is stored; a schedule fetched from
        // SCHEDULE_URL keeps them hidden even if it is custom.
        boolean custom = presenter.isCustom() && !presenter.hasScheduleUrl();
        toolbar.getMenu().findItem(R.id.action_edit).setVisible(custom);
        toolbar.getMenu().findItem(R.id.action_delete).setVisible(custom);
        // Pages are built once: a later showSchedule after a reload finds the adapter set and only
        // refreshes the title and menu, so the restored position is applied only on the first
        // call.
        if (!presenter.hasScheduleUrl() && viewPager.getAdapter() == null) {
            String scheduleId = schedule.getId();
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public int getCount() {
                    return 2;
                }

                @Override
                public Fragment getItem(int page) {
                    // Page 0 is the overview and page 1 the statistics, both keyed by the id
                    // captured when the adapter was made; e.g. position 1 restored after a
                    // rotation reopens statistics.
                    return page == 0 ? ScheduleOverviewFragment.newInstance(scheduleId) : ScheduleStatisticsFragment.newInstance(scheduleId);
                }

                @Override
                public CharSequence getPageTitle(int page) {
                    return getString(page == 0 ? R.string.overview : R.string.statistics);
                }
            });
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onScheduleLoaded() {
        useScheduleButton.setVisibility(View.VISIBLE);
    }

    /** Called for a schedule that is not current: the use button shows, locked or not. */
    @Override
    public void setPremiumLockVisible(boolean visible) {
        useScheduleButton.setVisibility(View.VISIBLE);
        useScheduleButton.setText(visible ? R.string.unlock_plan : R.string.start_plan);
    }

    @Override
    public void showEditSchedule(Schedule schedule) {
        Intent intent = new Intent(this, EditScheduleActivity.class);
        intent.putExtra("SCHEDULE", schedule.getId());
        intent.putExtra("MODE", ViewMode.EDIT);
        startActivity(intent);
        // The result is set without finishing, so the caller gets 1 whenever this screen later
        // closes after an edit.
        setResult(1);
    }

    @Override
    public void showShareSchedule(Schedule schedule, String scheduleJson) {
        // appendQueryParameter encodes the JSON, so its quotes and braces survive inside the
        // link's data parameter.
        String link = Uri.parse(SHARE_LINK).buildUpon().appendQueryParameter("data", scheduleJson).build().toString();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, schedule.getName());
        intent.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(intent, getString(R.string.share_schedule)));
    }

    @Override
    public void showDuplicatedSchedule(Schedule schedule) {
        setResult(1);
        // The copy opens in a new detail screen and this one closes, its result telling the caller
        // that the list changed.
        start(this, schedule.getId());
        finish();
    }

    @Override
    public void showPremiumUpgrade() {
        PremiumActivity.Companion.start(this);
    }

    /** The schedule is now current: Home shows it. */
    @Override
    public void onScheduleStarted(String scheduleId) {
        setResult(1);
        // Once started, the schedule is shown from the main screen, and this detail closes with
        // result 1.
        MainActivity.startClearTop(this);
        finish();
    }

    @Override
    public void closeScreen() {
        setResult(1);
        finish();
    }
}
