package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralnevik.workoutapp.analytics.Analytics;
import com.ralnevik.workoutapp.data.prefs.AppPreferences;
import com.ralnevik.workoutapp.data.prefs.AppPreferencesImpl;
import com.ralnevik.workoutapp.reminders.ReminderManagerImpl;
import com.ralnevik.workoutapp.util.schedulers.BaseSchedulerProvider;
import com.ralnevik.workoutapp.util.schedulers.SchedulerProvider;

import kotlinx.coroutines.Dispatchers;

/**
 * The service locator screens build their presenters with. MainApplication hands it the
 * application context (init) before any screen starts. Repositories keep their data in the store
 * or the SharedPreferences, so each call may make a new one; the event log is one for the app.
 *
 * TODO (feature helpers of these areas; no class exists for them yet): provideBillingRepository
 * (billing), provideWearNodeClient, provideWearAppRepository, provideWearAppInstaller (watch),
 * provideAppUpdateRepository (app update), provideRestTimer, provideRestTimerUseCase,
 * provideNotificationScheduler, provideScheduler (rest timer), provideExerciseHistoryRepository,
 * provideWeightIncrementUseCase, provideUserRepository, provideSchedulers.
 */
public final class Injection {
    private static Context applicationContext;
    private static Analytics analytics;

    private Injection() {
    }

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized Analytics provideAnalytics() {
        if (analytics == null) {
            analytics = new Analytics();
        }
        return analytics;
    }

    public static JsonSink provideJsonSink() {
        return provideAnalytics();
    }

    public static SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The settings, premium status and coach assessment in progress (PreferenceSettings). */
    public static SettingsRepository provideRepository(Context context) {
        return provideSettingsRepository(context);
    }

    public static SettingsRepository provideSettingsRepository(Context context) {
        return new PreferenceSettings(context.getApplicationContext());
    }

    public static SettingsRepository provideSettingsRepository() {
        return provideSettingsRepository(applicationContext);
    }

    /** The same settings store, through AppPreferences. */
    public static AppPreferences provideSettings(Context context) {
        return new AppPreferencesImpl(context.getApplicationContext());
    }

    public static AppPreferences providePreferences(Context context) {
        return provideSettings(context);
    }

    public static BaseSchedulerProvider provideSchedulerProvider() {
        return new SchedulerProvider();
    }

    public static WorkoutSessionRepository provideWorkoutSessionRepository() {
        return new WorkoutSessionRepositoryDelegate(new WorkoutSessionRealmDataSource());
    }

    public static ExerciseRepository provideExerciseRepository() {
        return new ExerciseRepository(new WorkoutSessionExerciseRealmDataSource(), new ExerciseRealmDataSource());
    }

    public static WorkoutSetRepository provideWorkoutSessionSetRepository() {
        return new WorkoutSetRepository(new WorkoutSessionSetRealmDataSource());
    }

    public static WeeklyGoalRepository provideWeeklyGoalRepository() {
        return new CoachDataRepositoryWrapper(new UserPreferencesLocalDataSource());
    }

    public static ScheduleRepository provideScheduleRepository() {
        return new ScheduleRepository(new ScheduleRealmDataSource());
    }

    public static CoachRepository provideCoachAssessmentRepository() {
        return new CoachRepository(applicationContext, provideSettingsRepository(), Dispatchers.getIO(),
                provideWeeklyGoalRepository(), new CoachAssessmentStore());
    }

    public static EquipmentRepository provideEquipmentRepository() {
        return new EquipmentRepository(new RealmEquipmentDataSource());
    }

    public static MeasurementLogRepository provideMeasurementLogRepository() {
        return new MeasurementLogRepository();
    }

    public static MeasurementUnitsRepository provideMeasurementUnitsRepository() {
        return new MeasurementUnitsRepository(Dispatchers.getIO(), provideSettingsRepository());
    }

    public static WorkoutRepository provideWorkoutRepository() {
        return new WorkoutRepository();
    }

    public static IsPremiumUseCase provideIsPremiumUseCase() {
        return new IsPremiumUseCase(provideSettingsRepository());
    }

    public static CoachWorkoutUseCase provideCoachWorkoutUseCase() {
        return new CoachWorkoutUseCase(new CoachWorkoutRealmDataSource());
    }

    public static GetWeeklyGoalDataUseCase provideGetWeeklyGoalDataUseCase() {
        return new GetWeeklyGoalDataUseCase(provideWeeklyGoalRepository(), provideWorkoutSessionRepository());
    }

    public static AddWorkoutSessionFromWorkoutUseCase provideAddWorkoutSessionFromWorkoutUseCase() {
        return new AddWorkoutSessionFromWorkoutUseCase(provideWorkoutRepository(), provideWorkoutSessionRepository());
    }

