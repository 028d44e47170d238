/*
 * Wires screens to their collaborators through plain static calls. Each provider builds what it
 * returns from other providers here, down to Realm data sources, the preference-backed settings
 * and the wear clients. A use case gets its own new repositories, so two use cases never share a
 * repository object. The measurement observer and the composite fitness manager send one record to
 * both Google Fit and Health Connect. The wear helpers pair the DataLayer clients with
 * repositories built at the same time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralnevik.workoutapp.analytics.Analytics;
import com.ralnevik.workoutapp.data.prefs.AppPreferences;
import com.ralnevik.workoutapp.data.prefs.AppPreferencesImpl;
import com.ralnevik.workoutapp.googlefit.FitnessManager;
import com.ralnevik.workoutapp.googlefit.FitnessManagerImpl;
import com.ralnevik.workoutapp.reminders.ReminderManagerImpl;
import com.ralnevik.workoutapp.util.schedulers.BaseSchedulerProvider;
import com.ralnevik.workoutapp.util.schedulers.SchedulerProvider;

import androidx.health.connect.client.HealthConnectClient;

import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.NodeClient;

import java.util.Arrays;

import kotlinx.coroutines.Dispatchers;
import healthconnectprovider.HealthConnectProvider;
import pairedwatch.DataLayer;

/**
 * The service locator screens build their presenters with. MainApplication hands it the
 * application context (init) before any screen starts. Repositories keep their data in the store
 * or the SharedPreferences, so each call may make a new one; the event log is one for the app.
 *
 * TODO (feature helpers of these areas; no class exists for them yet): provideBillingRepository
 * (billing), provideWearAppRepository (watch; nothing calls it),
 * provideAppUpdateRepository (app update), provideRestTimer, provideRestTimerUseCase,
 * provideNotificationScheduler, provideScheduler (rest timer), provideExerciseHistoryRepository,
 * provideWeightIncrementUseCase, provideUserRepository, provideSchedulers.
 */
public final class Injection {
    /**
     * Null until init runs. The providers that take no Context pass this value on, so calling them
     * before init hands null to the objects they build.
     */
    private static Context applicationContext;
    /**
     * Created on first use and then returned to every caller for the rest of the process.
     */
    private static Analytics analytics;

    private Injection() {
    }

