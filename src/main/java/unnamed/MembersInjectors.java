/*
 * Static setters that each write one dependency straight into a field of an application, activity,
 * fragment or service, with no checks; the graph must run them before the instance reads those
 * fields.
 */
package unnamed;

import com.ralnevik.workoutapp.MainApplication;
import com.ralnevik.workoutapp.editworkoutsession.EditWorkoutSessionActivity;
import com.ralnevik.workoutapp.measurementhistory.MeasurementHistoryActivity;
import com.ralnevik.workoutapp.workoutsessiondetail.WorkoutSessionDetailActivity;
import com.ralnevik.workoutapp.workoutsessionsummary.WorkoutSessionSummaryActivity;
import com.ralnevik.workoutapp.measurementinput.MeasurementInputFragment;
import com.ralnevik.workoutapp.data.wear.WearSubscriberService;

/*
 * Written by hand in the shape of Dagger's generated members injectors: each sets the fields the
 * graph (AppComponents) injects into an application, activity, fragment or service.
 */

final class ApplicationInjector {
  /**
   * The five MainApplication setters write separate fields, so their order does not matter and
   * none depends on another.
   */
  static void injectWearPublisher(MainApplication instance, WorkoutSessionWearPublisher wearPublisher) {
    instance.wearPublisher = wearPublisher;
  }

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
  /**
   * The edit, detail, summary, input fragment and history injectors all hand a
   * CompositeFitnessManager to a field named fitnessManager.
   */
  static void injectMembers(EditWorkoutSessionActivity instance, CompositeFitnessManager fitnessManager) {
    instance.fitnessManager = fitnessManager;
  }
}

// The graph's scheduleRepositoryProvider is the fitness-platform export (CompositeFitnessManager).
final class SessionDetailMembersInjector {
  static void injectMembers(WorkoutSessionDetailActivity instance, CompositeFitnessManager fitnessManager) {
    instance.fitnessManager = fitnessManager;
  }

  /**
   * Detail and summary each take a second dependency through its own setter, so both setters must
   * run before the activity uses either field.
   */
  static void injectSessionHelper(WorkoutSessionDetailActivity instance, SessionHelper sessionHelper) {
    instance.sessionHelper = sessionHelper;
  }
}

final class SummaryActivityMembersInjector {
  static void injectMembers(WorkoutSessionSummaryActivity instance, CompositeFitnessManager fitnessManager) {
    instance.fitnessManager = fitnessManager;
  }

  static void injectUseCase(WorkoutSessionSummaryActivity instance, SessionTracker useCase) {
    instance.useCase = useCase;
  }
}

final class MeasurementFragmentMembersInjector {
  static void injectMembers(MeasurementInputFragment instance, CompositeFitnessManager fitnessManager) {
    instance.fitnessManager = fitnessManager;
  }
}

final class HistoryMembersInjector {
  static void injectMembers(MeasurementHistoryActivity instance, CompositeFitnessManager fitnessManager) {
    instance.fitnessManager = fitnessManager;
  }
}

final class WearSubscriberMembersInjector {
  static void injectWearDataItemProcessor(WearSubscriberService instance, WearDataItemProcessor processor) {
    instance.wearDataItemProcessor = processor;
  }

  /**
   * The service stores the fitness manager in compositeFitnessManager, not in a fitnessManager
   * field as the activities do.
   */
  static void injectScheduleRepository(WearSubscriberService instance, CompositeFitnessManager fitnessManager) {
    instance.compositeFitnessManager = fitnessManager;
  }
}
