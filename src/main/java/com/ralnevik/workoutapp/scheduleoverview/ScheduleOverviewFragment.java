/*
 * Screen that shows one schedule's overview, created with the schedule id in its arguments.
 * onCreate builds the presenter with that id, this view and a repository, and the presenter field
 * is filled only through setPresenter. The view creates the controller, and the presenter pushes
 * data back through showSchedule, which feeds the controller and rebuilds the list. List clicks
 * come back through the Listener methods and go either to the presenter or to other screens. The
 * presenter is subscribed between onStart and onStop.
 */
package com.ralnevik.workoutapp.scheduleoverview;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.User;
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences;
import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.premium.PremiumActivity;
import com.ralnevik.workoutapp.workoutdetail.WorkoutDetailActivity;

import unnamed.BaseFragment;
import unnamed.JsonSink;
import unnamed.ScheduleOverviewPresenter;
import unnamed.ScheduleOverviewPresenterImpl;
import unnamed.ScheduleOverviewView;
import unnamed.Injection;
import unnamed.UserFragment;

public class ScheduleOverviewFragment extends BaseFragment implements ScheduleOverviewView, ScheduleOverviewController.Listener {

    public ScheduleOverviewPresenter presenter;

    @BindView(R.id.schedule_overview_recycler_view)
    EpoxyRecyclerView scheduleOverviewRecyclerView;

    public ScheduleOverviewController controller;

    /**
     * Obtained when the fragment object is created and used here to log workout clicks.
     */
    public JsonSink analytics = Injection.provideJsonSink();

    /**
     * Stores the id under "SCHEDULE", the same key onCreate reads back.
     */
    public static ScheduleOverviewFragment newInstance(String scheduleId) {
        ScheduleOverviewFragment scheduleOverviewFragment = new ScheduleOverviewFragment();
        Bundle args = new Bundle();
        args.putString("SCHEDULE", scheduleId);
        scheduleOverviewFragment.setArguments(args);

        return scheduleOverviewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String scheduleId = getArguments().getString("SCHEDULE");
        // The new object is not kept here. The presenter field is only ever assigned in
        // setPresenter, and onCreateView relies on it being set.
        new ScheduleOverviewPresenterImpl(scheduleId, this, Injection.provideRepository(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the layout is inflated and bound, so at this point the recycler view field
        // and the controller are not yet set.
        presenter.initialize();

        View view = inflater.inflate(R.layout.fragment_schedule_overview, container, false);
        ButterKnife.bind(this, view);

        // The layout's bottom padding is captured once so that repeated inset passes add to it
        // instead of stacking. Example: 16 of layout padding plus a system bar inset of 48 gives
        // 64 on every pass.
        final int initialPaddingBottom = scheduleOverviewRecyclerView.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(scheduleOverviewRecyclerView, (v, insets) -> {
            // Left, top and right padding are set to 0, which discards any values the layout gave
            // them.
            v.setPadding(0, 0, 0, initialPaddingBottom + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
            // Returning CONSUMED keeps these insets from being passed on to the view's children.
            return WindowInsetsCompat.CONSUMED;
        });

        controller = new ScheduleOverviewController(getContext(), this);
        scheduleOverviewRecyclerView.setAdapter(controller.getAdapter());
        return view;
    }

    @Override
    public void onWorkoutClicked(Workout workout) {
        analytics.logEvent("SCHEDULE_OVERVIEW_WORKOUT_CLICKED");
        presenter.onWorkoutClicked(workout);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unsubscribe in onStop, so the presenter is subscribed only while the
        // fragment is started.
        presenter.subscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }

    @Override
    public void onEndScheduleClicked() {
        showEndScheduleDialog();
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void showPremium() {
        PremiumActivity.Companion.start(getContext());
    }

    @Override
    public void setPresenter(ScheduleOverviewPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only the positive button ends the schedule through the presenter, while cancel just
     * dismisses the dialog.
     */
    public final void showEndScheduleDialog() {
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(R.string.end_workout_plan)
                .setMessage(R.string.end_workout_plan_message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.endSchedule();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onUserClicked(User user) {
        // Opens the creator's profile by the user's id, shown under the tag USER_FRAGMENT.
        UserFragment.Companion.newInstance(user.getId())
                .show(getFragmentManager(), "USER_FRAGMENT");
    }

    @Override
    public void showSchedule(Schedule schedule, UserPreferences userPreferences, boolean premiumEnabled) {
        // All three values are set before requestModelBuild so the build reads one consistent set.
        // The controller keeps these values until the next call.
        controller.setSchedule(schedule);
        controller.setUserPreferences(userPreferences);
        controller.setPremiumEnabled(premiumEnabled);
        controller.requestModelBuild();
    }

    @Override
    public void openWorkoutDetail(String workoutId) {
        WorkoutDetailActivity.start(getContext(), workoutId);
    }
}
