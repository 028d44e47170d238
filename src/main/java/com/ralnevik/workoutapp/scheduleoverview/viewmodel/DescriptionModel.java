/*
 * Abstract list item model that shows one description string; a subclass supplies the holder and
 * layout, and bind copies the text into the holder's text view.
 */
package com.ralnevik.workoutapp.scheduleoverview.viewmodel;

import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class DescriptionModel extends EpoxyModelWithHolder<DescriptionModel.Holder> {

    public String description;

    @Override
    public void bind(Holder holder) {
        // A null description shows as empty text.
        holder.scheduleDescriptionTextView.setText(description);
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.schedule_description_text_view) TextView scheduleDescriptionTextView;
    }

}
