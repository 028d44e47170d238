/*
 * Header row for the coach upgrade list, where one unlocked flag decides both whether the unlock
 * prompt shows and which of two string resources becomes the title.
 */
package com.ralnevik.workoutapp.coachupgrade.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class CoachUpgradeHeaderModel extends EpoxyModelWithHolder<CoachUpgradeHeaderModel.Holder> {

  boolean unlocked;

  @Override
  public void bind(Holder holder) {
    // GONE rather than INVISIBLE, so an unlocked header leaves no space for the prompt; false
    // shows it.
    holder.unlockCoachTextView.setVisibility(unlocked ? View.GONE : View.VISIBLE);

    holder.titleTextView.setText(unlocked ? holder.getContext().getString(2131886229) : holder.getContext().getString(2131886236));
  }

  static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.coach_upgrade_unlock_coach_text_view)
    TextView unlockCoachTextView;

    @BindView(R.id.coach_upgrade_title_text_view)
    TextView titleTextView;

  }

}
