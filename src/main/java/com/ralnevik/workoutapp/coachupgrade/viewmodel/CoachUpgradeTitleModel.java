package com.ralnevik.workoutapp.coachupgrade.viewmodel;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.x_2;

import viewholder.BaseEpoxyHolder;

/**
 * Plain title row; a null title clears the text.
 */
public abstract class CoachUpgradeTitleModel extends x_2<CoachUpgradeTitleModel.Holder> {

  String title;

  @Override
  public void h(Holder holder) {
    holder.titleTextView.setText(title);
  }

  static class Holder extends BaseEpoxyHolder {

    @BindView
    TextView titleTextView;

  }

}
