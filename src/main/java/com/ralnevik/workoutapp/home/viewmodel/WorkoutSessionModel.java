/*
 * Declares the unfinished-session card's data and puts it on the views. The three attributes are
 * set from outside, with WorkoutSessionModelBuilder giving setters for them, and bind copies the
 * name and both listeners onto the Holder, whose fields Butter Knife fills through @BindView.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

/**
 * Home card for an unfinished workout session: the card resumes it, the close button asks to
 * delete it.
 */
@EpoxyModelClass
public abstract class WorkoutSessionModel extends EpoxyModelWithHolder<WorkoutSessionModel.Holder> {

  @EpoxyAttribute public String workoutSessionName;

  @EpoxyAttribute public View.OnClickListener workoutSessionClickListener;
  @EpoxyAttribute public View.OnClickListener closeClickListener;

  @Override
  public void bind(Holder holder) {
    holder.workoutSessionNameTextView.setText(workoutSessionName);
    // The whole card takes the resume listener while the close button keeps its own, so a tap on
    // the button reaches only closeClickListener.
    holder.getItemView().setOnClickListener(workoutSessionClickListener);
    holder.closeButton.setOnClickListener(closeClickListener);
  }

  public static class Holder extends BaseEpoxyHolder {
    @BindView(R.id.workout_session_name_text_view)
    TextView workoutSessionNameTextView;

    @BindView(R.id.close_button)
    ImageButton closeButton;
  }
}
