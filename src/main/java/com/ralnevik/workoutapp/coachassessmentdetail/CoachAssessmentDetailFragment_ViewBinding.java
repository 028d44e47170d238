/*
 * Links the fragment's three view fields to views found by id in the inflated layout and clears
 * them again on unbind. Each lookup is a required one, so a missing view or one of the wrong type
 * is reported when binding.
 */
package com.ralnevik.workoutapp.coachassessmentdetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class CoachAssessmentDetailFragment_ViewBinding implements Unbinder {
    public CoachAssessmentDetailFragment target;

    public CoachAssessmentDetailFragment_ViewBinding(CoachAssessmentDetailFragment target, View source) {
        this.target = target;

        target.coverPhotoImageView = Utils.findRequiredViewAsType(source, R.id.cover_photo_image_view, "field 'coverPhotoImageView'", ImageView.class);
        target.coachAssessmentDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.coach_assessment_detail_recycler_view, "field 'coachAssessmentDetailRecyclerView'", RecyclerView.class);
        target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", Button.class);
    }

    @Override
    public void unbind() {
        CoachAssessmentDetailFragment target = this.target;
        // A second unbind is rejected, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coverPhotoImageView = null;
        target.coachAssessmentDetailRecyclerView = null;
        target.continueButton = null;
    }
}
