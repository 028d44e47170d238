/*
 * Builds one ScheduleModelItem per schedule and either shows or blanks each name and summary
 * according to showScheduleInfo. Both values are read only when buildModels runs, so set them
 * before a build is requested.
 */
package com.ralnevik.workoutapp.schedules.viewmodel;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;

import java.util.List;

import unnamed.ScheduleType;
import unnamed.WorkoutTextFormatter;

public class ScheduleCategoryController extends EpoxyController {

    private final Context context;

    private List<Schedule> schedules;
    private boolean showScheduleInfo;

    public ScheduleCategoryController(Context context) {
        this.context = context;
    }

    @Override
    public void buildModels() {
        // schedules must be non-null here, and an empty list builds no rows. With showScheduleInfo
        // false, each row gets an empty name and a null overview, and ScheduleModel hides a null
        // overview.
        for (Schedule schedule : schedules) {
            new ScheduleModelItem()
                    .id(schedule.getId())
                    .setType(ScheduleType.SCHEDULES)
                    .setCoverPhoto(schedule.getCoverPhoto())
                    .setName(showScheduleInfo ? schedule.getName() : "")
                    .setOverview(showScheduleInfo
                            ? WorkoutTextFormatter.scheduleSummary(context, schedule)
                            : null)
                    .setLocked(false)
                    .addTo(this);
        }
    }

    public void setSchedules(List<Schedule> schedules) {
        this.schedules = schedules;
    }

    public void setShowScheduleInfo(boolean showScheduleInfo) {
        this.showScheduleInfo = showScheduleInfo;
    }
}
