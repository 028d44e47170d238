/*
 * Row model for one workout in the reorder list. It holds the workout's position and optional
 * name, and bind writes them into the holder's day and name text views.
 */
package com.ralnevik.workoutapp.reorderworkouts.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class ReorderWorkoutModel extends EpoxyModelWithHolder<ReorderWorkoutModel.Holder> {
    public String name;

    public int position;

    public static class Holder extends BaseEpoxyHolder {
      @BindView(R.id.day_text_view)
      TextView dayTextView;

      @BindView(R.id.name_text_view)
      TextView nameTextView;
    }

    @Override
    public void bind(Holder holder) {
      // position is the format argument of the workout_day string; for example, position 3 fills
      // that string's placeholder with 3.
      holder.dayTextView.setText(holder.getContext().getString(R.string.workout_day, position));

      // Null or empty names hide the view, and other names make it visible again, because a
      // recycled holder may still be hidden from an earlier row.
      if (name == null || name.isEmpty()) {
        holder.nameTextView.setVisibility(View.GONE);
      } else {
        holder.nameTextView.setVisibility(View.VISIBLE);
        holder.nameTextView.setText(name);
      }
    }
}
