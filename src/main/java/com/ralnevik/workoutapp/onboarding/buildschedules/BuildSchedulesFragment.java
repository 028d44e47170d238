/*
 * Shows the build-schedules onboarding step: a horizontal, slowly drifting list of one schedule's
 * workouts, a title and subtitle that slide and fade in, and a continue button that opens
 * LogWorkoutsActivity. onCreateView subscribes the presenter, binds the views, installs inset
 * listeners, wires a fresh BuildSchedulesController into the list and then asks the presenter to
 * load the schedule. The schedule comes back through showSchedule, which passes it to the
 * controller. setPresenter must run before onCreateView, and the presenter is unsubscribed in
 * onDestroy.
 */
package com.ralnevik.workoutapp.onboarding.buildschedules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.onboarding.logworkouts.LogWorkoutsActivity;

import unnamed.AdapterWrapper;
import unnamed.BaseFragment;
import unnamed.BuildSchedulesPresenter;
import unnamed.BuildSchedulesView;
import unnamed.DecorViewStyler;
import unnamed.JsonSink;
import unnamed.Injection;
import unnamed.WindowStyler;

public class BuildSchedulesFragment extends BaseFragment
        implements BuildSchedulesView {

    /**
     * Set through setPresenter and used on the first line of onCreateView, so it must be non-null
     * before the view is created.
     */
    public BuildSchedulesPresenter presenter;
    /**
     * Created anew in each onCreateView. showSchedule writes into it, so it has to exist before a
     * schedule is delivered.
     */
    public BuildSchedulesController controller;

    @BindView(R.id.build_schedules_recycler_view)
    EpoxyRecyclerView buildSchedulesRecyclerView;

    @BindView(R.id.bottom_container_layout)
    LinearLayout bottomContainerLayout;

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    @BindView(R.id.subtitle_text_view)
    TextView subtitleTextView;

    @BindView(R.id.continue_button)
    Button continueButton;

    public JsonSink analytics = Injection.provideJsonSink();

    public BuildSchedulesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment BuildSchedulesFragment.
     */
    public static BuildSchedulesFragment newInstance() {
        return new BuildSchedulesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Paired with the unsubscribe call in onDestroy.
        presenter.subscribe();

        final View rootView = inflater.inflate(R.layout.fragment_build_schedules,
                container,
                false);

        // Fills the @BindView fields from rootView. Every view access below depends on this
        // running first.
        ButterKnife.bind(this, rootView);

        WindowStyler.apply(requireActivity().getWindow());
        DecorViewStyler.apply(requireActivity().getWindow().getDecorView());

        // The list gets the top system-bar inset added to its top margin, and the bottom container
        // gets the bottom inset as padding.
        ViewCompat.setOnApplyWindowInsetsListener(buildSchedulesRecyclerView, this::applyRecyclerTopInset);
        ViewCompat.setOnApplyWindowInsetsListener(bottomContainerLayout, this::applyBottomInset);

        // A horizontal layout that is not reversed, so the positive dx used in
        // scrollRecyclerViewOnLayout moves along the row toward later items.
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);

        buildSchedulesRecyclerView.setLayoutManager(layoutManager);
        buildSchedulesRecyclerView.setItemSpacingRes(R.dimen.list_item_spacing_small);
        controller = new BuildSchedulesController();

        // The Epoxy adapter is wrapped in AdapterWrapper before it is attached. The controller
        // still drives its contents through requestModelBuild.
        AdapterWrapper adapter = new AdapterWrapper(controller.getAdapter());
        buildSchedulesRecyclerView.setAdapter(adapter);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the next step and finishes the host activity, so pressing back does not
                // return here. The analytics event is logged after both calls.
                LogWorkoutsActivity.start(getContext());
                requireActivity().finish();
                analytics.logEvent("ONBOARDING_BUILD_SCHEDULES_CONTINUE_CLICKED");
            }
        });

        // A one-shot listener that removes itself on the first layout pass, so the scroll and the
        // entrance animation run once, after the views have their sizes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                BuildSchedulesFragment.this.scrollRecyclerViewOnLayout();
                BuildSchedulesFragment.this.animateInOnLayout();
            }
        });

        // Requested last, after the controller exists, because showSchedule writes into the
        // controller.
        presenter.loadSchedule();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void setPresenter(BuildSchedulesPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Runs once from the first global layout. The LinearInterpolator keeps the speed constant with
     * no easing, and the duration argument of Integer.MAX_VALUE milliseconds makes the motion very
     * slow.
     */
    public final void scrollRecyclerViewOnLayout() {
        // Starts a very long, linear smooth scroll across the list
        buildSchedulesRecyclerView.smoothScrollBy(143165576,
                0,
                new LinearInterpolator(),
                Integer.MAX_VALUE);
    }

    /**
     * A 1200 ms slide and a fade-in (mode 1, Fade.IN) of 2500 ms. Both start together, because
     * TransitionSet plays its transitions together by default.
     */
    public final void animateInOnLayout() {
        TransitionSet transitionSet = new TransitionSet();
        Fade fadeInTransition = new Fade(1);
        fadeInTransition.setDuration(2500);
        Slide slideUpTransition = new Slide();
        slideUpTransition.setDuration(1200);
        transitionSet.addTransition(slideUpTransition);
        transitionSet.addTransition(fadeInTransition);

        // Records the current state of bottomContainerLayout so that the visibility changes below
        // are animated. A view is animated only if it lies inside this container.
        TransitionManager.beginDelayedTransition(bottomContainerLayout, transitionSet);

        // Must follow beginDelayedTransition. A visibility change made before that call would show
        // at once, with no animation.
        titleTextView.setVisibility(View.VISIBLE);
        subtitleTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSchedule(Schedule schedule) {
        // The reference must be stored before requestModelBuild, because buildModels reads it.
        controller.setSchedule(schedule);
        controller.requestModelBuild();
    }

    /**
     * Left and right padding are zeroed, the top is a fixed dimension, and the bottom equals the
     * system-bar bottom inset (a 48 px navigation bar gives 48 px). Returning CONSUMED stops the
     * insets from being passed on to the container's children.
     */
    public final WindowInsetsCompat applyBottomInset(View v, WindowInsetsCompat insets) {
        final Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(0, (int) getResources().getDimension(R.dimen.onboarding_text_top_padding), 0, barInsets.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * The margin is rebuilt from the base dimension on every call, so repeated inset dispatches do
     * not add up. For example, a 48 px margin plus a 72 px top bar gives 120 px.
     */
    private WindowInsetsCompat applyRecyclerTopInset(View view, WindowInsetsCompat insets) {
        final Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) buildSchedulesRecyclerView.getLayoutParams();

        mlp.topMargin = (int) getResources().getDimension(R.dimen.activity_vertical_margin) + barInsets.top;

        buildSchedulesRecyclerView.setLayoutParams(mlp);
        return WindowInsetsCompat.CONSUMED;
    }
}
