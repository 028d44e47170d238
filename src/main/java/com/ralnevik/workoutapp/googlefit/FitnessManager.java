/*
 * Operations that mirror local workout sessions and measurement logs into a fitness service, plus
 * a call that ends the link to it.
 */
package com.ralnevik.workoutapp.googlefit;

import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;

public interface FitnessManager {

  void insertWorkoutSession(WorkoutSession workoutSession);

  void deleteWorkoutSession(WorkoutSession workoutSession);

  void insertMeasurementLog(MeasurementLog measurementLog);

  void deleteMeasurementLog(MeasurementLog measurementLog);

  void disconnect();
}
