/*
 * Shows one block of schedule description text; bind copies the description attribute into the
 * holder's single text view.
 */
package com.ralnevik.workoutapp.scheduledetail.viewmodel;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.model_schedule_description)
public abstract class DescriptionModel extends EpoxyModelWithHolder<DescriptionModel.Holder> {

    @EpoxyAttribute
    String description;

    @Override
    public void bind(Holder holder) {
        // ScheduleDetailController adds this model only for a non-empty description.
        holder.scheduleDescriptionTextView.setText(description);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.schedule_description_text_view)
        TextView scheduleDescriptionTextView;
    }
}
