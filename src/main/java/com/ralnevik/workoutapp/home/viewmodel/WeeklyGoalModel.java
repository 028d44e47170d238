/*
 * Weekly goal card. It shows a grid of calendar days through a nested CalendarDayController, plus
 * either a progress line or a set-goal button, depending on whether a goal exists. The holder
 * creates the nested list once, and each bind only swaps in new days.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.WeeklyGoalData;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

@EpoxyModelClass
public abstract class WeeklyGoalModel extends EpoxyModelWithHolder<WeeklyGoalModel.Holder> {

  @EpoxyAttribute public WeeklyGoalData weeklyGoalData;

  @EpoxyAttribute public View.OnClickListener setGoalClickListener;

  @Override
  public void bind(Holder holder) {
    // This call triggers a rebuild of the nested controller on every bind.
    holder.calendarDaysController.setCalendarDays(weeklyGoalData.getCalendarDays());

    Integer weeklyGoal = weeklyGoalData.getWeeklyGoal();
    // A null goal means none is set yet, so the progress layout is hidden and the set-goal button
    // is shown. Otherwise the reverse happens.
    if (weeklyGoal != null) {
      holder.weeklyProgressLayout.setVisibility(View.VISIBLE);
      // Passes daysCompleted, then weeklyGoal, as the weekly_progress format arguments, for
      // example 3 and 5.
      holder.weeklyProgressTextView.setText(
          holder.getContext().getString(R.string.weekly_progress, weeklyGoalData.getDaysCompleted(), weeklyGoalData.getWeeklyGoal()));
      holder.setGoalButton.setVisibility(View.GONE);
    } else {
      holder.weeklyProgressLayout.setVisibility(View.GONE);
      holder.setGoalButton.setVisibility(View.VISIBLE);
    }

    // The listener is attached even while the button is hidden; it only matters once the button is
    // visible.
    holder.setGoalButton.setOnClickListener(setGoalClickListener);
  }

  public static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.calendar_days_recycler_view)
    RecyclerView calendarDaysRecyclerView;

    @BindView(R.id.weekly_progress_layout)
    LinearLayout weeklyProgressLayout;

    @BindView(R.id.weekly_progress_text_view)
    TextView weeklyProgressTextView;

    @BindView(R.id.days_completed_text_view)
    TextView daysCompletedTextView;

    @BindView(R.id.set_goal_button)
    Button setGoalButton;

    /**
     * Created once per holder in bindView and reused by every later bind on this holder.
     */
    public CalendarDayController calendarDaysController;

    @Override
    public void bindView(View itemView) {
      super.bindView(itemView);

      calendarDaysRecyclerView.setHasFixedSize(true);
      // Seven columns per row: seven days fill one row, and any extra days wrap onto the next row.
      calendarDaysRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
      calendarDaysController = new CalendarDayController();
      calendarDaysRecyclerView.setAdapter(calendarDaysController.getAdapter());
    }
  }

}
