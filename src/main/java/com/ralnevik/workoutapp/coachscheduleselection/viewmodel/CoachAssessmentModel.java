/*
 * Epoxy row for one plan in the plan selection. bind loads the cover with Glide and formats the
 * start date into a string. It restores the radio button from checked without firing the listener.
 * It also wires the delete button to a confirmation dialog that calls deleteListener only from its
 * positive button.
 */
package com.ralnevik.workoutapp.coachscheduleselection.viewmodel;

import android.app.AlertDialog;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import unnamed.DateFormatter;

/**
 * One plan in the plan selection: its cover, the day it started, a radio button checked for the
 * current plan and a delete button that asks before it deletes.
 */
public abstract class CoachAssessmentModel extends EpoxyModelWithHolder<CoachAssessmentModel.Holder> {
  /**
   * Called only when the user confirms the dialog, never on cancel.
   */
  public interface DeleteListener {
    void onConfirm();
  }

  public String image;
  public long startDate;
  public boolean checked;
  public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
  public DeleteListener deleteListener;

  @Override
  public void bind(Holder holder) {
    // The grey placeholder shows while the image loads; centerCrop fills the view and crops the
    // overflow.
    Glide.with(holder.imageView).load(image).placeholder(R.drawable.background_grey_gradient).centerCrop().into(holder.imageView);
    holder.startDateTextView.setText(holder.getContext().getString(R.string.started_on, DateFormatter.formatDate(startDate)));
    // The listener is set after the state, so binding a checked row reports no selection.
    holder.checkedRadioButton.setOnCheckedChangeListener(null);
    holder.checkedRadioButton.setChecked(checked);
    holder.checkedRadioButton.setOnCheckedChangeListener(onCheckedChangeListener);
    // The dialog is built anew on each click from the holder's context. Cancel passes a null
    // listener, so it only dismisses the dialog.
    holder.deleteButton.setOnClickListener(v -> new AlertDialog.Builder(holder.getContext())
        .setMessage(R.string.delete_plan_message)
        .setPositiveButton(R.string.delete, (dialog, which) -> deleteListener.onConfirm())
        .setNegativeButton(R.string.cancel, null)
        .show());
  }

  public static class Holder extends BaseEpoxyHolder {
    /**
     * Filled by CoachAssessmentModel$Holder_ViewBinding through ButterKnife.
     */
    @BindView(R.id.image_view) ImageView imageView;
    @BindView(R.id.start_date_text_view) TextView startDateTextView;
    @BindView(R.id.checked_radio_button) RadioButton checkedRadioButton;
    @BindView(R.id.delete_button) ImageButton deleteButton;
  }
}
