package unnamed;

import com.ralnevik.workoutapp.MainApplication;
import com.ralnevik.workoutapp.editworkoutsession.EditWorkoutSessionActivity;
import com.ralnevik.workoutapp.measurementhistory.MeasurementHistoryActivity;
//PENDING(WorkoutSessionDetailActivity) import com.ralnevik.workoutapp.workoutsessiondetail.WorkoutSessionDetailActivity;
//PENDING(WorkoutSessionSummaryActivity) import com.ralnevik.workoutapp.workoutsessionsummary.WorkoutSessionSummaryActivity;
import com.ralnevik.workoutapp.measurementinput.MeasurementInputFragment;
//PENDING(WearSubscriberService) import com.ralnevik.workoutapp.data.wear.WearSubscriberService;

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

// Each injects the graph's scheduleRepositoryProvider into a field of that name; the class gives it one.
//PENDING(WorkoutSessionDetailActivity) final class SessionDetailMembersInjector {
//PENDING(WorkoutSessionDetailActivity)   static void injectMembers(WorkoutSessionDetailActivity instance, ScheduleRepository scheduleRepository) {
//PENDING(WorkoutSessionDetailActivity)     instance.scheduleRepository = scheduleRepository;
//PENDING(WorkoutSessionDetailActivity)   }
//PENDING(WorkoutSessionDetailActivity) }

//PENDING(WorkoutSessionSummaryActivity) final class SummaryActivityMembersInjector {
//PENDING(WorkoutSessionSummaryActivity)   static void injectMembers(WorkoutSessionSummaryActivity instance, ScheduleRepository scheduleRepository) {
//PENDING(WorkoutSessionSummaryActivity)     instance.scheduleRepository = scheduleRepository;
//PENDING(WorkoutSessionSummaryActivity)   }
//PENDING(WorkoutSessionSummaryActivity) }

final class MeasurementFragmentMembersInjector {
  static void injectMembers(MeasurementInputFragment instance, ScheduleRepository scheduleRepository) {
    instance.scheduleRepository = scheduleRepository;
  }
}

final class HistoryMembersInjector {
  static void injectMembers(MeasurementHistoryActivity instance, ScheduleRepository scheduleRepository) {
    instance.scheduleRepository = scheduleRepository;
  }
}

//PENDING(WearSubscriberService) final class WearSubscriberMembersInjector {
//PENDING(WearSubscriberService)   static void injectWearDataItemProcessor(WearSubscriberService instance, WearDataItemProcessor processor) {
//PENDING(WearSubscriberService)     instance.wearDataItemProcessor = processor;
//PENDING(WearSubscriberService)   }
//PENDING(WearSubscriberService)
//PENDING(WearSubscriberService)   static void injectScheduleRepository(WearSubscriberService instance, ScheduleRepository scheduleRepository) {
//PENDING(WearSubscriberService)     instance.scheduleRepository = scheduleRepository;
//PENDING(WearSubscriberService)   }
//PENDING(WearSubscriberService) }