    public static void init(Context context) {
        // Keeps the application context, so an Activity passed in is not held by this static field
        // after it is gone.
        applicationContext = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads racing on the first call get one Analytics instead of two.
     */
    public static synchronized Analytics provideAnalytics() {
        if (analytics == null) {
            analytics = new Analytics();
        }
        return analytics;
    }

    public static JsonSink provideJsonSink() {
        // Returns the same Analytics object, so events logged through JsonSink and through
        // Analytics end up in one place.
        return provideAnalytics();
    }

    public static SharedPreferences provideSharedPreferences(Context context) {
        // Every context of the app maps to the same default preferences file.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The settings, premium status and coach assessment in progress (PreferenceSettings). */
    public static SettingsRepository provideRepository(Context context) {
        return provideSettingsRepository(context);
    }

    public static SettingsRepository provideSettingsRepository(Context context) {
        // Builds a new PreferenceSettings on every call; separate instances meet only through the
        // stored preferences.
        return new PreferenceSettings(context.getApplicationContext());
    }

    public static SettingsRepository provideSettingsRepository() {
        // Depends on init, through applicationContext.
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
        // A new repository and a new Realm data source on every call, so each use case below gets
        // its own pair.
        return new WorkoutSessionRepositoryDelegate(new WorkoutSessionRealmDataSource());
    }

    public static ExerciseRepository provideExerciseRepository() {
        return new ExerciseRepository(new WorkoutSessionExerciseRealmDataSource(), new ExerciseRealmDataSource());
    }

    public static WorkoutSetRepository provideWorkoutSessionSetRepository() {
        return new WorkoutSetRepository(new WorkoutSessionSetRealmDataSource());
    }

    public static WeeklyGoalRepository provideWeeklyGoalRepository() {
        // Weekly goals come from user preferences, not from Realm.
        return new CoachDataRepositoryWrapper(new UserPreferencesLocalDataSource());
    }

    public static ScheduleRepository provideScheduleRepository() {
        return new ScheduleRepository(new ScheduleRealmDataSource());
    }

    public static CoachRepository provideCoachAssessmentRepository() {
        // Dispatchers.getIO() is Kotlin's Dispatchers.IO as seen from Java, so the repository's
        // work runs on the IO dispatcher. This provider depends on init.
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
        // Builds premium status from a new settings repository, so it depends on init.
        return new IsPremiumUseCase(provideSettingsRepository());
    }

    public static CoachWorkoutUseCase provideCoachWorkoutUseCase() {
        return new CoachWorkoutUseCase(new CoachWorkoutRealmDataSource());
    }

    public static GetWeeklyGoalDataUseCase provideGetWeeklyGoalDataUseCase() {
        // Each call builds two new repositories, one for the goal and one for the sessions it
        // counts.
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
        // Builds four repositories for a single set completion: sets, measurement log, sessions
        // and exercises.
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
        // Builds its own ExercisePreferencesRealmDataSource, separate from the one in
        // provideExercisePreferencesRepository.
        return new SaveMeasurementUnitUseCase(provideWorkoutSessionRepository(),
                provideWorkoutSessionSetRepository(), new ExercisePreferencesRealmDataSource());
    }

    /** Daily alarms of stored reminders. */
    public static ReminderScheduler provideReminderScheduler(Context context) {
        return new ReminderManagerImpl(context.getApplicationContext());
    }

    public static ReminderScheduler provideReminderScheduler() {
        // Depends on init, through applicationContext.
        return provideReminderScheduler(applicationContext);
    }

    /** Told of each body measurement the input dialog saves: weights go to Google Fit and Health Connect. */
    public static MeasurementLogObserver provideMeasurementLogObserver() {
        // Both targets are built once per observer and reused for every record it receives.
        FitnessManager googleFit = provideFitnessManager();
        MeasurementLogObserver healthConnect = provideHealthConnectSync();
        return measurementLog -> {
            // Google Fit is called first. If that call throws, Health Connect is not reached for
            // this record.
            googleFit.insertMeasurementLog(measurementLog);
            healthConnect.onMeasurementLogSaved(measurementLog);
        };
    }

    /** The AI tip service; its address is the setting openai.base.url (a system property). */
    public static OpenAiService provideOpenAiService() {
        // System.getProperty returns null when the property is unset, and the service receives
        // that null.
        return new OpenAiService(System.getProperty("openai.base.url"));
    }

    /** The watch's data layer: Play services' Wearable clients (here its stand-in, stubs/pairedwatch). */
    public static DataClient provideWearDataClient(Context context) {
        // All three wear clients come from the same DataLayer.get(context).
        return DataLayer.get(context).getDataClient();
    }

    public static NodeClient provideWearNodeClient(Context context) {
        return DataLayer.get(context).getNodeClient();
    }

    public static CapabilityClient provideWearCapabilityClient(Context context) {
        return DataLayer.get(context).getCapabilityClient();
    }

    public static ExercisePreferencesRepository provideExercisePreferencesRepository() {
        return new ExercisePreferencesRepository(new ExercisePreferencesRealmDataSource());
    }

    /** Saves what the watch sends: current schedules and coach plans, units, exercise preferences, sessions. */
    public static WearDataItemProcessor provideWearDataItemProcessor(Context context) {
        WorkoutSessionRepository sessions = provideWorkoutSessionRepository();
        // The two WorkoutSessionRepository parameters get one shared object, while the two weekly
        // goal parameters each get a new repository.
        return new WearDataItemProcessor(provideWearDataClient(context), provideWearNodeClient(context),
                provideWeeklyGoalRepository(), provideWeeklyGoalRepository(), provideMeasurementUnitsRepository(),
                provideExercisePreferencesRepository(), sessions, sessions, new CoachWorkoutRealmDataSource());
    }

    /** Finished workouts go to Google Fit and Health Connect (each writes only while connected). */
    public static CompositeFitnessManager provideCompositeFitnessManager() {
        // The list puts the Google Fit export ahead of Health Connect.
        return new CompositeFitnessManager(Arrays.asList(new GoogleFitExport(provideFitnessManager()), provideHealthConnectSync()));
    }

    /** Google Fit (play-services-fitness; here its stand-in under stubs/). */
    public static FitnessManager provideFitnessManager() {
        // Depends on init, both for its context and for its settings.
        return new FitnessManagerImpl(applicationContext, provideSettings(applicationContext));
    }

    /** Workouts and weights into Health Connect. */
    public static WorkoutSessionLocalRepository provideHealthConnectSync() {
        // A new instance on every call, so the measurement observer and the composite fitness
        // manager hold separate ones.
        return new WorkoutSessionLocalRepository(applicationContext, provideSettingsRepository());
    }

    /** Health Connect's client: its provider app is not here, so the stand-in (stubs/healthconnectprovider). */
    public static HealthConnectClient provideHealthConnectClient(Context context) {
        return HealthConnectProvider.get();
    }

    public static WorkoutSessionWearPublisher provideWorkoutSessionWearPublisher(Context context) {
        WorkoutSessionRepository sessions = provideWorkoutSessionRepository();
        // One repository serves twice: its observeIncompleteWorkoutSessions as the source of
        // unfinished sessions, and the repository itself as the third argument.
        return new WorkoutSessionWearPublisher(provideWearDataClient(context), sessions::observeIncompleteWorkoutSessions, sessions);
    }

    public static UserPreferencesWearPublisher provideUserPreferencesWearPublisher(Context context) {
        // Takes its settings from the given context, so unlike most providers here it does not
        // depend on init.
        return new UserPreferencesWearPublisher(context.getApplicationContext(), provideSettingsRepository(context),
                provideWearDataClient(context), provideWeeklyGoalRepository(), provideWeeklyGoalRepository());
    }

    public static ExercisePreferencesWearPublisher provideExercisePreferencesWearPublisher(Context context) {
        return new ExercisePreferencesWearPublisher(provideWearDataClient(context), provideExercisePreferencesRepository());
    }

    public static WorkoutSessionWearLauncher provideWorkoutSessionWearLauncher(Context context) {
        // Builds its own publisher, with a new repository, instead of sharing one with other
        // callers.
        return new WorkoutSessionWearLauncher(context.getApplicationContext(), provideWearCapabilityClient(context),
                provideWorkoutSessionWearPublisher(context));
    }

    public static WearDeviceStatusChecker provideWearDeviceStatusChecker(Context context) {
        return new WearDeviceStatusChecker(provideWearNodeClient(context), provideWearCapabilityClient(context));
    }

    public static WearAppInstaller provideWearAppInstaller(Context context) {
        return new WearAppInstaller(context, provideWearNodeClient(context), provideWearCapabilityClient(context));
    }
}
