/*
 * Draws one day cell of the weekly calendar: the weekday name above the day number. The number's
 * background shape marks today with an accent stroke and a completed day with an accent fill.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.CalendarDay;

import java.text.Format;
import java.text.SimpleDateFormat;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

@EpoxyModelClass
public abstract class CalendarDayModel extends EpoxyModelWithHolder<CalendarDayModel.Holder> {

  @EpoxyAttribute public CalendarDay day;

  @Override
  public void bind(Holder holder) {
    // Pattern "E" gives the short weekday name in the default locale. For example, a Monday shows
    // as "Mon" in English.
    Format sdf = new SimpleDateFormat("E");
    holder.dayOfWeekTextView.setText(sdf.format(day.getDate()));

    // mutate() gives this cell its own copy of the drawable, so the stroke and fill set below do
    // not change other cells that share the background resource. The cast requires that background
    // to be a GradientDrawable.
    GradientDrawable dateButtonShape = (GradientDrawable) holder.dayOfMonthTextView.getBackground().mutate();

    // Both branches set the text color, typeface and stroke, so a recycled cell never keeps
    // today's accent styling.
    if (day.isToday()) {
      holder.dayOfWeekTextView.setTextColor(holder.getContext().getResources().getColor(R.color.colorAccent));
      holder.dayOfWeekTextView.setTypeface(holder.dayOfWeekTextView.getTypeface(), Typeface.BOLD);
      dateButtonShape.setStroke((int) holder.getContext().getResources().getDimension(R.dimen.today_date_stroke_thickness), holder.getContext().getResources().getColor(R.color.colorAccent));
    } else {
      holder.dayOfWeekTextView.setTextColor(holder.getContext().getResources().getColor(R.color.white));
      holder.dayOfWeekTextView.setTypeface(holder.dayOfWeekTextView.getTypeface(), Typeface.NORMAL);
      dateButtonShape.setStroke(0, Color.TRANSPARENT);
    }

    // Pattern "d" gives the day of month without padding. For example, the 5th shows as "5", not
    // "05".
    sdf = new SimpleDateFormat("d");
    holder.dayOfMonthTextView.setText(sdf.format(day.getDate()));

    // The fill is chosen independently of the today stroke, so a completed today gets both the
    // stroke and the accent fill.
    if (day.isCompleted()) {
      dateButtonShape.setColor(holder.getContext().getResources().getColor(R.color.colorAccent));
    } else {
      dateButtonShape.setColor(holder.getContext().getResources().getColor(R.color.white_12));
    }

  }

  public static class Holder extends BaseEpoxyHolder {
    @BindView(R.id.day_of_week_text_view)
    TextView dayOfWeekTextView;

    @BindView(R.id.day_of_month_text_view)
    TextView dayOfMonthTextView;
  }
}
