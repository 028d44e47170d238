/*
 * Maps 25 workout-app model classes to their matching proxy classes and sends each per-class
 * persistence request to that proxy's static helpers. Most overrides take a model class, a model
 * instance, a class-name string or a JSON object. They find the matching class by exact comparison
 * in a long if/else chain and call the same-named operation on that class's proxy. A class outside
 * the set ends in a thrown exception. The only shared state is the static, read-only MODEL_CLASSES
 * set, built once at class load and returned by l(); the mediator holds no instance fields.
 */
package io.realm;

import com.ralnevik.workoutapp.common.data.local.model.Bar;
import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;
import com.ralnevik.workoutapp.common.data.local.model.CoachSchedule;
import com.ralnevik.workoutapp.common.data.local.model.CoachWeek;
import com.ralnevik.workoutapp.common.data.local.model.CoachWorkout;
import com.ralnevik.workoutapp.common.data.local.model.Equipment;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.data.local.model.ExerciseNotes;
import com.ralnevik.workoutapp.common.data.local.model.ExercisePreferences;
import com.ralnevik.workoutapp.common.data.local.model.Link;
import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;
import com.ralnevik.workoutapp.common.data.local.model.MuscleGroup;
import com.ralnevik.workoutapp.common.data.local.model.Plate;
import com.ralnevik.workoutapp.common.data.local.model.Reminder;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.StatisticsExercise;
import com.ralnevik.workoutapp.common.data.local.model.User;
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences;
import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExerciseSet;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.RealmProxyMediator;
import unnamed.Row;

/**
 * The same 25 model classes appear in MODEL_CLASSES, in i() and in every dispatch chain below,
 * each list written out class by class. Adding or removing a model means editing all of them
 * together. A class left out of one chain falls to that chain's throwing branch, while it would
 * still pass q and still appear in l().
 */
@RealmModule
class CommonRealmModuleMediator extends RealmProxyMediator {

  /**
   * Shared, read-only set of all 25 model classes, returned as-is by l(). It is filled in the
   * static block below, so it is complete before any instance of the mediator exists.
   */
  public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
  static {
    // The initial capacity of 25 equals the number of classes added. Because this is a HashSet,
    // iteration over l() does not follow the insertion order written here, so callers should not
    // rely on the order shown.
    Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(25);
    modelClasses.add(WorkoutSessionSet.class);
    modelClasses.add(WorkoutSessionExercise.class);
    modelClasses.add(WorkoutSession.class);
    modelClasses.add(WorkoutExerciseSet.class);
    modelClasses.add(WorkoutExercise.class);
    modelClasses.add(Workout.class);
    modelClasses.add(UserPreferences.class);
    modelClasses.add(User.class);
    modelClasses.add(StatisticsExercise.class);
    modelClasses.add(Schedule.class);
    modelClasses.add(Reminder.class);
    modelClasses.add(Plate.class);
    modelClasses.add(MuscleGroup.class);
    modelClasses.add(MeasurementLog.class);
    modelClasses.add(Measurement.class);
    modelClasses.add(Link.class);
    modelClasses.add(ExercisePreferences.class);
    modelClasses.add(ExerciseNotes.class);
    modelClasses.add(Exercise.class);
    modelClasses.add(Equipment.class);
    modelClasses.add(CoachWorkout.class);
    modelClasses.add(CoachWeek.class);
    modelClasses.add(CoachSchedule.class);
    modelClasses.add(CoachAssessment.class);
    modelClasses.add(Bar.class);
    // Wrapping makes add or remove on the returned set throw UnsupportedOperationException, so no
    // caller of l() can change the class list others see. The local modelClasses reference goes
    // out of scope here, so nothing else writes to the backing set afterwards.
    MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
  }

  /**
   * Public no-argument constructor. With no instance fields, every instance of the mediator
   * behaves the same.
   */
  public CommonRealmModuleMediator() {}

