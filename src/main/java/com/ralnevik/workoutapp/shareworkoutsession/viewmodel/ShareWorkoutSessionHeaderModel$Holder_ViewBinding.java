/*
 * Connects ShareWorkoutSessionHeaderModel.Holder to its layout. The constructor looks up the start
 * date text view in the given view. unbind nulls that field and the target, so a second unbind
 * throws.
 */
package com.ralnevik.workoutapp.shareworkoutsession.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class ShareWorkoutSessionHeaderModel$Holder_ViewBinding implements Unbinder {

    public ShareWorkoutSessionHeaderModel.Holder target;

    public ShareWorkoutSessionHeaderModel$Holder_ViewBinding(ShareWorkoutSessionHeaderModel.Holder target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the id is absent or the view is not a
        // TextView.
        target.startDateTextView = Utils.findRequiredViewAsType(source, R.id.start_date_text_view, "field 'startDateTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareWorkoutSessionHeaderModel.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startDateTextView = null;
    }
}
