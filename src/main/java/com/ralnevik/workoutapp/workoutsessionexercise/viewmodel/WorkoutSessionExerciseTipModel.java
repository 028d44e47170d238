/*
 * Epoxy model for a tip row. The caller sets tipText, and bind writes it into the holder's one
 * text view, which the matching ViewBinding class provides.
 */
package com.ralnevik.workoutapp.workoutsessionexercise.viewmodel;

import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class WorkoutSessionExerciseTipModel
        extends EpoxyModelWithHolder<WorkoutSessionExerciseTipModel.Holder> {

    public String tipText;

    @Override
    public void bind(Holder holder) {
        // A null tipText leaves the view empty.
        holder.tipTextView.setText(tipText);
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.tip_text_view) TextView tipTextView;
    }
}