  /**
   * Copies obj into realm, or updates an existing copy when update is true, through the proxy's
   * copyOrUpdate. Column info is looked up for the model class through realm.r().f, and cache and
   * flags are passed through unchanged. Plain model instances and RealmObjectProxy instances both
   * work because of the class resolution just below. A null obj fails with NullPointerException,
   * since null is not an instance of RealmObjectProxy and obj.getClass() is then called on it.
   */
  @Override
  public <E extends RealmModel> E c(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Proxies extend the model class, so for them the model class is the superclass
    @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

    // Comparison is exact Class equality, so a subclass of a model class matches none of these
    // branches; that is why clazz is reduced first. Example: an object whose class is
    // WorkoutSessionSet matches here directly, and a RealmObjectProxy instance matches here only
    // if its superclass is WorkoutSessionSet.
    if (clazz.equals(WorkoutSessionSet.class)) {
        // The ColumnInfo returned by realm.r().f is downcast to this proxy's own column-info type;
        // any other type throws ClassCastException before copyOrUpdate runs. The final clazz.cast
        // throws ClassCastException if copyOrUpdate returns a non-null object that is not a
        // WorkoutSessionSet.
        return clazz.cast(WorkoutSessionSetRealmProxy.copyOrUpdate(realm, (WorkoutSessionSetRealmProxy.WorkoutSessionSetColumnInfo) realm.r().f(WorkoutSessionSet.class), (WorkoutSessionSet) obj, update, cache, flags));
    } else if (clazz.equals(WorkoutSessionExercise.class)) {
        return clazz.cast(WorkoutSessionExerciseRealmProxy.copyOrUpdate(realm, (WorkoutSessionExerciseRealmProxy.WorkoutSessionExerciseColumnInfo) realm.r().f(WorkoutSessionExercise.class), (WorkoutSessionExercise) obj, update, cache, flags));
    } else if (clazz.equals(WorkoutSession.class)) {
        return clazz.cast(WorkoutSessionRealmProxy.copyOrUpdate(realm, (WorkoutSessionRealmProxy.WorkoutSessionColumnInfo) realm.r().f(WorkoutSession.class), (WorkoutSession) obj, update, cache, flags));
    } else if (clazz.equals(WorkoutExerciseSet.class)) {
        return clazz.cast(WorkoutExerciseSetRealmProxy.copyOrUpdate(realm, (WorkoutExerciseSetRealmProxy.WorkoutExerciseSetColumnInfo) realm.r().f(WorkoutExerciseSet.class), (WorkoutExerciseSet) obj, update, cache, flags));
    } else if (clazz.equals(WorkoutExercise.class)) {
        return clazz.cast(WorkoutExerciseRealmProxy.copyOrUpdate(realm, (WorkoutExerciseRealmProxy.WorkoutExerciseColumnInfo) realm.r().f(WorkoutExercise.class), (WorkoutExercise) obj, update, cache, flags));
    } else if (clazz.equals(Workout.class)) {
        return clazz.cast(WorkoutRealmProxy.copyOrUpdate(realm, (WorkoutRealmProxy.WorkoutColumnInfo) realm.r().f(Workout.class), (Workout) obj, update, cache, flags));
    } else if (clazz.equals(UserPreferences.class)) {
        return clazz.cast(UserPreferencesRealmProxy.copyOrUpdate(realm, (UserPreferencesRealmProxy.UserPreferencesColumnInfo) realm.r().f(UserPreferences.class), (UserPreferences) obj, update, cache, flags));
    } else if (clazz.equals(User.class)) {
        return clazz.cast(UserRealmProxy.copyOrUpdate(realm, (UserRealmProxy.UserColumnInfo) realm.r().f(User.class), (User) obj, update, cache, flags));
    } else if (clazz.equals(StatisticsExercise.class)) {
        return clazz.cast(StatisticsExerciseRealmProxy.copyOrUpdate(realm, (StatisticsExerciseRealmProxy.StatisticsExerciseColumnInfo) realm.r().f(StatisticsExercise.class), (StatisticsExercise) obj, update, cache, flags));
    } else if (clazz.equals(Schedule.class)) {
        return clazz.cast(ScheduleRealmProxy.copyOrUpdate(realm, (ScheduleRealmProxy.ScheduleColumnInfo) realm.r().f(Schedule.class), (Schedule) obj, update, cache, flags));
    } else if (clazz.equals(Reminder.class)) {
        return clazz.cast(ReminderRealmProxy.copyOrUpdate(realm, (ReminderRealmProxy.ReminderColumnInfo) realm.r().f(Reminder.class), (Reminder) obj, update, cache, flags));
    } else if (clazz.equals(Plate.class)) {
        return clazz.cast(PlateRealmProxy.copyOrUpdate(realm, (PlateRealmProxy.PlateColumnInfo) realm.r().f(Plate.class), (Plate) obj, update, cache, flags));
    } else if (clazz.equals(MuscleGroup.class)) {
        return clazz.cast(MuscleGroupRealmProxy.copyOrUpdate(realm, (MuscleGroupRealmProxy.MuscleGroupColumnInfo) realm.r().f(MuscleGroup.class), (MuscleGroup) obj, update, cache, flags));
    } else if (clazz.equals(MeasurementLog.class)) {
        return clazz.cast(MeasurementLogRealmProxy.copyOrUpdate(realm, (MeasurementLogRealmProxy.MeasurementLogColumnInfo) realm.r().f(MeasurementLog.class), (MeasurementLog) obj, update, cache, flags));
    } else if (clazz.equals(Measurement.class)) {
        return clazz.cast(MeasurementRealmProxy.copyOrUpdate(realm, (MeasurementRealmProxy.MeasurementColumnInfo) realm.r().f(Measurement.class), (Measurement) obj, update, cache, flags));
    } else if (clazz.equals(Link.class)) {
        return clazz.cast(LinkRealmProxy.copyOrUpdate(realm, (LinkRealmProxy.LinkColumnInfo) realm.r().f(Link.class), (Link) obj, update, cache, flags));
    } else if (clazz.equals(ExercisePreferences.class)) {
        return clazz.cast(ExercisePreferencesRealmProxy.copyOrUpdate(realm, (ExercisePreferencesRealmProxy.ExercisePreferencesColumnInfo) realm.r().f(ExercisePreferences.class), (ExercisePreferences) obj, update, cache, flags));
    } else if (clazz.equals(ExerciseNotes.class)) {
        return clazz.cast(ExerciseNotesRealmProxy.copyOrUpdate(realm, (ExerciseNotesRealmProxy.ExerciseNotesColumnInfo) realm.r().f(ExerciseNotes.class), (ExerciseNotes) obj, update, cache, flags));
    } else if (clazz.equals(Exercise.class)) {
        return clazz.cast(ExerciseRealmProxy.copyOrUpdate(realm, (ExerciseRealmProxy.ExerciseColumnInfo) realm.r().f(Exercise.class), (Exercise) obj, update, cache, flags));
    } else if (clazz.equals(Equipment.class)) {
        return clazz.cast(EquipmentRealmProxy.copyOrUpdate(realm, (EquipmentRealmProxy.EquipmentColumnInfo) realm.r().f(Equipment.class), (Equipment) obj, update, cache, flags));
    } else if (clazz.equals(CoachWorkout.class)) {
        return clazz.cast(CoachWorkoutRealmProxy.copyOrUpdate(realm, (CoachWorkoutRealmProxy.CoachWorkoutColumnInfo) realm.r().f(CoachWorkout.class), (CoachWorkout) obj, update, cache, flags));
    } else if (clazz.equals(CoachWeek.class)) {
        return clazz.cast(CoachWeekRealmProxy.copyOrUpdate(realm, (CoachWeekRealmProxy.CoachWeekColumnInfo) realm.r().f(CoachWeek.class), (CoachWeek) obj, update, cache, flags));
    } else if (clazz.equals(CoachSchedule.class)) {
        return clazz.cast(CoachScheduleRealmProxy.copyOrUpdate(realm, (CoachScheduleRealmProxy.CoachScheduleColumnInfo) realm.r().f(CoachSchedule.class), (CoachSchedule) obj, update, cache, flags));
    } else if (clazz.equals(CoachAssessment.class)) {
        return clazz.cast(CoachAssessmentRealmProxy.copyOrUpdate(realm, (CoachAssessmentRealmProxy.CoachAssessmentColumnInfo) realm.r().f(CoachAssessment.class), (CoachAssessment) obj, update, cache, flags));
    } else if (clazz.equals(Bar.class)) {
        return clazz.cast(BarRealmProxy.copyOrUpdate(realm, (BarRealmProxy.BarColumnInfo) realm.r().f(Bar.class), (Bar) obj, update, cache, flags));
    } else {
      // Reached for any class outside the 25, such as an unrelated RealmModel implementation. The
      // exception object comes from RealmProxyMediator.j and is thrown here, so an unknown class
      // is never silently skipped.
      throw RealmProxyMediator.j(clazz);
    }
  }

