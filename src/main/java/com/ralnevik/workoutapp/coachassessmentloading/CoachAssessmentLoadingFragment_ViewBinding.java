/*
 * Binds the loading fragment's views to its fields by resource id and clears them again when
 * unbind is called. The constructor looks up each of the twelve views in the given root and
 * assigns it to the matching field of the target. unbind can run only once, because it drops the
 * target before it nulls the fields.
 */
package com.ralnevik.workoutapp.coachassessmentloading;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class CoachAssessmentLoadingFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs; null afterward marks that the bindings are cleared.
     */
    public CoachAssessmentLoadingFragment target;

    public CoachAssessmentLoadingFragment_ViewBinding(CoachAssessmentLoadingFragment target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing from the root view or the view has another
        // type, and the string names the field in the error message.
        target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBarLayout'", ViewGroup.class);
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar_1, "field 'progressBar1'", ProgressBar.class);
        target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar_2, "field 'progressBar2'", ProgressBar.class);
        target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar_3, "field 'progressBar3'", ProgressBar.class);
        target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progress_bar_4, "field 'progressBar4'", ProgressBar.class);
        target.progressTextLayout = Utils.findRequiredViewAsType(source, R.id.progress_text_layout, "field 'progressTextLayout'", ViewGroup.class);
        target.progressTextView1 = Utils.findRequiredViewAsType(source, R.id.progress_text_view_1, "field 'progressTextView1'", TextView.class);
        target.progressTextView2 = Utils.findRequiredViewAsType(source, R.id.progress_text_view_2, "field 'progressTextView2'", TextView.class);
        target.progressTextView3 = Utils.findRequiredViewAsType(source, R.id.progress_text_view_3, "field 'progressTextView3'", TextView.class);
        target.progressTextView4 = Utils.findRequiredViewAsType(source, R.id.progress_text_view_4, "field 'progressTextView4'", TextView.class);
        target.progressTextView5 = Utils.findRequiredViewAsType(source, R.id.progress_text_view_5, "field 'progressTextView5'", TextView.class);
        target.checkMarkAnimationView = Utils.findRequiredViewAsType(source, R.id.check_mark_animation_view, "field 'checkMarkAnimationView'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        CoachAssessmentLoadingFragment target = this.target;
        // A second unbind throws here, because the first call has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so unbind is a one-shot call even though it
        // nulls the fields afterward.
        this.target = null;

        // Nulls every view field so the fragment stops referencing the old view tree.
        target.progressBarLayout = null;
        target.progressBar1 = null;
        target.progressBar2 = null;
        target.progressBar3 = null;
        target.progressBar4 = null;
        target.progressTextLayout = null;
        target.progressTextView1 = null;
        target.progressTextView2 = null;
        target.progressTextView3 = null;
        target.progressTextView4 = null;
        target.progressTextView5 = null;
        target.checkMarkAnimationView = null;
    }
}
