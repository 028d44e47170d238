/*
 * Shows the discover-schedules onboarding step: four category rows of schedules, a title and
 * subtitle that slide and fade in, and a continue button that moves on to BuildSchedulesActivity.
 * onCreateView subscribes the presenter, binds the views, installs the bottom inset listener,
 * wires the continue button and the one-shot entrance animation, and then asks the presenter to
 * load the schedules. The lists come back through showSchedules, which rebuilds the recycler's
 * models directly, with no separate controller class. setPresenter must run before onCreateView,
 * and the presenter is unsubscribed in onDestroy.
 */
package com.ralnevik.workoutapp.onboarding.discoverschedules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.onboarding.buildschedules.BuildSchedulesActivity;
import com.ralnevik.workoutapp.schedules.viewmodel.ScheduleCategoryModelItem;

import java.util.List;

import unnamed.BaseFragment;
import unnamed.DiscoverSchedulesPresenter;
import unnamed.DiscoverSchedulesView;
import unnamed.JsonSink;
import unnamed.Injection;
import unnamed.WindowStyler;

public class DiscoverSchedulesFragment extends BaseFragment
        implements DiscoverSchedulesView {

    /**
     * Set through setPresenter and used on the first line of onCreateView, so it must already be
     * set when the view is created.
     */
    public DiscoverSchedulesPresenter presenter;

    @BindView(R.id.discover_schedules_recycler_view)
    EpoxyRecyclerView discoverSchedulesRecyclerView;

    @BindView(R.id.bottom_container_layout)
    LinearLayout bottomContainerLayout;

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    @BindView(R.id.subtitle_text_view)
    TextView subtitleTextView;

    @BindView(R.id.continue_button)
    Button continueButton;

    public JsonSink analytics = Injection.provideJsonSink();

    public DiscoverSchedulesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment DiscoverSchedulesFragment.
     */
    public static DiscoverSchedulesFragment newInstance() {
        return new DiscoverSchedulesFragment();
    }

    @Override
    public void showSchedules(
            List<Schedule> gainStrengthSchedules,
            List<Schedule> buildMuscleSchedules,
            List<Schedule> loseFatSchedules,
            List<Schedule> homeWorkoutSchedules) {

        // Replaces the list with exactly these four rows, in this order. The fixed string ids let
        // Epoxy match each row across rebuilds. The flags vary per row: rows one and three stack
        // from the end, and rows two and three show schedule info.
        discoverSchedulesRecyclerView.buildModelsWith(controller -> {
            new ScheduleCategoryModelItem()
                    .id("gain_strength")
                    .setSchedules(gainStrengthSchedules)
                    .setShowScheduleInfo(false)
                    .setStackFromEnd(true)
                    .addTo(controller);

            new ScheduleCategoryModelItem()
                    .id("build_muscle")
                    .setSchedules(buildMuscleSchedules)
                    .setShowScheduleInfo(true)
                    .setStackFromEnd(false)
                    .addTo(controller);

            new ScheduleCategoryModelItem()
                    .id("lose_fat")
                    .setSchedules(loseFatSchedules)
                    .setShowScheduleInfo(true)
                    .setStackFromEnd(true)
                    .addTo(controller);

            new ScheduleCategoryModelItem()
                    .id("home_workouts")
                    .setSchedules(homeWorkoutSchedules)
                    .setShowScheduleInfo(false)
                    .setStackFromEnd(false)
                    .addTo(controller);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Paired with the unsubscribe call in onDestroy.
        presenter.subscribe();

        final View rootView = inflater.inflate(R.layout.fragment_discover_schedules,
                container,
                false);

        // Fills the @BindView fields from rootView. Every view access below needs this to have
        // run.
        ButterKnife.bind(this, rootView);

        // Only the window is styled here; unlike the build-schedules step, DecorViewStyler is not
        // applied.
        WindowStyler.apply(requireActivity().getWindow());

        // Only the bottom container reacts to insets. The list gets no inset listener in this
        // step.
        ViewCompat.setOnApplyWindowInsetsListener(bottomContainerLayout, this::applyBottomInset);

        discoverSchedulesRecyclerView.setItemSpacingRes(R.dimen.list_item_spacing_small);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the build-schedules step and finishes the host activity, so back does not
                // return here. The event is logged after both calls.
                BuildSchedulesActivity.start(getContext());
                requireActivity().finish();
                analytics.logEvent("ONBOARDING_DISCOVER_SCHEDULES_CONTINUE_CLICKED");
            }
        });

        // Removes itself on the first layout pass, so the entrance animation runs once, after the
        // views have sizes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                DiscoverSchedulesFragment.this.animateInOnLayout();
            }
        });

        // Requested after the views are bound and the spacing is set, because showSchedules writes
        // straight into discoverSchedulesRecyclerView.
        presenter.loadSchedules();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void setPresenter(DiscoverSchedulesPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A 1200 ms slide and a 2500 ms fade-in (Fade.IN) that start together. Title and subtitle
     * animate only if they lie inside bottomContainerLayout, and their visibility must change
     * after beginDelayedTransition.
     */
    private void animateInOnLayout() {
        TransitionSet transitionSet = new TransitionSet();
        Fade fadeInTransition = new Fade(1);
        fadeInTransition.setDuration(2500);
        Slide slideUpTransition = new Slide();
        slideUpTransition.setDuration(1200);
        transitionSet.addTransition(slideUpTransition);
        transitionSet.addTransition(fadeInTransition);

        TransitionManager.beginDelayedTransition(bottomContainerLayout, transitionSet);

        titleTextView.setVisibility(View.VISIBLE);
        subtitleTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Zero side padding, a fixed top padding and the system-bar bottom inset as bottom padding.
     * CONSUMED keeps the insets from reaching the container's children.
     */
    private WindowInsetsCompat applyBottomInset(View v, WindowInsetsCompat insets) {
        final Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(0, (int) getResources().getDimension(R.dimen.onboarding_text_top_padding), 0, barInsets.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
