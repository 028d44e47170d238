/*
 * Declares the members-injection interfaces for the app's activities, fragments and service, and
 * the abstract component bases that gather them with the Hilt entry points each scope needs. A
 * graph that extends these bases must supply every abstract inject method. The entry-point bases
 * reach these methods by casting the component, so the interfaces here and those casts must stay
 * in step. Hilt's managers also get their entry points by casting, so dropping one from a base
 * fails at run time, not at compile time. The scopes nest as singleton, activity-retained,
 * activity and then fragment, and view models and services have their own components.
 */
package unnamed;

import com.ralnevik.workoutapp.MainApplication;
import com.ralnevik.workoutapp.coachsettings.CoachSettingsActivity;
import com.ralnevik.workoutapp.editworkoutsession.EditWorkoutSessionActivity;
import com.ralnevik.workoutapp.freetrial.FreeTrialActivity;
import com.ralnevik.workoutapp.main.MainActivity;
import com.ralnevik.workoutapp.measurementhistory.MeasurementHistoryActivity;
import com.ralnevik.workoutapp.onboarding.objective.ObjectiveActivity;
import com.ralnevik.workoutapp.premium.PremiumActivity;
import com.ralnevik.workoutapp.settings.SettingsActivity;
import com.ralnevik.workoutapp.weeklygoal.WeeklyGoalActivity;
import com.ralnevik.workoutapp.coachassessment.CoachAssessmentActivity;
import com.ralnevik.workoutapp.unitselection.UnitSelectionActivity;
import com.ralnevik.workoutapp.workoutsessionsummary.WorkoutSessionSummaryActivity;
import com.ralnevik.workoutapp.healthconnect.HealthConnectActivity;
import com.ralnevik.workoutapp.workoutexercisesetdetail.WorkoutExerciseSetDetailActivity;
import com.ralnevik.workoutapp.workoutsession.WorkoutSessionActivity;
import com.ralnevik.workoutapp.workoutsessiondetail.WorkoutSessionDetailActivity;
import com.ralnevik.workoutapp.editschedule.EditScheduleActivity;
import com.ralnevik.workoutapp.scheduledetail.ScheduleDetailActivity;
import com.ralnevik.workoutapp.measurementinput.MeasurementInputFragment;
import com.ralnevik.workoutapp.onboarding.reminder.ReminderActivity;
import com.ralnevik.workoutapp.data.wear.WearSubscriberService;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/*
 * Written by hand in the shape of Hilt's generated *_HiltComponents: the component classes the
 * graph (AppComponents) extends, with the Hilt entry points the runtime looks them up by, the
 * builder interfaces its builders implement, and the injector interfaces the entry-point bases
 * (BaseApplication, BaseInjectActivity, SettingsActivityBase, FreeTrialActivityBase,
 * BaseEditWorkoutSessionActivity) cast their component to.
 */

/** MainApplication's injector (BaseApplication). */
interface ApplicationComponent {
  void injectApplication(MainApplication mainApplication);
}

/** Injector of BaseInjectActivity's subclass. */
interface MainComponent {
  /**
   * Besides this interface, ReminderActivity has no inject method in this file, so this is the
   * only way its fields get filled.
   */
  void injectReminderActivity(ReminderActivity reminderActivity);
}

/**
 * These one-method interfaces let each activity base depend on a single injector type instead of
 * on ActivityComponentBase. Renaming a method or an interface means changing the cast and call in
 * the matching base.
 */
interface SettingsActivityInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}

interface FreeTrialActivityComponent {
  void injectFreeTrialActivity(FreeTrialActivity freeTrialActivity);
}

interface WorkoutSessionActivityInjector {
  void injectWorkoutSessionActivity(WorkoutSessionActivity workoutSessionActivity);
}

interface PremiumActivityInjector {
  void injectPremiumActivity(PremiumActivity premiumActivity);
}

interface WeeklyGoalActivityInjector {
  void injectWeeklyGoalActivity(WeeklyGoalActivity weeklyGoalActivity);
}

interface EditScheduleActivityInjector {
  void injectEditScheduleActivity(EditScheduleActivity editScheduleActivity);
}

