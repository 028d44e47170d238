/*
 * Epoxy model for a coach row. Its bind routes one click listener to both the whole item view and
 * its start button, so tapping either one fires the same handler.
 */
package com.ralnevik.workoutapp.schedules.viewmodel;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class CoachModel extends EpoxyModelWithHolder<CoachModel.Holder> {

    public View.OnClickListener clickListener;

    @Override
    public void bind(Holder holder) {
        holder.getItemView().setOnClickListener(clickListener);
        holder.startButton.setOnClickListener(clickListener);
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.start_button)
        Button startButton;
    }
}
