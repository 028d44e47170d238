/*
 * Shows one CalendarDay as a compact RecyclerView cell: a short weekday name over the day of the
 * month. bind hands the stored day to the holder. The holder makes the weekday white and bold for
 * today and dimmed otherwise, and fills the day-number background with the accent color for
 * completed days or a faint white otherwise.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.CalendarDay;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

import java.text.SimpleDateFormat;

public class CalendarDayViewModel extends ViewModel<CalendarDayViewModel.ViewHolder> {

  private final CalendarDay day;

  public CalendarDayViewModel(CalendarDay day) {
    this.day = day;
  }

  public static CalendarDayViewModel.ViewHolder createViewHolder(ViewGroup parent) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_calendar_day, parent, false);
    return new CalendarDayViewModel.ViewHolder(view);
  }

  @Override
  public int getViewType() {
    return R.layout.item_home_calendar_day;
  }

  @Override
  public void bind(final CalendarDayViewModel.ViewHolder holder) {
    holder.bindDay(day);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    private Context context;

    @BindView(R.id.day_of_week_text_view) TextView dayOfWeekTextView;
    @BindView(R.id.day_of_month_text_view) TextView dayOfMonthTextView;

    public ViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
      context = itemView.getContext();
    }

    public void bindDay(CalendarDay day) {
      // Pattern "E" gives the abbreviated weekday in the default locale, for example "Mon". The
      // later pattern "d" gives the unpadded day of month, so the 7th shows "7", not "07".
      SimpleDateFormat sdf = new SimpleDateFormat("E");
      dayOfWeekTextView.setText(sdf.format(day.getDate()));
      if (day.isToday()) {
        dayOfWeekTextView.setTextColor(context.getResources().getColor(R.color.white));
        // Both branches set color and typeface, so a recycled holder that showed today does not
        // keep bold white text for another day.
        dayOfWeekTextView.setTypeface(dayOfWeekTextView.getTypeface(), Typeface.BOLD);
      } else {
        dayOfWeekTextView.setTextColor(context.getResources().getColor(R.color.white_70));
        dayOfWeekTextView.setTypeface(dayOfWeekTextView.getTypeface(), Typeface.NORMAL);
      }

      sdf = new SimpleDateFormat("d");
      dayOfMonthTextView.setText(sdf.format(day.getDate()));
      // mutate() gives this view its own drawable state, so the color change does not tint other
      // views sharing the same background resource. The cast requires the layout's background to
      // be a GradientDrawable; otherwise it throws ClassCastException.
      GradientDrawable background = (GradientDrawable) dayOfMonthTextView.getBackground().mutate();
      if (day.isCompleted()) {
        background.setColor(context.getResources().getColor(R.color.colorAccent));
      } else {
        background.setColor(context.getResources().getColor(R.color.white_12));
      }
    }
  }
}
