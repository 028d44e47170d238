/*
 * Renders the session summary row from fields set by ShareWorkoutSessionOverviewEpoxyModel. bind
 * writes the duration text and the set count. It then builds the weight title from a string
 * resource filled with the unit. Finally it formats the weight value with
 * WorkoutTextFormatter.formatDecimal.
 */
package com.ralnevik.workoutapp.shareworkoutsession.viewmodel;

import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import unnamed.WorkoutTextFormatter;

public abstract class ShareWorkoutSessionOverviewModel extends EpoxyModelWithHolder<ShareWorkoutSessionOverviewModel.Holder> {

    public String duration;
    public int setsCompleted;
    public float weightLifted;
    public MeasurementUnit weightUnit;

    @Override
    public void bind(Holder holder) {
        holder.durationValueTextView.setText(duration);
        // Integer.toString is needed because TextView.setText(int) would treat the number as a
        // string resource id.
        holder.setsCompletedValueTextView.setText(Integer.toString(setsCompleted));
        // The unit's toString fills the resource's format argument, so the title changes with
        // weightUnit.
        holder.weightTitleTextView.setText(holder.getContext().getString(R.string.weight_with_unit, weightUnit.toString()));
        holder.weightValueTextView.setText(WorkoutTextFormatter.formatDecimal(weightLifted));
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.duration_value_text_view)
        TextView durationValueTextView;
        @BindView(R.id.sets_completed_value_text_view)
        TextView setsCompletedValueTextView;
        @BindView(R.id.weight_title_text_view)
        TextView weightTitleTextView;
        @BindView(R.id.weight_value_text_view)
        TextView weightValueTextView;
    }

}