interface EditWorkoutSessionInjector {
  /**
   * The method name does not follow the class name, and the parameter is named exerciseActivity;
   * callers must use injectEditSessionActivity exactly as written.
   */
  void injectEditSessionActivity(EditWorkoutSessionActivity exerciseActivity);
}

/**
 * Singleton-scope base. Its entry points let Hilt build the activity-retained and service
 * components from the application component and read the fragment getContext flag.
 */
abstract class ApplicationComponentBase implements SingletonComponent, GeneratedComponent,
    ApplicationComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}

/**
 * Activity-retained base. It hands out the builder for each activity's component and the retained
 * lifecycle; because this scope outlives configuration changes, an activity rebuilt after rotation
 * gets its new component from here.
 */
abstract class ActivityRetainedComponentBase implements ActivityRetainedComponent,
    GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
}

/**
 * Activity base. It implements every activity injector interface, so one activity component type
 * can inject any of these activities, and its view-model entry points supply the default factories
 * that Hilt activities use.
 */
abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, MainComponent,
    SettingsActivityInjector, FreeTrialActivityComponent, EditWorkoutSessionInjector,
    WeeklyGoalActivityInjector, PremiumActivityInjector, WorkoutSessionActivityInjector, EditScheduleActivityInjector {
  /**
   * Each abstract method is a members-injection method for one activity type, so a new injected
   * activity needs a method here or in one of the injector interfaces.
   */
  public abstract void injectCoachSettingsActivity(CoachSettingsActivity coachSettingsActivity);

  public abstract void injectObjectiveActivity(ObjectiveActivity objectiveActivity);

  public abstract void injectMainActivity(MainActivity mainActivity);

  public abstract void injectHistoryActivity(MeasurementHistoryActivity historyActivity);


  public abstract void injectCoachAssessmentActivity(CoachAssessmentActivity coachAssessmentActivity);

  public abstract void injectUnitSelectionActivity(UnitSelectionActivity unitSelectionActivity);

  public abstract void injectSummaryActivity(WorkoutSessionSummaryActivity summaryActivity);

  public abstract void injectHealthConnectActivity(HealthConnectActivity healthConnectActivity);

  public abstract void injectWorkoutExerciseSetDetailActivity(WorkoutExerciseSetDetailActivity workoutExerciseSetDetailActivity);


  public abstract void injectSessionDetailActivity(WorkoutSessionDetailActivity sessionDetailActivity);

  /**
   * EditScheduleActivityInjector declares this method with the same signature, so both
   * declarations name one method, and the graph implements it once.
   */
  public abstract void injectEditScheduleActivity(EditScheduleActivity editScheduleActivity);

  public abstract void injectScheduleDetailActivity(ScheduleDetailActivity scheduleDetailActivity);
}

/**
 * View-model base. Its entry point gives HiltViewModelFactory the providers of the view models
 * Hilt builds.
 */
abstract class ViewModelComponentBase implements ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}

/**
 * Fragment base. It supplies members injection for the measurement input, timer and superset
 * fragments, and its entry point gives fragments their default view-model factories.
 */
abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint {
  public abstract void injectMeasurementInputFragment(MeasurementInputFragment fragment);

  public abstract void injectTimerDialogFragment(TimerFragment timerDialogFragment);

  public abstract void injectSupersetDialogFragment(SupersetDialogFragment supersetDialogFragment);
}

interface WearSubscriberServiceInjector {
  void injectWearService(WearSubscriberService wearSubscriberService);
}

/**
 * Service base. The service component injects WearSubscriberService through
 * WearSubscriberServiceInjector.
 */
abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponent,
    WearSubscriberServiceInjector {
}

/**
 * These builder bases add no methods. Building a component of each scope still goes through Hilt's
 * own builder contract for that scope.
 */
interface ActivityRetainedComponentBuilderBase
    extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
}

interface ActivityComponentBuilderBase
    extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
}

interface ViewModelComponentBuilderBase
    extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
}

interface FragmentComponentBuilderBase
    extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
}

interface ServiceComponentBuilderBase
    extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
}
