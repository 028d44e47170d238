/*
 * Actions the home screen can ask for: loading its contents, dismissing its three notices,
 * creating a schedule or workout session by name, and deleting a session.
 */
package com.ralnevik.workoutapp.home;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.data.model.WorkoutSession;

public interface HomeContract$Presenter extends BasePresenter {

    void loadHomeContents();

    void hideWelcomeMessage();
    void hideScheduleStartedMessage();
    void hideWhatsNew();

    void addSchedule(String name);
    void addWorkoutSession(String name);

    void deleteWorkoutSession(WorkoutSession workoutSession);

}
