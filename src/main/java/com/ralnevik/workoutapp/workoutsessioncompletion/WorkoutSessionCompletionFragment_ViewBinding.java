/*
 * Connects the completion fragment's view fields to the views in its inflated layout. The
 * constructor finds each view by its ID and assigns it into the target fragment. unbind clears all
 * of those fields and the target reference, and it can run only once.
 */
package com.ralnevik.workoutapp.workoutsessioncompletion;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class WorkoutSessionCompletionFragment_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind, which also serves as the marker that bindings are active.
     */
    public WorkoutSessionCompletionFragment target;

    public WorkoutSessionCompletionFragment_ViewBinding(WorkoutSessionCompletionFragment target, View source) {
        this.target = target;

        // Each lookup fails if the view is missing or has a different type. The quoted field name
        // is used in the error message.
        target.rootConstraintLayout = Utils.findRequiredViewAsType(source, R.id.root_constraint_layout, "field 'rootConstraintLayout'", ConstraintLayout.class);
        target.headlineTextView = Utils.findRequiredViewAsType(source, R.id.headline_text_view, "field 'headlineTextView'", TextView.class);
        target.completionImageView = Utils.findRequiredViewAsType(source, R.id.completion_image_view, "field 'completionImageView'", ImageView.class);
        target.weeklyProgressTextView = Utils.findRequiredViewAsType(source, R.id.weekly_progress_text_view, "field 'weeklyProgressTextView'", TextView.class);
        target.weeklyGoalProgressBar = Utils.findRequiredViewAsType(source, R.id.weekly_goal_progress_bar, "field 'weeklyGoalProgressBar'", ProgressBar.class);
        target.weeklyGoalSubheaderTextView = Utils.findRequiredViewAsType(source, R.id.weekly_goal_subheader_text_view, "field 'weeklyGoalSubheaderTextView'", TextView.class);
        target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field cleared before the views are nulled, so a
        // second call hits the null check and throws instead of doing nothing silently.
        WorkoutSessionCompletionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootConstraintLayout = null;
        target.headlineTextView = null;
        target.completionImageView = null;
        target.weeklyProgressTextView = null;
        target.weeklyGoalProgressBar = null;
        target.weeklyGoalSubheaderTextView = null;
        target.continueButton = null;
    }
}
