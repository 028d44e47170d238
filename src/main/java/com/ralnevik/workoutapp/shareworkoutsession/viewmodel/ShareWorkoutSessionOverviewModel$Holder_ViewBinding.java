/*
 * Connects ShareWorkoutSessionOverviewModel.Holder to its layout. The constructor finds the four
 * text views in the given view and stores them in the holder: duration value, sets value, weight
 * title and weight value. unbind nulls all four and the target, so it may run only once.
 */
package com.ralnevik.workoutapp.shareworkoutsession.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class ShareWorkoutSessionOverviewModel$Holder_ViewBinding implements Unbinder {

    public ShareWorkoutSessionOverviewModel.Holder target;

    public ShareWorkoutSessionOverviewModel$Holder_ViewBinding(ShareWorkoutSessionOverviewModel.Holder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming its field if the id is missing or the view is
        // not a TextView, so the layout must contain all four ids.
        target.durationValueTextView = Utils.findRequiredViewAsType(source, R.id.duration_value_text_view, "field 'durationValueTextView'", TextView.class);
        target.setsCompletedValueTextView = Utils.findRequiredViewAsType(source, R.id.sets_completed_value_text_view, "field 'setsCompletedValueTextView'", TextView.class);
        target.weightTitleTextView = Utils.findRequiredViewAsType(source, R.id.weight_title_text_view, "field 'weightTitleTextView'", TextView.class);
        target.weightValueTextView = Utils.findRequiredViewAsType(source, R.id.weight_value_text_view, "field 'weightValueTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareWorkoutSessionOverviewModel.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind throws at the check above
        // instead of clearing again.
        this.target = null;

        target.durationValueTextView = null;
        target.setsCompletedValueTextView = null;
        target.weightTitleTextView = null;
        target.weightValueTextView = null;
    }
}
