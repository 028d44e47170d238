package com.ralnevik.workoutapp.measurementhistory;

import unnamed.BaseActivity;
import unnamed.ScheduleRepository;

/** Host of MeasurementHistoryFragment; the graph injects the schedule repository. */
public class MeasurementHistoryActivity extends BaseActivity {
    public ScheduleRepository scheduleRepository;
}
