/*
 * Callbacks through which the presenter drives the home screen: one full redraw with goal data,
 * notice flags, the current schedule and the unfinished sessions, plus navigation to a newly
 * created schedule or session.
 */
package com.ralnevik.workoutapp.home;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.domain.model.WeeklyGoalData;
import com.ralnevik.workoutapp.data.model.Schedule;
import com.ralnevik.workoutapp.data.model.WorkoutSession;

import java.util.List;

public interface HomeContract$View extends BaseView<HomeContract$Presenter> {

    void updateView(WeeklyGoalData weeklyGoalData, boolean showWhatsNew, boolean showWelcomeMessage, boolean showScheduleMessage, Schedule schedule, List<WorkoutSession> incompleteWorkoutSessions);

    void showAddScheduleView(Schedule schedule);

    void showWorkoutSessionDetailView(WorkoutSession workoutSession);

}
