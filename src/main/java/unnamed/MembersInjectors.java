package unnamed;

import com.ralnevik.workoutapp.MainApplication;
import com.ralnevik.workoutapp.editworkoutsession.EditWorkoutSessionActivity;
import com.ralnevik.workoutapp.measurementhistory.MeasurementHistoryActivity;

/*
 * Written by hand in the shape of Dagger's generated members injectors: each sets the fields the
 * graph (AppComponents) injects into an application, activity, fragment or service.
 */

final class ApplicationInjector {
  static void injectPremiumStatus(MainApplication instance, SettingsRepository premiumStatus) {
    instance.premiumStatus = premiumStatus;
  }

  static void injectLifecycleTracker(MainApplication instance, PremiumManager lifecycleTracker) {
    instance.lifecycleTracker = lifecycleTracker;
  }

  static void injectCoachRepository(MainApplication instance, CoachRepository coachRepository) {
    instance.coachRepository = coachRepository;
  }

  static void injectMeasurementUnits(MainApplication instance, MeasurementUnitsRepository measurementUnits) {
    instance.measurementUnits = measurementUnits;
  }
}

final class EditSessionMembersInjector {
  static void injectMembers(EditWorkoutSessionActivity instance, ScheduleRepository scheduleRepository) {
    instance.scheduleRepository = scheduleRepository;
  }
}

final class HistoryMembersInjector {
  static void injectMembers(MeasurementHistoryActivity instance, ScheduleRepository scheduleRepository) {
    instance.scheduleRepository = scheduleRepository;
  }
}