  /**
   * Resolves clazz exactly, without the proxy-to-model step used in c, so callers must pass the
   * model class itself; a proxy class would match no branch. The result is whatever the matching
   * proxy's validateTable returns for schemaInfo, handed back as ColumnInfo.
   */
  @Override
  public ColumnInfo d(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
    // Runs on clazz before any equals test. The same call opens d, f, o and t, while c, e, q, r, s
    // and v have no such call.
    RealmProxyMediator.a(clazz);

    if (clazz.equals(WorkoutSessionSet.class)) {
        // schemaInfo is passed through as given, and the proxy's result is returned without
        // further checks or wrapping.
        return WorkoutSessionSetRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(WorkoutSessionExercise.class)) {
        return WorkoutSessionExerciseRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(WorkoutSession.class)) {
        return WorkoutSessionRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(WorkoutExerciseSet.class)) {
        return WorkoutExerciseSetRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(WorkoutExercise.class)) {
        return WorkoutExerciseRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(Workout.class)) {
        return WorkoutRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(UserPreferences.class)) {
        return UserPreferencesRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(User.class)) {
        return UserRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(StatisticsExercise.class)) {
        return StatisticsExerciseRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(Schedule.class)) {
        return ScheduleRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(Reminder.class)) {
        return ReminderRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(Plate.class)) {
        return PlateRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(MuscleGroup.class)) {
        return MuscleGroupRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(MeasurementLog.class)) {
        return MeasurementLogRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(Measurement.class)) {
        return MeasurementRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(Link.class)) {
        return LinkRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(ExercisePreferences.class)) {
        return ExercisePreferencesRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(ExerciseNotes.class)) {
        return ExerciseNotesRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(Exercise.class)) {
        return ExerciseRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(Equipment.class)) {
        return EquipmentRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(CoachWorkout.class)) {
        return CoachWorkoutRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(CoachWeek.class)) {
        return CoachWeekRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(CoachSchedule.class)) {
        return CoachScheduleRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(CoachAssessment.class)) {
        return CoachAssessmentRealmProxy.validateTable(schemaInfo);
    } else if (clazz.equals(Bar.class)) {
        return BarRealmProxy.validateTable(schemaInfo);
    } else {
      // Only classes outside the 25 get here, so d never returns column info for an unknown class.
      throw RealmProxyMediator.j(clazz);
    }
  }

