/*
 * Shows the session's start date in the header row. bind passes startDate to
 * DateFormatter.formatDateYear and puts the result in the holder's text view.
 */
package com.ralnevik.workoutapp.shareworkoutsession.viewmodel;

import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import unnamed.DateFormatter;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class ShareWorkoutSessionHeaderModel extends EpoxyModelWithHolder<ShareWorkoutSessionHeaderModel.Holder> {

    /**
     * Set through ShareWorkoutSessionHeaderEpoxyModel.setStartDate; bind reads it unchanged.
     */
    public long startDate;

    @Override
    public void bind(Holder holder) {
        holder.startDateTextView.setText(DateFormatter.formatDateYear(startDate));
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.start_date_text_view)
        TextView startDateTextView;
    }

}
