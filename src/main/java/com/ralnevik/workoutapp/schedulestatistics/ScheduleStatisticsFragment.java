/*
 * Hosts the schedule statistics list and ties a presenter to the Epoxy controller. presenter is
 * only assigned through setPresenter, so creating the presenter in onCreate has to lead to that
 * call before onCreateView uses it. The presenter pushes data through the show methods, each
 * storing values on the controller and requesting a rebuild. The controller's listener calls go
 * straight back to the presenter. The presenter is started in onCreateView, resumed in onResume
 * and stopped in onDestroyView.
 */
package com.ralnevik.workoutapp.schedulestatistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.premium.PremiumActivity;

import java.util.List;

import unnamed.BaseFragment;
import unnamed.DateInterval;
import unnamed.ExerciseItem2;
import unnamed.ExerciseSet;
import unnamed.SpacingItemDecoration;
import unnamed.ScheduleGraph;
import unnamed.ScheduleStatisticsPresenter;
import unnamed.ScheduleStatisticsPresenterContract;
import unnamed.WorkoutEditorView;
import unnamed.UnitSelection;
import unnamed.Injection;

public class ScheduleStatisticsFragment extends BaseFragment
        implements WorkoutEditorView, ScheduleStatisticsController.ScheduleStatisticsListener {
    public ScheduleStatisticsPresenterContract presenter;
    public ScheduleStatisticsController controller;

    @BindView(R.id.schedule_statistics_recycler_view)
    EpoxyRecyclerView scheduleStatisticsRecyclerView;

    /**
     * The schedule string travels in the arguments bundle under SCHEDULE, and onCreate reads it
     * back with the same key.
     */
    public static ScheduleStatisticsFragment newInstance(String schedule) {
        ScheduleStatisticsFragment fragment = new ScheduleStatisticsFragment();

        Bundle args = new Bundle();
        args.putString("SCHEDULE", schedule);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(ScheduleStatisticsPresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String schedule = getArguments().getString("SCHEDULE");
        // The new presenter is not kept in a local; the field is set only through setPresenter.
        new ScheduleStatisticsPresenter(schedule, this, Injection.provideRepository(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter.start();
        View view = inflater.inflate(R.layout.fragment_schedule_statistics, container, false);
        ButterKnife.bind(this, view);

        // Keep the list's last items clear of the system bars
        int scheduleStatisticsRecyclerViewPaddingBottom = scheduleStatisticsRecyclerView.getPaddingBottom();
        // The layout's bottom padding is captured once, so each insets pass sets original plus bar
        // height (16 + 48 = 64 px) instead of adding again on every call. Left, top and right
        // padding are set to 0.
        ViewCompat.setOnApplyWindowInsetsListener(scheduleStatisticsRecyclerView, (v, insets) -> {
            v.setPadding(
                    0,
                    0,
                    0,
                    scheduleStatisticsRecyclerViewPaddingBottom + insets.getInsets(
                            WindowInsetsCompat.Type.systemBars()).bottom);

            // Returning CONSUMED stops these insets from being passed on to the list's children.
            return WindowInsetsCompat.CONSUMED;
        });

        controller = new ScheduleStatisticsController(getContext(), this);

        // With two columns, the controller's span lookup gives each card one column and gives the
        // spacer and chart both.
        int spanCount = 2;
        controller.setSpanCount(spanCount);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        // The lookup comes from the same controller whose span count was set to match this grid,
        // so the totalSpanSize overrides resolve to two.
        layoutManager.setSpanSizeLookup(controller.getSpanSizeLookup());
        scheduleStatisticsRecyclerView.setLayoutManager(layoutManager);

        int itemSpacing = getResources().getDimensionPixelSize(R.dimen.list_item_spacing_extra_small);
        scheduleStatisticsRecyclerView.addItemDecoration(new SpacingItemDecoration(itemSpacing));
        // The list stays empty until a show method sets data and requests a build.
        scheduleStatisticsRecyclerView.setAdapter(controller.getAdapter());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void showExerciseSets(ExerciseSet scheduleStatisticsData, ScheduleGraph scheduleGraph,
                                 List<ExerciseItem2> scheduleWeekDataList, MeasurementUnit weightUnit,
                                 UnitSelection dateSelectionData) {
        // All five values are stored before a single rebuild, so that build sees them together.
        controller.setScheduleStatisticsData(scheduleStatisticsData);
        controller.setScheduleGraph(scheduleGraph);
        controller.setScheduleWeekDataList(scheduleWeekDataList);
        controller.setWeightUnit(weightUnit);
        controller.setDateSelectionData(dateSelectionData);
        controller.requestModelBuild();
    }

    @Override
    public void showExercises(List<ExerciseItem2> scheduleWeekDataList) {
        controller.setScheduleWeekDataList(scheduleWeekDataList);
        controller.requestModelBuild();
    }

    @Override
    public void showError(UnitSelection dateSelector) {
        controller.setDateSelectionData(dateSelector);
        controller.requestModelBuild();
    }

    @Override
    public void onDateIntervalSelected(DateInterval dateInterval) {
        presenter.onDateIntervalSelected(dateInterval);
    }

    @Override
    public void showHeader(ScheduleGraph scheduleGraph) {
        controller.setScheduleGraph(scheduleGraph);
        controller.requestModelBuild();
    }

    @Override
    public void onEditClicked() {
        presenter.onEditClicked();
    }

    @Override
    public void onAddClicked() {
        presenter.onAddClicked();
    }

    @Override
    public void hideLoading() {
        // Opens the premium screen and leaves the list unchanged.
        PremiumActivity.Companion.start(getContext());
    }

    @Override
    public void onScheduleGraphSelected(ScheduleGraph scheduleGraph) {
        presenter.onScheduleGraphSelected(scheduleGraph);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping here pairs with the start in onCreateView, once per view.
        presenter.stop();
    }
}
