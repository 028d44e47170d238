package com.ralnevik.workoutapp.editworkoutsession;

import android.content.Context;
import android.content.Intent;

import unnamed.BaseEditWorkoutSessionActivity;
import unnamed.ScheduleRepository;

/**
 * Host of EditWorkoutSessionFragment (its Hilt base is BaseEditWorkoutSessionActivity); the graph
 * injects the schedule repository.
 */
public class EditWorkoutSessionActivity extends BaseEditWorkoutSessionActivity {
    public static final String EXTRA_WORKOUT_SESSION_ID = "WORKOUT_SESSION_ID";

    public ScheduleRepository scheduleRepository;

    public static void start(Context context, String workoutSessionId) {
        context.startActivity(new Intent(context, EditWorkoutSessionActivity.class)
                .putExtra(EXTRA_WORKOUT_SESSION_ID, workoutSessionId));
    }
}