    public static FinishWorkoutSessionUseCase provideFinishWorkoutSessionUseCase() {
        return new FinishWorkoutSessionUseCase(provideWorkoutSessionRepository());
    }

    public static GetWorkoutSessionUseCase provideGetWorkoutSessionUseCase() {
        return new GetWorkoutSessionUseCase(provideWorkoutSessionRepository());
    }

    public static SaveExerciseOrderUseCase provideSaveExerciseOrderUseCase() {
        return new SaveExerciseOrderUseCase(provideWorkoutSessionRepository());
    }

    public static ReorderExercisesUseCase provideReorderExercisesUseCase() {
        return new ReorderExercisesUseCase();
    }

    public static RemoveFromSupersetUseCase provideRemoveFromSupersetUseCase() {
        return new RemoveFromSupersetUseCase(provideWorkoutSessionRepository(), provideExerciseRepository());
    }

    public static DeleteWorkoutSessionExerciseUseCase provideDeleteWorkoutSessionExerciseUseCase() {
        return new DeleteWorkoutSessionExerciseUseCase(provideWorkoutSessionRepository(), provideExerciseRepository());
    }

    public static AddWorkoutSessionSetUseCase provideAddSetUseCase() {
        return new AddWorkoutSessionSetUseCase(provideExerciseRepository(), provideWorkoutSessionRepository());
    }

    public static CompleteSetUseCase provideCompleteSetUseCase() {
        return new CompleteSetUseCase(provideWorkoutSessionSetRepository(), provideMeasurementLogRepository(),
                provideWorkoutSessionRepository(), provideExerciseRepository());
    }

    public static DeleteSetUseCase provideDeleteSetUseCase() {
        return new DeleteSetUseCase(provideWorkoutSessionRepository(), provideWorkoutSessionSetRepository());
    }

    public static AddDropSetUseCase provideAddDropSetUseCase() {
        return new AddDropSetUseCase(provideWorkoutSessionRepository(), provideWorkoutSessionSetRepository());
    }

    public static UpdateToIncompleteUseCase provideUpdateToIncompleteUseCase() {
        return new UpdateToIncompleteUseCase(provideWorkoutSessionRepository(), provideWorkoutSessionSetRepository());
    }

    public static SaveWeightUseCase provideSaveWeightUseCase() {
        return new SaveWeightUseCase(provideWorkoutSessionRepository(), provideWorkoutSessionSetRepository());
    }

    public static SaveRepsUseCase provideSaveRepsUseCase() {
        return new SaveRepsUseCase(provideWorkoutSessionRepository(), provideWorkoutSessionSetRepository());
    }

    public static SaveDistanceUseCase provideSaveDistanceUseCase() {
        return new SaveDistanceUseCase(provideWorkoutSessionRepository(), provideWorkoutSessionSetRepository());
    }

    public static SaveDurationUseCase provideUpdateSetDurationUseCase() {
        return new SaveDurationUseCase(provideWorkoutSessionRepository(), provideWorkoutSessionSetRepository());
    }

    public static SaveRpeUseCase provideUpdateSetRpeUseCase() {
        return new SaveRpeUseCase(provideWorkoutSessionRepository(), provideWorkoutSessionSetRepository());
    }

    public static SaveSetNotesUseCase provideUpdateSetNotesUseCase() {
        return new SaveSetNotesUseCase(provideWorkoutSessionRepository(), provideWorkoutSessionSetRepository());
    }

    public static SaveRestTimeUseCase provideUpdateRestTimeUseCase() {
        return new SaveRestTimeUseCase(provideWorkoutSessionRepository(), provideExerciseRepository(),
                provideWorkoutSessionSetRepository());
    }

    public static SaveTipUseCase provideSaveTipUseCase() {
        return new SaveTipUseCase(provideWorkoutSessionRepository(), provideExerciseRepository());
    }

    public static SaveMeasurementUnitUseCase provideSaveMeasurementUnitUseCase() {
        return new SaveMeasurementUnitUseCase(provideWorkoutSessionRepository(), provideExerciseRepository(),
                provideWorkoutSessionSetRepository(), new ExercisePreferencesRealmDataSource());
    }

    /** Daily alarms of stored reminders. */
    public static ReminderScheduler provideReminderScheduler(Context context) {
        return new ReminderManagerImpl(context.getApplicationContext());
    }

    /**
     * Told of each body measurement the input dialog saves. Nothing in the build takes the saved
     * logs further yet (the fitness syncs will), so it keeps them to itself.
     */
    public static MeasurementLogObserver provideMeasurementLogObserver() {
        return measurementLog -> {
        };
    }

    /** The AI tip service; its address is the setting openai.base.url (a system property). */
    public static OpenAiService provideOpenAiService() {
        return new OpenAiService(System.getProperty("openai.base.url"));
    }
}
