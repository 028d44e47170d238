/*
 * Shows the workout session's name in its row by writing the workoutSessionName field into the
 * holder's text view during bind.
 */
package com.ralnevik.workoutapp.shareworkoutsession.viewmodel;

import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class ShareWorkoutSessionNameModel extends EpoxyModelWithHolder<ShareWorkoutSessionNameModel.Holder> {

    /**
     * Set through ShareWorkoutSessionNameEpoxyModel.setWorkoutSessionName before the model is
     * added to a controller.
     */
    public String workoutSessionName;

    @Override
    public void bind(Holder holder) {
        holder.workoutSessionNameTextView.setText(workoutSessionName);
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.workout_session_name_text_view)
        TextView workoutSessionNameTextView;
    }

}
