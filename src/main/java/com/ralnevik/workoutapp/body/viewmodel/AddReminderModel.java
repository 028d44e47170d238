/*
 * An Epoxy row model. Its two click listeners are set from outside, through the builder
 * BodyController uses, and are attached to the holder's buttons on each bind. The holder finds
 * both buttons once, when its view is created.
 */
package com.ralnevik.workoutapp.body.viewmodel;

import android.view.View;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

/**
 * Prompt to set a daily weigh-in reminder, or to dismiss the prompt for good.
 */
public abstract class AddReminderModel extends EpoxyModelWithHolder<AddReminderModel.Holder> {

  public View.OnClickListener addReminderClickListener;

  public View.OnClickListener dismissClickListener;

  @Override
  public void bind(Holder holder) {
    // Reassigned on every bind, so a recycled row never keeps another model's listeners; a null
    // listener leaves the button without one.
    holder.addReminderButton.setOnClickListener(addReminderClickListener);
    holder.dismissButton.setOnClickListener(dismissClickListener);
  }

  public static class Holder extends BaseEpoxyHolder {
    public View addReminderButton;
    public View dismissButton;

    @Override
    protected void bindView(View itemView) {
      super.bindView(itemView);
      addReminderButton = itemView.findViewById(R.id.add_reminder_button);
      dismissButton = itemView.findViewById(R.id.dismiss_button);
    }
  }
}