  /**
   * Builds a copy of realmObject through the proxy's createDetachedCopy, passing a literal 0 ahead
   * of the caller's maxDepth and the shared cache map. Unlike c and r, the class always comes from
   * getSuperclass, with no instanceof RealmObjectProxy check. So realmObject must be a proxy
   * instance: given a plain model instance, clazz would be that model's parent class, and dispatch
   * would go by that parent instead.
   */
  @SuppressWarnings("cast")
  @Override
  public <E extends RealmModel> E e(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Proxies extend the model class, so the superclass is the model class
    @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

    // The (E) cast is unchecked at run time. The real check is clazz.cast, which throws
    // ClassCastException if createDetachedCopy returns a non-null object that is not of the
    // resolved model class.
    if (clazz.equals(WorkoutSessionSet.class)) {
        return (E) clazz.cast(WorkoutSessionSetRealmProxy.createDetachedCopy((WorkoutSessionSet) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(WorkoutSessionExercise.class)) {
        return (E) clazz.cast(WorkoutSessionExerciseRealmProxy.createDetachedCopy((WorkoutSessionExercise) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(WorkoutSession.class)) {
        return (E) clazz.cast(WorkoutSessionRealmProxy.createDetachedCopy((WorkoutSession) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(WorkoutExerciseSet.class)) {
        return (E) clazz.cast(WorkoutExerciseSetRealmProxy.createDetachedCopy((WorkoutExerciseSet) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(WorkoutExercise.class)) {
        return (E) clazz.cast(WorkoutExerciseRealmProxy.createDetachedCopy((WorkoutExercise) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(Workout.class)) {
        return (E) clazz.cast(WorkoutRealmProxy.createDetachedCopy((Workout) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(UserPreferences.class)) {
        return (E) clazz.cast(UserPreferencesRealmProxy.createDetachedCopy((UserPreferences) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(User.class)) {
        return (E) clazz.cast(UserRealmProxy.createDetachedCopy((User) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(StatisticsExercise.class)) {
        return (E) clazz.cast(StatisticsExerciseRealmProxy.createDetachedCopy((StatisticsExercise) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(Schedule.class)) {
        return (E) clazz.cast(ScheduleRealmProxy.createDetachedCopy((Schedule) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(Reminder.class)) {
        return (E) clazz.cast(ReminderRealmProxy.createDetachedCopy((Reminder) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(Plate.class)) {
        return (E) clazz.cast(PlateRealmProxy.createDetachedCopy((Plate) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(MuscleGroup.class)) {
        return (E) clazz.cast(MuscleGroupRealmProxy.createDetachedCopy((MuscleGroup) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(MeasurementLog.class)) {
        return (E) clazz.cast(MeasurementLogRealmProxy.createDetachedCopy((MeasurementLog) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(Measurement.class)) {
        return (E) clazz.cast(MeasurementRealmProxy.createDetachedCopy((Measurement) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(Link.class)) {
        return (E) clazz.cast(LinkRealmProxy.createDetachedCopy((Link) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(ExercisePreferences.class)) {
        return (E) clazz.cast(ExercisePreferencesRealmProxy.createDetachedCopy((ExercisePreferences) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(ExerciseNotes.class)) {
        return (E) clazz.cast(ExerciseNotesRealmProxy.createDetachedCopy((ExerciseNotes) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(Exercise.class)) {
        return (E) clazz.cast(ExerciseRealmProxy.createDetachedCopy((Exercise) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(Equipment.class)) {
        return (E) clazz.cast(EquipmentRealmProxy.createDetachedCopy((Equipment) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(CoachWorkout.class)) {
        return (E) clazz.cast(CoachWorkoutRealmProxy.createDetachedCopy((CoachWorkout) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(CoachWeek.class)) {
        return (E) clazz.cast(CoachWeekRealmProxy.createDetachedCopy((CoachWeek) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(CoachSchedule.class)) {
        return (E) clazz.cast(CoachScheduleRealmProxy.createDetachedCopy((CoachSchedule) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(CoachAssessment.class)) {
        return (E) clazz.cast(CoachAssessmentRealmProxy.createDetachedCopy((CoachAssessment) realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(Bar.class)) {
        return (E) clazz.cast(BarRealmProxy.createDetachedCopy((Bar) realmObject, 0, maxDepth, cache));
    } else {
      // Also reached when realmObject's superclass is not one of the 25 model classes, for example
      // when a plain, non-proxy object is passed.
      throw RealmProxyMediator.j(clazz);
    }
  }

  /**
   * Creates or updates an object of clazz in realm from json through the proxy's
   * createOrUpdateUsingJsonObject, with update passed through. Nothing here catches JSONException,
   * so one raised by a proxy call reaches the caller unchanged.
   */
  @Override
  public <E extends RealmModel> E f(Class<E> clazz, Realm realm, JSONObject json, boolean update)
      throws JSONException {
    RealmProxyMediator.a(clazz);

    // There is no instanceof or getSuperclass step: clazz is taken from the caller as given. A
    // proxy class therefore matches nothing, and only the exact model class, such as
    // WorkoutSessionSet.class, selects this branch.
    if (clazz.equals(WorkoutSessionSet.class)) {
        return clazz.cast(WorkoutSessionSetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(WorkoutSessionExercise.class)) {
        return clazz.cast(WorkoutSessionExerciseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(WorkoutSession.class)) {
        return clazz.cast(WorkoutSessionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(WorkoutExerciseSet.class)) {
        return clazz.cast(WorkoutExerciseSetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(WorkoutExercise.class)) {
        return clazz.cast(WorkoutExerciseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(Workout.class)) {
        return clazz.cast(WorkoutRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(UserPreferences.class)) {
        return clazz.cast(UserPreferencesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(User.class)) {
        return clazz.cast(UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(StatisticsExercise.class)) {
        return clazz.cast(StatisticsExerciseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(Schedule.class)) {
        return clazz.cast(ScheduleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(Reminder.class)) {
        return clazz.cast(ReminderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(Plate.class)) {
        return clazz.cast(PlateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(MuscleGroup.class)) {
        return clazz.cast(MuscleGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(MeasurementLog.class)) {
        return clazz.cast(MeasurementLogRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(Measurement.class)) {
        return clazz.cast(MeasurementRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(Link.class)) {
        return clazz.cast(LinkRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(ExercisePreferences.class)) {
        return clazz.cast(ExercisePreferencesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(ExerciseNotes.class)) {
        return clazz.cast(ExerciseNotesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(Exercise.class)) {
        return clazz.cast(ExerciseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(Equipment.class)) {
        return clazz.cast(EquipmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(CoachWorkout.class)) {
        return clazz.cast(CoachWorkoutRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(CoachWeek.class)) {
        return clazz.cast(CoachWeekRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(CoachSchedule.class)) {
        return clazz.cast(CoachScheduleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(CoachAssessment.class)) {
        return clazz.cast(CoachAssessmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else if (clazz.equals(Bar.class)) {
        return clazz.cast(BarRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    } else {
      // Unknown classes throw here, after RealmProxyMediator.a has already run on them at the top
      // of the method.
      throw RealmProxyMediator.j(clazz);
    }
  }

  /**
   * Inverse of o: turns a simple class-name string back into its model class. Matching uses exact,
   * case-sensitive String.equals, so "WorkoutSession" does not match "WorkoutSessionSet", and
   * "workout" matches nothing. Example: h("Bar") returns Bar.class, and o(Bar.class) returns
   * "Bar".
   */
  @Override
  public Class<? extends RealmModel> h(String className) {
    // Runs on className before the first comparison. If className is null and this call returns
    // normally, the first className.equals throws NullPointerException.
    RealmProxyMediator.b(className);

    // The strings here are literals, not read from the classes, so they must be kept in step by
    // hand with the strings returned by o.
    if (className.equals("WorkoutSessionSet")) {
        return WorkoutSessionSet.class;
        } else if (className.equals("WorkoutSessionExercise")) {
        return WorkoutSessionExercise.class;
        } else if (className.equals("WorkoutSession")) {
        return WorkoutSession.class;
        } else if (className.equals("WorkoutExerciseSet")) {
        return WorkoutExerciseSet.class;
        } else if (className.equals("WorkoutExercise")) {
        return WorkoutExercise.class;
        } else if (className.equals("Workout")) {
        return Workout.class;
        } else if (className.equals("UserPreferences")) {
        return UserPreferences.class;
        } else if (className.equals("User")) {
        return User.class;
        } else if (className.equals("StatisticsExercise")) {
        return StatisticsExercise.class;
        } else if (className.equals("Schedule")) {
        return Schedule.class;
        } else if (className.equals("Reminder")) {
        return Reminder.class;
        } else if (className.equals("Plate")) {
        return Plate.class;
        } else if (className.equals("MuscleGroup")) {
        return MuscleGroup.class;
        } else if (className.equals("MeasurementLog")) {
        return MeasurementLog.class;
        } else if (className.equals("Measurement")) {
        return Measurement.class;
        } else if (className.equals("Link")) {
        return Link.class;
        } else if (className.equals("ExercisePreferences")) {
        return ExercisePreferences.class;
        } else if (className.equals("ExerciseNotes")) {
        return ExerciseNotes.class;
        } else if (className.equals("Exercise")) {
        return Exercise.class;
        } else if (className.equals("Equipment")) {
        return Equipment.class;
        } else if (className.equals("CoachWorkout")) {
        return CoachWorkout.class;
        } else if (className.equals("CoachWeek")) {
        return CoachWeek.class;
        } else if (className.equals("CoachSchedule")) {
        return CoachSchedule.class;
        } else if (className.equals("CoachAssessment")) {
        return CoachAssessment.class;
        } else if (className.equals("Bar")) {
        return Bar.class;
        } else {
      // Unmatched names get the exception built by RealmProxyMediator.k rather than j, because the
      // input here is a string, not a class.
      throw RealmProxyMediator.k(className);
    }
  }

  /**
   * Builds a new mutable HashMap on every call, from each model class to the expected object
   * schema info its proxy reports. Nothing is cached, so each call repeats all 25
   * getExpectedObjectSchemaInfo calls, and a caller may change its own map without affecting any
   * other caller.
   */
  @Override
  public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> i() {
    // The capacity of 25 matches the 25 puts below. Each class appears once as a key, so no entry
    // overwrites another.
    Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(25);
    infoMap.put(WorkoutSessionSet.class, WorkoutSessionSetRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(WorkoutSessionExercise.class, WorkoutSessionExerciseRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(WorkoutSession.class, WorkoutSessionRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(WorkoutExerciseSet.class, WorkoutExerciseSetRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(WorkoutExercise.class, WorkoutExerciseRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(Workout.class, WorkoutRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(UserPreferences.class, UserPreferencesRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(User.class, UserRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(StatisticsExercise.class, StatisticsExerciseRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(Schedule.class, ScheduleRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(Reminder.class, ReminderRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(Plate.class, PlateRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(MuscleGroup.class, MuscleGroupRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(MeasurementLog.class, MeasurementLogRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(Measurement.class, MeasurementRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(Link.class, LinkRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(ExercisePreferences.class, ExercisePreferencesRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(ExerciseNotes.class, ExerciseNotesRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(Exercise.class, ExerciseRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(Equipment.class, EquipmentRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(CoachWorkout.class, CoachWorkoutRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(CoachWeek.class, CoachWeekRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(CoachSchedule.class, CoachScheduleRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(CoachAssessment.class, CoachAssessmentRealmProxy.getExpectedObjectSchemaInfo());
    infoMap.put(Bar.class, BarRealmProxy.getExpectedObjectSchemaInfo());
    // The keys are exactly the 25 classes in MODEL_CLASSES, so i().keySet() and l() hold the same
    // classes.
    return infoMap;
  }

  /**
   * Returns the shared unmodifiable set itself rather than a copy, so every call returns the same
   * object.
   */
  @Override
  public Set<Class<? extends RealmModel>> l() {
    return MODEL_CLASSES;
  }

  /**
   * Maps a model class to the simple-name string that h accepts back. Because the strings are
   * literals, renaming a model class does not change them. Exact equals means a proxy class gets
   * no match and reaches the throwing branch.
   */
  @Override
  public String o(Class<? extends RealmModel> clazz) {
    RealmProxyMediator.a(clazz);

    // Example: o(WorkoutSessionSet.class) returns "WorkoutSessionSet", and h of that string gives
    // back WorkoutSessionSet.class, so o and h round-trip for each of the 25 classes.
    if (clazz.equals(WorkoutSessionSet.class)) {
        return "WorkoutSessionSet";
    } else if (clazz.equals(WorkoutSessionExercise.class)) {
        return "WorkoutSessionExercise";
    } else if (clazz.equals(WorkoutSession.class)) {
        return "WorkoutSession";
    } else if (clazz.equals(WorkoutExerciseSet.class)) {
        return "WorkoutExerciseSet";
    } else if (clazz.equals(WorkoutExercise.class)) {
        return "WorkoutExercise";
    } else if (clazz.equals(Workout.class)) {
        return "Workout";
    } else if (clazz.equals(UserPreferences.class)) {
        return "UserPreferences";
    } else if (clazz.equals(User.class)) {
        return "User";
    } else if (clazz.equals(StatisticsExercise.class)) {
        return "StatisticsExercise";
    } else if (clazz.equals(Schedule.class)) {
        return "Schedule";
    } else if (clazz.equals(Reminder.class)) {
        return "Reminder";
    } else if (clazz.equals(Plate.class)) {
        return "Plate";
    } else if (clazz.equals(MuscleGroup.class)) {
        return "MuscleGroup";
    } else if (clazz.equals(MeasurementLog.class)) {
        return "MeasurementLog";
    } else if (clazz.equals(Measurement.class)) {
        return "Measurement";
    } else if (clazz.equals(Link.class)) {
        return "Link";
    } else if (clazz.equals(ExercisePreferences.class)) {
        return "ExercisePreferences";
    } else if (clazz.equals(ExerciseNotes.class)) {
        return "ExerciseNotes";
    } else if (clazz.equals(Exercise.class)) {
        return "Exercise";
    } else if (clazz.equals(Equipment.class)) {
        return "Equipment";
    } else if (clazz.equals(CoachWorkout.class)) {
        return "CoachWorkout";
    } else if (clazz.equals(CoachWeek.class)) {
        return "CoachWeek";
    } else if (clazz.equals(CoachSchedule.class)) {
        return "CoachSchedule";
    } else if (clazz.equals(CoachAssessment.class)) {
        return "CoachAssessment";
    } else if (clazz.equals(Bar.class)) {
        return "Bar";
    } else {
      throw RealmProxyMediator.j(clazz);
    }
  }

  /**
   * Unlike the other lookups, this uses isAssignableFrom, so it is true for a model class and for
   * any subclass of one, and it returns false rather than throwing for other classes. Example:
   * q(Workout.class) is true and q(Object.class) is false. A subclass of Exercise gives true here,
   * yet o would find no exact match for it.
   */
  @Override
  public boolean q(Class<? extends RealmModel> clazz) {
    // Evaluation stops at the first true term, so the order of the terms affects only how many
    // checks run, not the result. A null clazz makes isAssignableFrom throw NullPointerException.
    return WorkoutSessionSet.class.isAssignableFrom(clazz)
                || WorkoutSessionExercise.class.isAssignableFrom(clazz)
                || WorkoutSession.class.isAssignableFrom(clazz)
                || WorkoutExerciseSet.class.isAssignableFrom(clazz)
                || WorkoutExercise.class.isAssignableFrom(clazz)
                || Workout.class.isAssignableFrom(clazz)
                || UserPreferences.class.isAssignableFrom(clazz)
                || User.class.isAssignableFrom(clazz)
                || StatisticsExercise.class.isAssignableFrom(clazz)
                || Schedule.class.isAssignableFrom(clazz)
                || Reminder.class.isAssignableFrom(clazz)
                || Plate.class.isAssignableFrom(clazz)
                || MuscleGroup.class.isAssignableFrom(clazz)
                || MeasurementLog.class.isAssignableFrom(clazz)
                || Measurement.class.isAssignableFrom(clazz)
                || Link.class.isAssignableFrom(clazz)
                || ExercisePreferences.class.isAssignableFrom(clazz)
                || ExerciseNotes.class.isAssignableFrom(clazz)
                || Exercise.class.isAssignableFrom(clazz)
                || Equipment.class.isAssignableFrom(clazz)
                || CoachWorkout.class.isAssignableFrom(clazz)
                || CoachWeek.class.isAssignableFrom(clazz)
                || CoachSchedule.class.isAssignableFrom(clazz)
                || CoachAssessment.class.isAssignableFrom(clazz)
                || Bar.class.isAssignableFrom(clazz);
  }

  /**
   * Inserts object into realm through the proxy's insert and returns the long that insert
   * produces; cache is passed through. Class resolution works as in c: a RealmObjectProxy maps to
   * its superclass and a plain instance to its own class. A null object throws
   * NullPointerException at getClass.
   */
  @Override
  public long r(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
    @SuppressWarnings("unchecked")Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());


    if (clazz.equals(WorkoutSessionSet.class)) {
        // object is cast to the model type before the call. For a proxy, this succeeds only when
        // the proxy is a subtype of WorkoutSessionSet, which the superclass check above already
        // implies.
        return WorkoutSessionSetRealmProxy.insert(realm, (WorkoutSessionSet) object, cache);
    } else if (clazz.equals(WorkoutSessionExercise.class)) {
        return WorkoutSessionExerciseRealmProxy.insert(realm, (WorkoutSessionExercise) object, cache);
    } else if (clazz.equals(WorkoutSession.class)) {
        return WorkoutSessionRealmProxy.insert(realm, (WorkoutSession) object, cache);
    } else if (clazz.equals(WorkoutExerciseSet.class)) {
        return WorkoutExerciseSetRealmProxy.insert(realm, (WorkoutExerciseSet) object, cache);
    } else if (clazz.equals(WorkoutExercise.class)) {
        return WorkoutExerciseRealmProxy.insert(realm, (WorkoutExercise) object, cache);
    } else if (clazz.equals(Workout.class)) {
        return WorkoutRealmProxy.insert(realm, (Workout) object, cache);
    } else if (clazz.equals(UserPreferences.class)) {
        return UserPreferencesRealmProxy.insert(realm, (UserPreferences) object, cache);
    } else if (clazz.equals(User.class)) {
        return UserRealmProxy.insert(realm, (User) object, cache);
    } else if (clazz.equals(StatisticsExercise.class)) {
        return StatisticsExerciseRealmProxy.insert(realm, (StatisticsExercise) object, cache);
    } else if (clazz.equals(Schedule.class)) {
        return ScheduleRealmProxy.insert(realm, (Schedule) object, cache);
    } else if (clazz.equals(Reminder.class)) {
        return ReminderRealmProxy.insert(realm, (Reminder) object, cache);
    } else if (clazz.equals(Plate.class)) {
        return PlateRealmProxy.insert(realm, (Plate) object, cache);
    } else if (clazz.equals(MuscleGroup.class)) {
        return MuscleGroupRealmProxy.insert(realm, (MuscleGroup) object, cache);
    } else if (clazz.equals(MeasurementLog.class)) {
        return MeasurementLogRealmProxy.insert(realm, (MeasurementLog) object, cache);
    } else if (clazz.equals(Measurement.class)) {
        return MeasurementRealmProxy.insert(realm, (Measurement) object, cache);
    } else if (clazz.equals(Link.class)) {
        return LinkRealmProxy.insert(realm, (Link) object, cache);
    } else if (clazz.equals(ExercisePreferences.class)) {
        return ExercisePreferencesRealmProxy.insert(realm, (ExercisePreferences) object, cache);
    } else if (clazz.equals(ExerciseNotes.class)) {
        return ExerciseNotesRealmProxy.insert(realm, (ExerciseNotes) object, cache);
    } else if (clazz.equals(Exercise.class)) {
        return ExerciseRealmProxy.insert(realm, (Exercise) object, cache);
    } else if (clazz.equals(Equipment.class)) {
        return EquipmentRealmProxy.insert(realm, (Equipment) object, cache);
    } else if (clazz.equals(CoachWorkout.class)) {
        return CoachWorkoutRealmProxy.insert(realm, (CoachWorkout) object, cache);
    } else if (clazz.equals(CoachWeek.class)) {
        return CoachWeekRealmProxy.insert(realm, (CoachWeek) object, cache);
    } else if (clazz.equals(CoachSchedule.class)) {
        return CoachScheduleRealmProxy.insert(realm, (CoachSchedule) object, cache);
    } else if (clazz.equals(CoachAssessment.class)) {
        return CoachAssessmentRealmProxy.insert(realm, (CoachAssessment) object, cache);
    } else if (clazz.equals(Bar.class)) {
        return BarRealmProxy.insert(realm, (Bar) object, cache);
    } else {
      // Classes outside the 25 throw here, and nothing is inserted for them.
      throw RealmProxyMediator.j(clazz);
    }
  }

  /**
   * Creates a new proxy of clazz through its no-argument constructor. The constructors take no
   * arguments, so the objectContext.g call is the only place in this method that uses row,
   * columnInfo, acceptDefaultValue and excludeFields, and it runs before any construction. The
   * outcome is either a new proxy cast to clazz or an exception, with objectContext.a() called on
   * both paths.
   */
  @Override
  public <E extends RealmModel> E t(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
    // objectContext is fetched from BaseRealm.I.get() on every call and is never stored in the
    // mediator.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.I.get();
    try {
        // baseRealm is declared as Object and cast here. A value that is not a BaseRealm throws
        // ClassCastException inside the try, so the finally block still calls objectContext.a().
        objectContext.g((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
        // Checked after g, so a failure here or in the chain below still reaches the finally
        // block.
        RealmProxyMediator.a(clazz);

        if (clazz.equals(WorkoutSessionSet.class)) {
            // clazz.cast checks the new proxy against the requested model class, and throws
            // ClassCastException if the proxy is not an instance of it.
            return clazz.cast(new WorkoutSessionSetRealmProxy());
        } else if (clazz.equals(WorkoutSessionExercise.class)) {
            return clazz.cast(new WorkoutSessionExerciseRealmProxy());
        } else if (clazz.equals(WorkoutSession.class)) {
            return clazz.cast(new WorkoutSessionRealmProxy());
        } else if (clazz.equals(WorkoutExerciseSet.class)) {
            return clazz.cast(new WorkoutExerciseSetRealmProxy());
        } else if (clazz.equals(WorkoutExercise.class)) {
            return clazz.cast(new WorkoutExerciseRealmProxy());
        } else if (clazz.equals(Workout.class)) {
            return clazz.cast(new WorkoutRealmProxy());
        } else if (clazz.equals(UserPreferences.class)) {
            return clazz.cast(new UserPreferencesRealmProxy());
        } else if (clazz.equals(User.class)) {
            return clazz.cast(new UserRealmProxy());
        } else if (clazz.equals(StatisticsExercise.class)) {
            return clazz.cast(new StatisticsExerciseRealmProxy());
        } else if (clazz.equals(Schedule.class)) {
            return clazz.cast(new ScheduleRealmProxy());
        } else if (clazz.equals(Reminder.class)) {
            return clazz.cast(new ReminderRealmProxy());
        } else if (clazz.equals(Plate.class)) {
            return clazz.cast(new PlateRealmProxy());
        } else if (clazz.equals(MuscleGroup.class)) {
            return clazz.cast(new MuscleGroupRealmProxy());
        } else if (clazz.equals(MeasurementLog.class)) {
            return clazz.cast(new MeasurementLogRealmProxy());
        } else if (clazz.equals(Measurement.class)) {
            return clazz.cast(new MeasurementRealmProxy());
        } else if (clazz.equals(Link.class)) {
            return clazz.cast(new LinkRealmProxy());
        } else if (clazz.equals(ExercisePreferences.class)) {
            return clazz.cast(new ExercisePreferencesRealmProxy());
        } else if (clazz.equals(ExerciseNotes.class)) {
            return clazz.cast(new ExerciseNotesRealmProxy());
        } else if (clazz.equals(Exercise.class)) {
            return clazz.cast(new ExerciseRealmProxy());
        } else if (clazz.equals(Equipment.class)) {
            return clazz.cast(new EquipmentRealmProxy());
        } else if (clazz.equals(CoachWorkout.class)) {
            return clazz.cast(new CoachWorkoutRealmProxy());
        } else if (clazz.equals(CoachWeek.class)) {
            return clazz.cast(new CoachWeekRealmProxy());
        } else if (clazz.equals(CoachSchedule.class)) {
            return clazz.cast(new CoachScheduleRealmProxy());
        } else if (clazz.equals(CoachAssessment.class)) {
            return clazz.cast(new CoachAssessmentRealmProxy());
        } else if (clazz.equals(Bar.class)) {
            return clazz.cast(new BarRealmProxy());
        } else {
          // Even on this path the finally block runs, so objectContext.a() is called before the
          // exception leaves the method.
          throw RealmProxyMediator.j(clazz);
        }
    } finally {
      // Runs on every exit: a returned proxy, the exception for an unknown class, or any exception
      // from the cast, g or a constructor.
      objectContext.a();
    }
  }

  /**
   * Returns false for each of the 25 model classes and throws for any other class, so a false
   * result also shows that the class is known. There is no class for which it returns true.
   * Matching is exact equals, so a proxy class throws.
   */
  @Override
  public <E extends RealmModel> boolean s(Class<E> clazz) {
    // No RealmProxyMediator.a call comes before this chain, so clazz goes straight to the equals
    // tests.
    if (clazz.equals(WorkoutSessionSet.class)) {
        return false;
    } else if (clazz.equals(WorkoutSessionExercise.class)) {
        return false;
    } else if (clazz.equals(WorkoutSession.class)) {
        return false;
    } else if (clazz.equals(WorkoutExerciseSet.class)) {
        return false;
    } else if (clazz.equals(WorkoutExercise.class)) {
        return false;
    } else if (clazz.equals(Workout.class)) {
        return false;
    } else if (clazz.equals(UserPreferences.class)) {
        return false;
    } else if (clazz.equals(User.class)) {
        return false;
    } else if (clazz.equals(StatisticsExercise.class)) {
        return false;
    } else if (clazz.equals(Schedule.class)) {
        return false;
    } else if (clazz.equals(Reminder.class)) {
        return false;
    } else if (clazz.equals(Plate.class)) {
        return false;
    } else if (clazz.equals(MuscleGroup.class)) {
        return false;
    } else if (clazz.equals(MeasurementLog.class)) {
        return false;
    } else if (clazz.equals(Measurement.class)) {
        return false;
    } else if (clazz.equals(Link.class)) {
        return false;
    } else if (clazz.equals(ExercisePreferences.class)) {
        return false;
    } else if (clazz.equals(ExerciseNotes.class)) {
        return false;
    } else if (clazz.equals(Exercise.class)) {
        return false;
    } else if (clazz.equals(Equipment.class)) {
        return false;
    } else if (clazz.equals(CoachWorkout.class)) {
        return false;
    } else if (clazz.equals(CoachWeek.class)) {
        return false;
    } else if (clazz.equals(CoachSchedule.class)) {
        return false;
    } else if (clazz.equals(CoachAssessment.class)) {
        return false;
    } else if (clazz.equals(Bar.class)) {
        return false;
    } else {
      throw RealmProxyMediator.j(clazz);
    }
  }

  /**
   * Returns the constant true, without depending on any model class or argument.
   */
  @Override
  public boolean u() {
    return true;
  }

  /**
   * Every branch throws, for the 25 known classes as well as for any other class, so this method
   * never completes normally. Known classes pass their fully qualified name to
   * RealmProxyMediator.m, and unknown classes go to j. As in e, the class comes from
   * realmObject.getSuperclass() with no proxy check, so realmObject, not obj, decides the branch.
   */
  @SuppressWarnings("cast")
  @Override
  public <E extends RealmModel> void v(Realm realm, E obj, E realmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Proxies extend the model class, so the superclass is the model class
    @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();


    // These literals hold full package names, unlike the simple names in h and o. They do not
    // follow a move of a model class to another package and must be edited by hand.
    if (clazz.equals(WorkoutSessionSet.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet");
    } else if (clazz.equals(WorkoutSessionExercise.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise");
    } else if (clazz.equals(WorkoutSession.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.WorkoutSession");
    } else if (clazz.equals(WorkoutExerciseSet.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.WorkoutExerciseSet");
    } else if (clazz.equals(WorkoutExercise.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise");
    } else if (clazz.equals(Workout.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.Workout");
    } else if (clazz.equals(UserPreferences.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.UserPreferences");
    } else if (clazz.equals(User.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.User");
    } else if (clazz.equals(StatisticsExercise.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.StatisticsExercise");
    } else if (clazz.equals(Schedule.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.Schedule");
    } else if (clazz.equals(Reminder.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.Reminder");
    } else if (clazz.equals(Plate.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.Plate");
    } else if (clazz.equals(MuscleGroup.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.MuscleGroup");
    } else if (clazz.equals(MeasurementLog.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.MeasurementLog");
    } else if (clazz.equals(Measurement.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.Measurement");
    } else if (clazz.equals(Link.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.Link");
    } else if (clazz.equals(ExercisePreferences.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.ExercisePreferences");
    } else if (clazz.equals(ExerciseNotes.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.ExerciseNotes");
    } else if (clazz.equals(Exercise.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.Exercise");
    } else if (clazz.equals(Equipment.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.Equipment");
    } else if (clazz.equals(CoachWorkout.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.CoachWorkout");
    } else if (clazz.equals(CoachWeek.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.CoachWeek");
    } else if (clazz.equals(CoachSchedule.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.CoachSchedule");
    } else if (clazz.equals(CoachAssessment.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.CoachAssessment");
    } else if (clazz.equals(Bar.class)) {
        throw RealmProxyMediator.m("com.ralnevik.workoutapp.common.data.local.model.Bar");
    } else {
      // Only a superclass outside the 25 model classes reaches this branch; it throws the
      // exception built by j instead of m.
      throw RealmProxyMediator.j(clazz);
    }  }
}
