/*
 * View side of the workout-completion screen. A presenter set through setPresenter drives what it
 * shows: which completion image appears, the weekly progress text and bar, and the subheader about
 * the weekly goal. showContent reveals the hidden parts with a short animated transition. The
 * presenter must be set before the view is created, because onCreateView subscribes it, and it is
 * unsubscribed when the view is destroyed. The continue button logs an analytics event and opens
 * the main screen on its history view.
 */
package com.ralnevik.workoutapp.workoutsessioncompletion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.main.MainActivity;

import com.ralnevik.workoutapp.analytics.Analytics;
import unnamed.BaseFragment;
import unnamed.Injection;
import unnamed.WorkoutSessionCompletionPresenter;
import unnamed.WorkoutSessionCompletionView;

public class WorkoutSessionCompletionFragment extends BaseFragment implements WorkoutSessionCompletionView {

    /**
     * ButterKnife.bind in onCreateView fills these fields from the inflated layout.
     */
    @BindView(R.id.root_constraint_layout)
    ConstraintLayout rootConstraintLayout;
    @BindView(R.id.headline_text_view)
    TextView headlineTextView;
    @BindView(R.id.completion_image_view)
    ImageView completionImageView;
    @BindView(R.id.weekly_progress_text_view)
    TextView weeklyProgressTextView;
    @BindView(R.id.weekly_goal_progress_bar)
    ProgressBar weeklyGoalProgressBar;
    @BindView(R.id.weekly_goal_subheader_text_view)
    TextView weeklyGoalSubheaderTextView;
    @BindView(R.id.continue_button)
    Button continueButton;
    /**
     * Created together with the fragment instance, so it is already available when the continue
     * button is clicked.
     */
    public final Analytics analytics = Injection.provideAnalytics();
    public WorkoutSessionCompletionPresenter presenter;

    public static WorkoutSessionCompletionFragment newInstance() {
        return new WorkoutSessionCompletionFragment();
    }

    @Override
    public void setPresenter(WorkoutSessionCompletionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs setPresenter to have been called already. Subscribing happens before inflation and
        // binding, so the view fields are still null at this point.
        presenter.subscribe();

        View root = inflater.inflate(R.layout.fragment_workout_session_completion, container, false);

        ButterKnife.bind(this, root);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event name is a fixed string, and the event is logged before navigating.
                analytics.logEvent("WORKOUT_SESSION_COMPLETION_CONTINUE_CLICKED");

                MainActivity.startWithHistoryView(getContext());
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes before super.onDestroyView, while the views are still present.
        presenter.unsubscribe();

        super.onDestroyView();
    }

    @Override
    public void showContent(boolean showWeeklyGoalComponents) {
        // Runs visibility changes inside the root layout as a 300 ms auto transition, so the
        // elements fade and move in instead of appearing at once.
        Transition transition = new AutoTransition();
        transition.setDuration(300);
        TransitionManager.beginDelayedTransition(rootConstraintLayout, transition);

        headlineTextView.setVisibility(View.VISIBLE);
        completionImageView.setVisibility(View.VISIBLE);
        weeklyProgressTextView.setVisibility(View.VISIBLE);

        // When the flag is false, the progress bar and subheader keep the visibility they already
        // had. This method never hides them.
        if (showWeeklyGoalComponents) {
            weeklyGoalProgressBar.setVisibility(View.VISIBLE);
            weeklyGoalSubheaderTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showGreatWork() {
        // GONE takes the goal widgets out of the layout entirely, so the rest of the layout closes
        // up around the "great work" text.
        weeklyProgressTextView.setText(getString(R.string.great_work));
        weeklyGoalProgressBar.setVisibility(View.GONE);
        weeklyGoalSubheaderTextView.setVisibility(View.GONE);
    }

    @Override
    public void showCheckMarkBadge() {
        completionImageView.setImageResource(R.drawable.il_check_mark_badge);
    }

    @Override
    public void showTrophy() {
        completionImageView.setImageResource(R.drawable.il_trophy);
    }

    @Override
    public void showWeeklyProgress(int numberOfDaysCompleted, int weeklyGoal) {
        // The same two numbers fill both the text and the bar. For example, 3 days with a goal of
        // 5 sets max 5 and progress 3, which fills the bar to 60%.
        weeklyProgressTextView.setText(getString(R.string.number_of_days_completed, numberOfDaysCompleted, weeklyGoal));
        weeklyGoalProgressBar.setMax(weeklyGoal);
        weeklyGoalProgressBar.setProgress(numberOfDaysCompleted);
    }

    @Override
    public void showDaysAwayFromGoal(int daysAwayFromGoal) {
        // The count is passed twice: once to choose the plural form and once as the format
        // argument. So 1 picks the singular wording and 2 the plural.
        weeklyGoalSubheaderTextView.setText(getResources().getQuantityString(R.plurals.days_away_from_goal, daysAwayFromGoal, daysAwayFromGoal));
    }

    @Override
    public void showWeeklyGoalCompleted() {
        // Replaces the days-away text with a fixed completed message. Visibility is left
        // unchanged.
        weeklyGoalSubheaderTextView.setText(getString(R.string.weekly_goal_completed));
    }
}
