/*
 * Epoxy model for a plain title row on the coach upgrade list, where bind() puts the title string,
 * set from outside before binding, into the holder's only text view.
 */
package com.ralnevik.workoutapp.coachupgrade.viewmodel;

import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class CoachUpgradeTitleModel extends EpoxyModelWithHolder<CoachUpgradeTitleModel.Holder> {

  String title;

  @Override
  public void bind(Holder holder) {
    holder.titleTextView.setText(title);
  }

  static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.coach_upgrade_title_text_view)
    TextView titleTextView;

  }

}
