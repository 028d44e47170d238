/*
 * Wires the app's object graph by hand in the shape of a Hilt component tree: an application
 * component owns the process-wide singletons, and activity-retained, activity, view-model,
 * fragment and service components are made through builders below it. Each child component keeps a
 * reference to the application component and reads its providers directly, so shared instances
 * live only there. Singletons and view models come from switch-based provider factories keyed by
 * an integer id, and those factories read other providers only inside get(). Callers must build
 * the application component through builder() with an ApplicationContextModule before any child
 * builder can be obtained from it.
 */
package unnamed;

import android.app.Activity;
import android.app.Service;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.ralnevik.workoutapp.analytics.Analytics;

import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.NodeClient;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import java.util.Arrays;
import kotlinx.coroutines.Dispatchers;

import com.ralnevik.workoutapp.MainApplication;
import com.ralnevik.workoutapp.coachassessment.CoachAssessmentActivity;
import com.ralnevik.workoutapp.coachassessment.CoachAssessmentViewModel;
import com.ralnevik.workoutapp.coachsettings.CoachSettingsActivity;
import com.ralnevik.workoutapp.data.wear.WearSubscriberService;
import com.ralnevik.workoutapp.editschedule.EditScheduleActivity;
import com.ralnevik.workoutapp.editworkoutsession.EditWorkoutSessionActivity;
import com.ralnevik.workoutapp.freetrial.FreeTrialActivity;
import com.ralnevik.workoutapp.healthconnect.HealthConnectActivity;
import com.ralnevik.workoutapp.main.MainActivity;
import com.ralnevik.workoutapp.measurementhistory.MeasurementHistoryActivity;
import com.ralnevik.workoutapp.measurementinput.MeasurementInputFragment;
import com.ralnevik.workoutapp.onboarding.objective.ObjectiveActivity;
import com.ralnevik.workoutapp.onboarding.reminder.ReminderActivity;
import com.ralnevik.workoutapp.premium.PremiumActivity;
import com.ralnevik.workoutapp.scheduledetail.ScheduleDetailActivity;
import com.ralnevik.workoutapp.settings.SettingsActivity;
import com.ralnevik.workoutapp.unitselection.UnitSelectionActivity;
import com.ralnevik.workoutapp.weeklygoal.WeeklyGoalActivity;
import com.ralnevik.workoutapp.workoutexercisesetdetail.WorkoutExerciseSetDetailActivity;
import com.ralnevik.workoutapp.workoutsession.WorkoutSessionActivity;
import com.ralnevik.workoutapp.workoutsessiondetail.WorkoutSessionDetailActivity;
import com.ralnevik.workoutapp.workoutsessionsummary.WorkoutSessionSummaryActivity;

import java.util.Map;
import java.util.Set;

public final class AppComponents {
  /**
   * Returns a fresh builder on each call, so two builders yield two independent application
   * components, each with its own set of singleton caches.
   */
  public static AppComponents.ComponentBuilder builder() {
    return new AppComponents.ComponentBuilder();
  }

  /**
   * Collects the one required module; build() cannot succeed until applicationContextModule(...)
   * has been called with a non-null module.
   */
  public static final class ComponentBuilder {
    public ApplicationContextModule appModule;

    public ComponentBuilder() {
    }

    public ApplicationComponentBase build() {
      // checkBuilderRequirement throws IllegalStateException while appModule is still null, so a
      // missing module is reported at build time rather than later, when the first provider asks
      // for the context.
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);

      return new AppComponents.ApplicationComponent(appModule);
    }

    public AppComponents.ComponentBuilder applicationContextModule(ApplicationContextModule appModule) {
      // checkNotNull rejects null at once with a NullPointerException; calling this again replaces
      // the earlier module, and the last one set is the one build() uses.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Owns every process-wide singleton as a DoubleCheck-wrapped provider; child components receive
   * this object and call its provider fields and accessor methods at the moment they need a
   * dependency.
   */
  public static final class ApplicationComponent extends ApplicationComponentBase {
    /**
     * Handed to each ProviderFactory so that a factory can read this component's provider fields
     * when its get() runs.
     */
    public final ApplicationComponent self = this;

    public final ApplicationContextModule appModule;

    /**
     * Id 0: one PreferenceSettings built from the application context, typed as
     * SettingsRepository; it is read by ids 1, 2, 9 and 13, by MainApplication and by most of the
     * view models.
     */
    public Provider<SettingsRepository> premiumStatusProvider;

    /**
     * Id 1: a PremiumManager built from the id 0 instance; MainApplication, UnitSelectionViewModel
     * and ExerciseHistoryViewModel receive it.
     */
    public Provider<PremiumManager> lifecycleTrackerProvider;

    /**
     * Id 3: the wearable DataClient from Injection.provideWearDataClient for the application
     * context, shared by the watch publisher (id 6) and the data-item processor (id 20).
     */
    public Provider<DataClient> dispatchersProvider;

    /**
     * Id 5: the UserPreferencesLocalDataSource that id 4 wraps.
     */
    public Provider<UserPreferencesLocalDataSource> userPreferencesProvider;

    /**
     * Id 4: a CoachDataRepositoryWrapper around id 5; getStats(), getSessionStore() and
     * getSummaryStore() all return this same instance as WeeklyGoalRepository.
     */
    public Provider<CoachDataRepositoryWrapper> coachDataProvider;

    /**
     * Id 2: the CoachRepository, injected into MainApplication and given to CoachSettingsViewModel
     * and ExperienceLevelViewModel.
     */
    public Provider<CoachRepository> coachRepositoryProvider;

    /**
     * Id 8: the Realm-backed session source underneath id 7.
     */
    public Provider<WorkoutSessionRealmDataSource> sessionRealmDataSourceProvider;

    /**
     * Id 7: the single WorkoutSessionRepositoryDelegate; getMessageDigest(), getWeekScheduler()
     * and getWorkoutsPerWeek() all return it, and getNodeProvider() binds to its
     * observeIncompleteWorkoutSessions.
     */
    public Provider<WorkoutSessionRepositoryDelegate> sessionRepositoryProvider;

    /**
     * Id 6: the WorkoutSessionWearPublisher shared by MainApplication and the session detail and
     * summary screens.
     */
    public Provider<WorkoutSessionWearPublisher> wearPublisherProvider;

    /**
     * Id 11: the Realm source underneath id 10.
     */
    public Provider<ExercisePreferencesRealmDataSource> exercisePreferencesRealmProvider;

    /**
     * Id 10: ExercisePreferencesRepository over id 11; id 20 receives it through getGoalStore().
     */
    public Provider<ExercisePreferencesRepository> exercisePreferencesProvider;

    /**
     * Id 9: MeasurementUnitsRepository built from the IO dispatcher and id 0; MainApplication and
     * id 20 share it.
     */
    public Provider<MeasurementUnitsRepository> measurementUnitsProvider;

    /**
     * Id 13: WorkoutSessionLocalRepository built from the context and id 0; it is both an element
     * of the id 12 composite and a direct input of HealthConnectViewModel, and both see this one
     * instance.
     */
    public Provider<WorkoutSessionLocalRepository> sessionLocalRepositoryProvider;

    /**
     * Id 12: the CompositeFitnessManager that activities, the measurement fragment and the wear
     * service receive as their schedule repository.
     */
    public Provider<CompositeFitnessManager> scheduleRepositoryProvider;

    /**
     * Id 14: the Analytics instance from Injection.provideAnalytics(), passed to most view models
     * built in ViewModelProviderFactory.
     */
    public Provider<Analytics> jsonSinkProvider;

    /**
     * Id 15: one RealmEquipmentDataSource; newWearDataRepository() wraps it in a fresh
     * EquipmentRepository on each call.
     */
    public Provider<RealmEquipmentDataSource> wearDataClientProvider;

    /**
     * Id 16: the BillingManager given to PremiumViewModel.
     */
    public Provider<BillingManager> billingManagerProvider;

    /**
     * Id 18: the CoachAssessmentStore shared by id 17 and, through getDataStore(), by id 2.
     */
    public Provider<CoachAssessmentStore> coachAssessmentStoreProvider;

    /**
     * Id 17: CoachAssessmentsSyncer over id 18, read by each CoachAssessmentViewModel at creation.
     */
    public Provider<CoachAssessmentsSyncer> coachAssessmentsSyncerProvider;

    /**
     * Id 19: the data source that every ExercisePreferencesLocalRepository from
     * newExercisePreferencesLocalRepository() wraps.
     */
    public Provider<ExercisePreferencesLocalDataSource> exercisePreferencesLocalProvider;

    /**
     * Id 21: the wearable NodeClient from Injection.provideWearNodeClient, consumed by id 20.
     */
    public Provider<NodeClient> nodeClientProvider;

    /**
     * Id 23: a CoachSettingsCache with no constructor inputs.
     */
    public Provider<CoachSettingsCache> coachSettingsCacheProvider;

    /**
     * Id 22: the CoachWorkoutRealmDataSource, exposed as CoachWorkoutDataSource through
     * getPreferences() for id 20.
     */
    public Provider<CoachWorkoutRealmDataSource> coachSessionSyncerProvider;

    /**
     * Id 20: the WearDataItemProcessor injected into WearSubscriberService.
     */
    public Provider<WearDataItemProcessor> wearDataItemProcessorProvider;

    /**
     * Builds no dependency itself: initialize() only wraps factories, and every singleton is
     * created on its first get().
     */
    public ApplicationComponent(ApplicationContextModule appModule) {

      // Must be assigned before any get() runs, because ids 0, 2, 3, 13 and 21 and two view-model
      // cases read the context through getAppModule(component).
      this.appModule = appModule;
      initialize(appModule);

    }

    /**
     * Static accessor that the provider factories, this component's and the view-model ones, use
     * to reach the module through a component reference.
     */
    public static ApplicationContextModule getAppModule(ApplicationComponent instance) {
      return instance.appModule;
    }

    // Singleton bindings: each provider id is resolved lazily and cached once.
    @SuppressWarnings("unchecked")
    public final void initialize(final ApplicationContextModule appModule) {
      // Assignment order need not follow the dependency graph, since each ProviderFactory reads
      // the component's fields only inside get(), and no get() runs until initialize() returns;
      // for example id 2 is assigned before id 18, which it reaches through getDataStore().
      // DoubleCheck caches the first result behind a lock, so concurrent first calls still end
      // with one instance per id.
      this.premiumStatusProvider = DoubleCheck.provider(new ProviderFactory<>(self, 0));
      this.lifecycleTrackerProvider = DoubleCheck.provider(new ProviderFactory<>(self, 1));
      this.dispatchersProvider = DoubleCheck.provider(new ProviderFactory<>(self, 3));
      this.userPreferencesProvider = DoubleCheck.provider(new ProviderFactory<>(self, 5));
      this.coachDataProvider = DoubleCheck.provider(new ProviderFactory<>(self, 4));
      this.coachRepositoryProvider = DoubleCheck.provider(new ProviderFactory<>(self, 2));
      this.sessionRealmDataSourceProvider = DoubleCheck.provider(new ProviderFactory<>(self, 8));
      this.sessionRepositoryProvider = DoubleCheck.provider(new ProviderFactory<>(self, 7));
      this.wearPublisherProvider = DoubleCheck.provider(new ProviderFactory<>(self, 6));
      this.exercisePreferencesRealmProvider = DoubleCheck.provider(new ProviderFactory<>(self, 11));
      this.exercisePreferencesProvider = DoubleCheck.provider(new ProviderFactory<>(self, 10));
      this.measurementUnitsProvider = DoubleCheck.provider(new ProviderFactory<>(self, 9));
      this.sessionLocalRepositoryProvider = DoubleCheck.provider(new ProviderFactory<>(self, 13));
      this.scheduleRepositoryProvider = DoubleCheck.provider(new ProviderFactory<>(self, 12));
      this.jsonSinkProvider = DoubleCheck.provider(new ProviderFactory<>(self, 14));
      this.wearDataClientProvider = DoubleCheck.provider(new ProviderFactory<>(self, 15));
      this.billingManagerProvider = DoubleCheck.provider(new ProviderFactory<>(self, 16));
      this.coachAssessmentStoreProvider = DoubleCheck.provider(new ProviderFactory<>(self, 18));
      this.coachAssessmentsSyncerProvider = DoubleCheck.provider(new ProviderFactory<>(self, 17));
      this.exercisePreferencesLocalProvider = DoubleCheck.provider(new ProviderFactory<>(self, 19));
      this.nodeClientProvider = DoubleCheck.provider(new ProviderFactory<>(self, 21));
      this.coachSettingsCacheProvider = DoubleCheck.provider(new ProviderFactory<>(self, 23));
      this.coachSessionSyncerProvider = DoubleCheck.provider(new ProviderFactory<>(self, 22));
      this.wearDataItemProcessorProvider = DoubleCheck.provider(new ProviderFactory<>(self, 20));
    }

    /**
     * Delegates to injectMainApplication; the first call creates ids 0, 1, 2, 6 and 9 together
     * with everything they depend on.
     */
    @Override
    public void injectApplication(MainApplication mainApplication) {
      injectMainApplication(mainApplication);
    }

    /**
     * Returns an empty set, so no value is contributed for Hilt's fragment getContext() handling.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilderBase retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(self);
    }

    @Override
    public ServiceComponentBuilderBase serviceComponentBuilder() {
      return new ServiceComponentBuilder(self);
    }

    /**
     * Each get() builds its singleton on first use, so this can cascade:
     * coachRepositoryProvider.get() also creates ids 4, 5 and 18, and wearPublisherProvider.get()
     * creates ids 3, 7 and 8. The same instance is returned.
     */
    public final MainApplication injectMainApplication(MainApplication instance) {
      ApplicationInjector.injectPremiumStatus(instance, premiumStatusProvider.get());
      ApplicationInjector.injectLifecycleTracker(instance, lifecycleTrackerProvider.get());
      ApplicationInjector.injectCoachRepository(instance, coachRepositoryProvider.get());
      ApplicationInjector.injectWearPublisher(instance, wearPublisherProvider.get());
      ApplicationInjector.injectMeasurementUnits(instance, measurementUnitsProvider.get());
      return instance;
    }

    /**
     * Returns the id 7 singleton typed as WorkoutSessionRepository; id 20 reads it through here.
     */
    public WorkoutSessionRepository getMessageDigest() {
      return sessionRepositoryProvider.get();
    }

    /**
     * Exposes id 22 as CoachWorkoutDataSource for id 20.
     */
    public CoachWorkoutDataSource getPreferences() {
      return coachSessionSyncerProvider.get();
    }

    /**
     * Not cached: each call wraps the shared id 15 source in a new EquipmentRepository, so
     * WeightViewModel, ScheduleDetailViewModel, WorkoutSetupViewModel and
     * EquipmentSelectionViewModel each get their own repository over one source.
     */
    public EquipmentRepository newWearDataRepository() {
      return new EquipmentRepository(wearDataClientProvider.get());
    }

    /**
     * A new repository and a new data source on every call. Nothing here is cached.
     */
    // UNUSED: UnitSelectionViewModel (its source) takes the settings, analytics and premium manager
    // only; the unit-selection repository and context holder named here exist nowhere in the tree.
//UNUSED(UnitSelectionViewModel)     public UnitSelectionRepository newUnitSelectionRepository() {
//UNUSED(UnitSelectionViewModel)       return new UnitSelectionRepository(new UnitSelectionDataSource());
//UNUSED(UnitSelectionViewModel)     }

    public ExercisePreferencesLocalRepository newExercisePreferencesLocalRepository() {
      // A new repository per call over the shared id 19 source; each WorkoutSessionViewModel made
      // by view-model factory id 20 gets its own.
      return new ExercisePreferencesLocalRepository(exercisePreferencesLocalProvider.get());
    }

    /**
     * Same id 7 instance as getMessageDigest(); id 20 receives it twice, once through each
     * accessor.
     */
    public WorkoutSessionRepository getWeekScheduler() {
      return sessionRepositoryProvider.get();
    }

    /**
     * The watch publisher (id 6) reads id 7 through here.
     */
    public WorkoutSessionRepository getWorkoutsPerWeek() {
      return sessionRepositoryProvider.get();
    }

    /**
     * Exposes id 18 so that id 2 can receive the assessment store.
     */
    public CoachAssessmentDataSource getDataStore() {
      return coachAssessmentStoreProvider.get();
    }

    /**
     * Returns the id 4 wrapper as WeeklyGoalRepository for id 2.
     */
    public WeeklyGoalRepository getStats() {
      return coachDataProvider.get();
    }

    /**
     * Id 0 typed as SettingsRepository; id 9 reads it through this accessor.
     */
    public SettingsRepository getSettingsStore() {
      return premiumStatusProvider.get();
    }

    /**
     * The bound method reference evaluates sessionRepositoryProvider.get() right here, so building
     * the id 6 publisher also creates id 7, and the returned IncompleteSessionsSource calls
     * observeIncompleteWorkoutSessions on that one captured instance.
     */
    public IncompleteSessionsSource getNodeProvider() {
      return sessionRepositoryProvider.get()::observeIncompleteWorkoutSessions;
    }

    /**
     * Derives the context from the module on every call. Nothing is cached.
     */
//UNUSED(UnitSelectionViewModel)     public ContextHolder getContextHolder() {
//UNUSED(UnitSelectionViewModel)       return ContextModule.provide(AppContextModule.provide(appModule));
//UNUSED(UnitSelectionViewModel)     }

    public ExercisePreferencesRepository getGoalStore() {
      // Exposes id 10 for id 20.
      return exercisePreferencesProvider.get();
    }

    /**
     * Same id 4 instance; id 20 receives it through both getSessionStore() and getSummaryStore().
     */
    public WeeklyGoalRepository getSessionStore() {
      return coachDataProvider.get();
    }

    /**
     * Again the id 4 wrapper.
     */
    public WeeklyGoalRepository getSummaryStore() {
      return coachDataProvider.get();
    }

    /**
     * Exposes id 9 for id 20.
     */
    public MeasurementUnitsRepository getRequestConverter() {
      return measurementUnitsProvider.get();
    }

    /**
     * Resolves one application-level binding by integer id; as used in initialize(), each instance
     * sits behind its own DoubleCheck, so each case body runs once per component, on the first
     * get() of its provider.
     */
    public static final class ProviderFactory<T> implements Provider<T> {
      public final ApplicationComponent component;

      public final int providerId;

      public ProviderFactory(ApplicationComponent component, int providerId) {
        this.component = component;
        this.providerId = providerId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases reach other singletons only through the component's DoubleCheck fields or
        // accessors, never by calling another factory directly, so shared inputs such as id 0 stay
        // single instances.
        switch (providerId) {
          case 0:
          // Needs only the application context, taken from the module through
          // ApplicationContextModule_ProvideContextFactory.
          return (T) new PreferenceSettings(ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponent.getAppModule(component)));

          case 1:
          return (T) new PremiumManager(component.premiumStatusProvider.get());

          case 2:
          // Mixes fields and accessors: getStats() yields id 4, getDataStore() yields id 18, and
          // the coroutine IO dispatcher is passed alongside id 0.
          return (T) new CoachRepository(ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponent.getAppModule(component)), component.premiumStatusProvider.get(), Dispatchers.getIO(), component.getStats(), component.getDataStore());

          case 3:
          // Created outside this graph by Injection from the application context, then cached like
          // any other id.
          return (T) Injection.provideWearDataClient(ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponent.getAppModule(component)));

          case 4:
          return (T) new CoachDataRepositoryWrapper(component.userPreferencesProvider.get());

          case 5:
          return (T) new UserPreferencesLocalDataSource();

          case 6:
          // Pulls in id 3 and, through getNodeProvider() and getWorkoutsPerWeek(), the id 7
          // repository twice: once as a bound method reference and once as the repository itself.
          return (T) new WorkoutSessionWearPublisher(component.dispatchersProvider.get(), component.getNodeProvider(), component.getWorkoutsPerWeek());

          case 7:
          return (T) new WorkoutSessionRepositoryDelegate(component.sessionRealmDataSourceProvider.get());

          case 8:
          return (T) new WorkoutSessionRealmDataSource();

          case 9:
          // Reads id 0 through getSettingsStore() and runs on the IO dispatcher.
          return (T) new MeasurementUnitsRepository(Dispatchers.getIO(), component.getSettingsStore());

          case 10:
          return (T) new ExercisePreferencesRepository(component.exercisePreferencesRealmProvider.get());

          case 11:
          return (T) new ExercisePreferencesRealmDataSource();

          // GoogleFitExport is built fresh here around Injection.provideFitnessManager() and is
          // not a binding of its own; the id 13 element is the cached singleton.
          case 12:
          // Google Fit and the local session repository (id 13, Health Connect), which also needs
          // premium status (id 0).
          return (T) new CompositeFitnessManager(Arrays.asList(new GoogleFitExport(Injection.provideFitnessManager()), component.sessionLocalRepositoryProvider.get()));

          case 13:
          // Built from the application context and id 0.
          return (T) new WorkoutSessionLocalRepository(ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponent.getAppModule(component)), component.premiumStatusProvider.get());

          case 14:
          // No inputs from this graph; Injection supplies the instance.
          return (T) Injection.provideAnalytics();

          case 15:
          return (T) new RealmEquipmentDataSource();

          case 16:
          return (T) new BillingManager();

          case 17:
          // Creating id 17 also creates id 18 if no one has asked for it yet.
          return (T) new CoachAssessmentsSyncer(component.coachAssessmentStoreProvider.get());

          case 18:
          return (T) new CoachAssessmentStore();

          case 19:
          return (T) new ExercisePreferencesLocalDataSource();

          case 20:
          // The widest constructor here: ids 3 and 21 for the two wearable clients, id 4 twice, id
          // 9, id 10, id 7 twice and id 22. Its first get() therefore creates every one of these
          // that does not yet exist.
          return (T) new WearDataItemProcessor(component.dispatchersProvider.get(), component.nodeClientProvider.get(), component.getSummaryStore(), component.getSessionStore(), component.getRequestConverter(), component.getGoalStore(), component.getMessageDigest(), component.getWeekScheduler(), component.getPreferences());

          case 21:
          return (T) Injection.provideWearNodeClient(ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponent.getAppModule(component)));

          case 22:
          return (T) new CoachWorkoutRealmDataSource();

          case 23:
          return (T) new CoachSettingsCache();

          default:
          // initialize() passes only ids 0 to 23; any other id ends in AssertionError carrying
          // that id.
          throw new AssertionError(providerId);
        }
      }
    }
  }

  /**
   * Needs a SavedStateHandleHolder, set through savedStateHandleHolder(...), before build();
   * otherwise build() throws IllegalStateException.
   */
  public static final class ActivityRetainedComponentBuilder implements ActivityRetainedComponentBuilderBase {
    public final ApplicationComponent component;

    public SavedStateHandleHolder activityRetainedOwner;

    public ActivityRetainedComponentBuilder(ApplicationComponent component) {

      this.component = component;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      Preconditions.checkBuilderRequirement(activityRetainedOwner, SavedStateHandleHolder.class);

      return new AppComponents.ActivityRetainedComponent(component, activityRetainedOwner);
    }

    @Override
    public AppComponents.ActivityRetainedComponentBuilder savedStateHandleHolder(
        SavedStateHandleHolder activityRetainedOwner) {
      // Null is rejected at once with a NullPointerException; a later call replaces the earlier
      // holder.
      this.activityRetainedOwner = Preconditions.checkNotNull(activityRetainedOwner);
      return this;
    }
  }

  /**
   * Sits between the application and activity components; the ActivityRetainedLifecycle is its own
   * binding, cached once per retained component.
   */
  public static final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
    public final ApplicationComponent component;

    public final ActivityRetainedComponent self = this;

    public Provider<ActivityRetainedLifecycle> lifecycleProvider;

    public ActivityRetainedComponent(ApplicationComponent component,
        SavedStateHandleHolder activityRetainedOwner) {

      this.component = component;
      initialize(activityRetainedOwner);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandleHolder activityRetainedOwner) {
      // DoubleCheck makes getActivityRetainedLifecycle() return the same lifecycle object on every
      // call for this component.
      this.lifecycleProvider = DoubleCheck.provider(new RetainedProviderFactory<>(component, self, 0));
    }

    @Override
    public ActivityComponentBuilderBase activityComponentBuilder() {
      // Activity builders receive both the application component and this retained component, so
      // every activity built from this scope reaches the same singletons and the same retained
      // component for its view models.
      return new ActivityComponentBuilder(component, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    public static final class RetainedProviderFactory<T> implements Provider<T> {
      public final ApplicationComponent component;

      public final ActivityRetainedComponent activityRetained;

      public final int providerId;

      public RetainedProviderFactory(ApplicationComponent component,
          ActivityRetainedComponent activityRetained, int providerId) {
        this.component = component;
        this.activityRetained = activityRetained;
        this.providerId = providerId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is defined, and its lifecycle comes from Hilt's retained-lifecycle module
        // factory.
        if (providerId == 0) {
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

        }
        // Any id other than 0 ends here.
        throw new AssertionError(providerId);
      }
    }
  }

  /**
   * Needs the Activity set through activity(...) before build(); the two parent components come
   * from the retained component that created this builder.
   */
  public static final class ActivityComponentBuilder implements ActivityComponentBuilderBase {
    public Activity activity;

    public final ApplicationComponent component;

    public final ActivityRetainedComponent activityRetained;

    public ActivityComponentBuilder(ApplicationComponent component,
        ActivityRetainedComponent activityRetained) {
      this.component = component;
      this.activityRetained = activityRetained;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // Rejects null at once; a later call replaces the earlier activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);

      return new AppComponents.ActivityComponent(component, activityRetained, activity);
    }
  }

  /**
   * Injects members into activities and supplies the view-model key set and factory used by Hilt's
   * default view-model factories; it holds no providers, so every dependency comes from the
   * application component.
   */
  public static final class ActivityComponent extends ActivityComponentBase {
    public final ApplicationComponent component;

    public final ActivityRetainedComponent activityRetained;

    public final ActivityComponent self = this;

    public ActivityComponent(ApplicationComponent component,
        ActivityRetainedComponent activityRetained, Activity activity) {

      this.component = component;
      this.activityRetained = activityRetained;

    }

    /**
     * No members are injected into these activities. Only the four activities with a *Body method
     * receive a dependency, the schedule repository (and the two session screens the watch
     * publisher).
     */
    @Override
    public void injectCoachAssessmentActivity(CoachAssessmentActivity coachAssessmentActivity) {

    }

    @Override
    public void injectCoachSettingsActivity(CoachSettingsActivity coachSettingsActivity) {

    }

    @Override
    public void injectUnitSelectionActivity(UnitSelectionActivity unitSelectionActivity) {

    }

    @Override
    public void injectFreeTrialActivity(FreeTrialActivity freeTrialActivity) {

    }

    @Override
    public void injectObjectiveActivity(ObjectiveActivity objectiveActivity) {

    }

    @Override
    public void injectReminderActivity(ReminderActivity reminderActivity) {

    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {

    }

    @Override
    public void injectSummaryActivity(WorkoutSessionSummaryActivity summaryActivity) {
      injectSummaryActivityBody(summaryActivity);
    }

    @Override
    public void injectHealthConnectActivity(HealthConnectActivity healthConnectActivity) {

    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {

    }

    @Override
    public void injectEditSessionActivity(EditWorkoutSessionActivity exerciseActivity) {
      injectEditSessionActivityBody(exerciseActivity);
    }

    @Override
    public void injectHistoryActivity(MeasurementHistoryActivity historyActivity) {
      injectHistoryActivityBody(historyActivity);
    }

    @Override
    public void injectWorkoutExerciseSetDetailActivity(
        WorkoutExerciseSetDetailActivity workoutExerciseSetDetailActivity) {

    }

    @Override
    public void injectWorkoutSessionActivity(WorkoutSessionActivity workoutSessionActivity) {

    }

    @Override
    public void injectWeeklyGoalActivity(WeeklyGoalActivity weeklyGoalActivity) {

    }

    @Override
    public void injectSessionDetailActivity(WorkoutSessionDetailActivity sessionDetailActivity) {
      injectSessionDetailActivityBody(sessionDetailActivity);
    }

    @Override
    public void injectEditScheduleActivity(EditScheduleActivity editScheduleActivity) {

    }

    @Override
    public void injectScheduleDetailActivity(ScheduleDetailActivity scheduleDetailActivity) {

    }

    @Override
    public void injectPremiumActivity(PremiumActivity premiumActivity) {

    }

    /**
     * Builds a new ImmutableMap on each call, keyed by each view model key's NAME constant;
     * ImmutableMap.Builder.build() throws IllegalArgumentException if two entries share a key, so
     * each NAME must be distinct.
     */
    public ImmutableMap buildViewModelKeyMap() {
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(22);
      builder.put(AgeViewModelKey.NAME, AgeViewModelKeyModule.provide());
      builder.put(CoachAssessmentViewModelKey.NAME, CoachAssessmentViewModelKeyModule.provide());
      builder.put(CoachSettingsViewModelKey.NAME, CoachSettingsViewModelKeyModule.provide());
      builder.put(HeightViewModelKey.NAME, HeightViewModelKeyModule.provide());
      builder.put(CreateSupersetViewModelKey.NAME, CreateSupersetViewModelKeyModule.provide());
      builder.put(WeightViewModelKey.NAME, WeightViewModelKeyModule.provide());
      builder.put(UnitsViewModelKey.NAME, UnitsViewModelKeyModule.provide());
      builder.put(ReminderViewModelKey.NAME, ReminderViewModelKeyModule.provide());
      builder.put(ScheduleViewModelKey.NAME, ScheduleViewModelKeyModule.provide());
      builder.put(GenderViewModelKey.NAME, GenderViewModelKeyModule.provide());
      builder.put(HealthConnectViewModelKey.NAME, HealthConnectViewModelKeyModule.provide());
      builder.put(SettingsViewModelKey.NAME, SettingsViewModelKeyModule.provide());
      builder.put(MeasurementHistoryViewModelKey.NAME, MeasurementHistoryViewModelKeyModule.provide());
      builder.put(PremiumViewModelKey.NAME, PremiumViewModelKeyModule.provide());
      builder.put(UnitSelectionViewModelKey.NAME, UnitSelectionViewModelKeyModule.provide());
      builder.put(TimerViewModelKey.NAME, TimerViewModelKeyModule.provide());
      builder.put(ExerciseHistoryViewModelKey.NAME, ExerciseHistoryViewModelKeyModule.provide());
      builder.put(WorkoutSessionViewModelKey.NAME, WorkoutSessionViewModelKeyModule.provide());
      builder.put(WeeklyGoalViewModelKey.NAME, WeeklyGoalViewModelKeyModule.provide());
      builder.put(WorkoutDurationViewModelKey.NAME, WorkoutDurationViewModelKeyModule.provide());
      builder.put(ScheduleDetailViewModelKey.NAME, ScheduleDetailViewModelKeyModule.provide());
      // The coach assessment's steps (ids 22 to 27).
      builder.put(CoachWelcomeViewModelKey.NAME, CoachWelcomeViewModelKeyModule.provide());
      builder.put(FitnessGoalViewModelKey.NAME, FitnessGoalViewModelKeyModule.provide());
      builder.put(ExperienceLevelViewModelKey.NAME, ExperienceLevelViewModelKeyModule.provide());
      builder.put(WorkoutSetupViewModelKey.NAME, WorkoutSetupViewModelKeyModule.provide());
      builder.put(MuscleImportanceViewModelKey.NAME, MuscleImportanceViewModelKeyModule.provide());
      builder.put(EquipmentSelectionViewModelKey.NAME, EquipmentSelectionViewModelKeyModule.provide());
      builder.put(WorkoutsPerWeekSelectionViewModelKey.NAME, WorkoutsPerWeekSelectionViewModelKeyModule.provide());
      return builder.build();
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // LazyClassKeyMap lets Hilt look entries up by Class while the underlying map is keyed by
      // class-name strings.
      return LazyClassKeyMap.of(buildViewModelKeyMap());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new key map and a new ViewModelComponentBuilder on every call; the builder is
      // bound to this activity's retained component, so view models made through this factory
      // resolve against the same application singletons.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(component, activityRetained));
    }

    @Override
    public ViewModelComponentBuilderBase getViewModelComponentBuilder() {
      // A fresh builder per call, bound to the same two parent components.
      return new ViewModelComponentBuilder(component, activityRetained);
    }

    @Override
    public FragmentComponentBuilderBase fragmentComponentBuilder() {
      // Fragment builders also receive this ActivityComponent, so fragment components can hand
      // view-model factory requests back to it.
      return new FragmentComponentBuilder(component, activityRetained, self);
    }

    /**
     * Returns the instance passed in after setting its dependency, so the call can be chained.
     */
    public final EditWorkoutSessionActivity injectEditSessionActivityBody(
        EditWorkoutSessionActivity instance) {
      // Each *Body method below injects the singleton schedule repository (and the session screens
      // the watch publisher).
      EditSessionMembersInjector.injectMembers(instance, component.scheduleRepositoryProvider.get());
      return instance;
    }

    public final MeasurementHistoryActivity injectHistoryActivityBody(MeasurementHistoryActivity instance) {
      // The measurement history screen gets id 12 and nothing else.
      HistoryMembersInjector.injectMembers(instance, component.scheduleRepositoryProvider.get());
      return instance;
    }

    public final WorkoutSessionDetailActivity injectSessionDetailActivityBody(
        WorkoutSessionDetailActivity instance) {
      // The detail screen first receives id 12.
      SessionDetailMembersInjector.injectMembers(instance, component.scheduleRepositoryProvider.get());
      // Then the id 6 publisher, the same instance MainApplication holds, so this screen and the
      // application share one publisher.
      SessionDetailMembersInjector.injectSessionHelper(instance, component.wearPublisherProvider.get());
      return instance;
    }

    public final WorkoutSessionSummaryActivity injectSummaryActivityBody(
        WorkoutSessionSummaryActivity instance) {
      // The summary screen receives the same two singletons as the detail screen, id 12 then id 6,
      // through different injector method names.
      SummaryActivityMembersInjector.injectMembers(instance, component.scheduleRepositoryProvider.get());
      // If MainApplication has already been injected, id 6 exists and this only fetches it.
      SummaryActivityMembersInjector.injectUseCase(instance, component.wearPublisherProvider.get());
      return instance;
    }
  }

  /**
   * Collects a SavedStateHandle and a ViewModelLifecycle; both must be set before build().
   */
  public static final class ViewModelComponentBuilder implements ViewModelComponentBuilderBase {
    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public final ApplicationComponent component;

    public final ActivityRetainedComponent activityRetained;

    public ViewModelComponentBuilder(ApplicationComponent component,
        ActivityRetainedComponent activityRetained) {
      this.component = component;
      this.activityRetained = activityRetained;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(
        SavedStateHandle savedStateHandle) {
      // Null is rejected at once; a later call replaces the earlier handle.
      this.savedStateHandle =  Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(
        ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle =  Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      // The requirements are checked in this order, so when neither is set the
      // IllegalStateException names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new AppComponents.ViewModelComponent(component, activityRetained, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Holds one provider per Hilt view model for one view-model scope: plain view models come from
   * unwrapped factories and assisted ones from SingleCheck-cached factory objects.
   */
  public static final class ViewModelComponent extends ViewModelComponentBase {
    public final ApplicationComponent component;

    public final ActivityRetainedComponent activityRetained;

    public final ViewModelComponent self = this;

    public Provider<AgeViewModel> ageViewModelProvider;

    public Provider<HeightViewModel> heightViewModelProvider;

    public Provider<WeightViewModel> weightViewModelProvider;

    public Provider<UnitsViewModel> unitsViewModelProvider;

    public Provider<ReminderViewModel> reminderViewModelProvider;

    public Provider<ScheduleViewModel> scheduleViewModelProvider;

    public Provider<GenderViewModel> genderViewModelProvider;

    public Provider<HealthConnectViewModel> healthConnectViewModelProvider;

    public Provider<SettingsViewModel> settingsViewModelProvider;

    public Provider<MeasurementHistoryViewModel> measurementHistoryViewModelProvider;

    public Provider<PremiumViewModel> premiumViewModelProvider;

    public Provider<UnitSelectionViewModel> unitSelectionViewModelProvider;

    public Provider<ExerciseHistoryViewModel> exerciseHistoryViewModelProvider;

    public Provider<WeeklyGoalViewModel> weeklyGoalViewModelProvider;

    public Provider<WorkoutDurationViewModel> workoutDurationViewModelProvider;

    public Provider<ScheduleDetailViewModel> scheduleDetailViewModelProvider;

    public Provider<CoachAssessmentViewModelFactory> coachAssessmentFactoryProvider;

    public Provider<CoachSettingsViewModelFactory> coachSettingsFactoryProvider;

    public Provider<CreateSupersetViewModelFactory> createSupersetFactoryProvider;

    public Provider<TimerViewModelFactory> timerFactoryProvider;

    public Provider<WorkoutSessionViewModelFactory> workoutSessionFactoryProvider;

    public Provider<WorkoutsPerWeekSelectionViewModelFactory> workoutsPerWeekFactoryProvider;

    public Provider<CoachWelcomeViewModel> coachWelcomeViewModelProvider;

    public Provider<FitnessGoalViewModel> fitnessGoalViewModelProvider;

    public Provider<ExperienceLevelViewModel> experienceLevelViewModelProvider;

    public Provider<WorkoutSetupViewModel> workoutSetupViewModelProvider;

    public Provider<MuscleImportanceViewModel> muscleImportanceViewModelProvider;

    public Provider<EquipmentSelectionViewModel> equipmentSelectionViewModelProvider;

    public ViewModelComponent(ApplicationComponent component,
        ActivityRetainedComponent activityRetained,
        SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {

      this.component = component;
      this.activityRetained = activityRetained;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    // View models are created anew on every get(); the assisted factories are cached per component.
    @SuppressWarnings("unchecked")
    public final void initialize(
        final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The last argument selects the case in ViewModelProviderFactory.get(): ids 0 to 15 and 22
      // to 27 are plain view models, and 16 to 21 are assisted factories.
      this.ageViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 0);
      this.heightViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 1);
      this.weightViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 2);
      this.unitsViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 3);
      this.reminderViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 4);
      this.scheduleViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 5);
      this.genderViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 6);
      this.healthConnectViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 7);
      this.settingsViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 8);
      this.measurementHistoryViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 9);
      this.premiumViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 10);
      this.unitSelectionViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 11);
      this.exerciseHistoryViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 12);
      this.weeklyGoalViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 13);
      this.workoutDurationViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 14);
      this.scheduleDetailViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 15);
      // SingleCheck caches without locking, so concurrent first calls may build a factory more
      // than once, while every later call returns the cached one.
      this.coachAssessmentFactoryProvider = SingleCheck.provider(new ViewModelProviderFactory<>(component, activityRetained, self, 16));
      this.coachSettingsFactoryProvider = SingleCheck.provider(new ViewModelProviderFactory<>(component, activityRetained, self, 17));
      this.createSupersetFactoryProvider = SingleCheck.provider(new ViewModelProviderFactory<>(component, activityRetained, self, 18));
      this.timerFactoryProvider = SingleCheck.provider(new ViewModelProviderFactory<>(component, activityRetained, self, 19));
      this.workoutSessionFactoryProvider = SingleCheck.provider(new ViewModelProviderFactory<>(component, activityRetained, self, 20));
      this.workoutsPerWeekFactoryProvider = SingleCheck.provider(new ViewModelProviderFactory<>(component, activityRetained, self, 21));
      this.coachWelcomeViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 22);
      this.fitnessGoalViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 23);
      this.experienceLevelViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 24);
      this.workoutSetupViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 25);
      this.muscleImportanceViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 26);
      this.equipmentSelectionViewModelProvider = new ViewModelProviderFactory<>(component, activityRetained, self, 27);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Wraps a freshly built map of providers, not instances, so no view model exists until Hilt
      // calls get() on the provider for the requested class.
      return LazyClassKeyMap.of(buildViewModelProviderMap());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Building this map calls get() on all six SingleCheck providers, so its first call creates
      // every assisted factory at once.
      return LazyClassKeyMap.of(buildAssistedFactoryMap());
    }

    public ImmutableMap buildAssistedFactoryMap() {
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(6);
      builder.put(CoachAssessmentViewModelBindsKey.NAME, coachAssessmentFactoryProvider.get());
      builder.put(CoachSettingsViewModelBindsKey.NAME, coachSettingsFactoryProvider.get());
      builder.put(CreateSupersetViewModelBindsKey.NAME, createSupersetFactoryProvider.get());
      builder.put(TimerViewModelBindsKey.NAME, timerFactoryProvider.get());
      builder.put(WorkoutSessionViewModelBindsKey.NAME, workoutSessionFactoryProvider.get());
      builder.put(WorkoutsPerWeekSelectionViewModelBindsKey.NAME, workoutsPerWeekFactoryProvider.get());
      return builder.build();
    }

    /**
     * Uses the *BindsKey NAME constants and leaves out the six assisted view models, which live in
     * the assisted map; the activity's key map lists all 28, assisted ones included.
     */
    public ImmutableMap buildViewModelProviderMap() {
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(16);
      builder.put(AgeViewModelBindsKey.NAME, ageViewModelProvider);
      builder.put(HeightViewModelBindsKey.NAME, heightViewModelProvider);
      builder.put(WeightViewModelBindsKey.NAME, weightViewModelProvider);
      builder.put(UnitsViewModelBindsKey.NAME, unitsViewModelProvider);
      builder.put(ReminderViewModelBindsKey.NAME, reminderViewModelProvider);
      builder.put(ScheduleViewModelBindsKey.NAME, scheduleViewModelProvider);
      builder.put(GenderViewModelBindsKey.NAME, genderViewModelProvider);
      builder.put(HealthConnectViewModelBindsKey.NAME, healthConnectViewModelProvider);
      builder.put(SettingsViewModelBindsKey.NAME, settingsViewModelProvider);
      builder.put(MeasurementHistoryViewModelBindsKey.NAME, measurementHistoryViewModelProvider);
      builder.put(PremiumViewModelBindsKey.NAME, premiumViewModelProvider);
      builder.put(UnitSelectionViewModelBindsKey.NAME, unitSelectionViewModelProvider);
      builder.put(ExerciseHistoryViewModelBindsKey.NAME, exerciseHistoryViewModelProvider);
      builder.put(WeeklyGoalViewModelBindsKey.NAME, weeklyGoalViewModelProvider);
      builder.put(WorkoutDurationViewModelBindsKey.NAME, workoutDurationViewModelProvider);
      builder.put(ScheduleDetailViewModelBindsKey.NAME, scheduleDetailViewModelProvider);
      builder.put(CoachWelcomeViewModelBindsKey.NAME, coachWelcomeViewModelProvider);
      builder.put(FitnessGoalViewModelBindsKey.NAME, fitnessGoalViewModelProvider);
      builder.put(ExperienceLevelViewModelBindsKey.NAME, experienceLevelViewModelProvider);
      builder.put(WorkoutSetupViewModelBindsKey.NAME, workoutSetupViewModelProvider);
      builder.put(MuscleImportanceViewModelBindsKey.NAME, muscleImportanceViewModelProvider);
      builder.put(EquipmentSelectionViewModelBindsKey.NAME, equipmentSelectionViewModelProvider);
      return builder.build();
    }

    /**
     * Builds one view model or assisted factory per get() for the id chosen in initialize(); it
     * reads application singletons at call time, while newWearDataRepository() gives ids 2, 15, 25
     * and 27 their own EquipmentRepository.
     */
    public static final class ViewModelProviderFactory<T> implements Provider<T> {
      public final ApplicationComponent component;

      public final ActivityRetainedComponent activityRetained;

      public final ViewModelComponent viewModelComponent;

      public final int providerId;

      public ViewModelProviderFactory(ApplicationComponent component,
          ActivityRetainedComponent activityRetained, ViewModelComponent viewModelComponent,
          int providerId) {
        this.component = component;
        this.activityRetained = activityRetained;
        this.viewModelComponent = viewModelComponent;
        this.providerId = providerId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (providerId) {
          case 0:
          return (T) new AgeViewModel(component.coachDataProvider.get(), component.jsonSinkProvider.get());

          case 1:
          return (T) new HeightViewModel(component.jsonSinkProvider.get());

          case 2:
          // Gets its own EquipmentRepository, plus id 0 and id 14.
          return (T) new WeightViewModel(component.newWearDataRepository(), component.premiumStatusProvider.get(), component.jsonSinkProvider.get());

          case 3:
          return (T) new UnitsViewModel(component.premiumStatusProvider.get(), component.jsonSinkProvider.get());

          case 4:
          return (T) new ReminderViewModel(component.premiumStatusProvider.get(), component.jsonSinkProvider.get());

          case 5:
          return (T) new ScheduleViewModel(component.jsonSinkProvider.get());

          case 6:
          return (T) new GenderViewModel(component.coachDataProvider.get(), component.jsonSinkProvider.get());

          case 7:
          // The one plain view model without Analytics: it receives the application context, id 0
          // and the id 13 repository itself, not the id 12 composite that contains it.
          return (T) new HealthConnectViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponent.getAppModule(component)), component.premiumStatusProvider.get(), component.sessionLocalRepositoryProvider.get());

          case 8:
          return (T) new SettingsViewModel(component.coachDataProvider.get(), component.premiumStatusProvider.get(), component.jsonSinkProvider.get());

          case 9:
          return (T) new MeasurementHistoryViewModel(component.premiumStatusProvider.get(), component.jsonSinkProvider.get());

          case 10:
          // Id 16 enters the view models only here.
          return (T) new PremiumViewModel(component.premiumStatusProvider.get(), component.billingManagerProvider.get(), component.jsonSinkProvider.get());

          case 11:
          // Unit selection and exercise history are the two view models that also receive the id 1
          // PremiumManager.
          return (T) new UnitSelectionViewModel(component.premiumStatusProvider.get(), component.jsonSinkProvider.get(), component.lifecycleTrackerProvider.get());

          case 12:
          return (T) new ExerciseHistoryViewModel(component.premiumStatusProvider.get(), component.jsonSinkProvider.get(), component.lifecycleTrackerProvider.get());

          case 13:
          return (T) new WeeklyGoalViewModel(component.coachDataProvider.get(), component.jsonSinkProvider.get());

          case 14:
          return (T) new WorkoutDurationViewModel(component.premiumStatusProvider.get(), component.jsonSinkProvider.get());

          case 15:
          return (T) new ScheduleDetailViewModel(component.premiumStatusProvider.get(), component.newWearDataRepository(), component.jsonSinkProvider.get());

          case 16:
          // The anonymous factory captures only the component; each create() builds a new view
          // model, reads ids 0, 4 and 17 at that moment, and passes offline straight through.
          return (T) new CoachAssessmentViewModelFactory() {
            @Override
            public CoachAssessmentViewModel create(boolean offline) {
              return new CoachAssessmentViewModel(offline, component.premiumStatusProvider.get(), component.coachDataProvider.get(), component.coachAssessmentsSyncerProvider.get());
            }
          }
          ;

          case 17:
          return (T) new CoachSettingsViewModelFactory() {
            @Override
            public CoachSettingsViewModel create(String coachTypeString) {
              // coachTypeString is passed through as given; the view model also receives ids 2 and
              // 4.
              return new CoachSettingsViewModel(coachTypeString, component.coachRepositoryProvider.get(), component.coachDataProvider.get());
            }
          }
          ;

          case 18:
          return (T) new CreateSupersetViewModelFactory() {
            @Override
            public CreateSupersetViewModel create(SupersetType state, String workoutId,
                String workoutModuleId) {
              // Takes only its three assisted arguments; nothing from the graph is injected.
              return new CreateSupersetViewModel(state, workoutId, workoutModuleId);
            }
          }
          ;

          case 19:
          return (T) new TimerViewModelFactory() {
            @Override
            public TimerViewModel create(long supersetId, TimerMode realmConfig) {
              // Receives the Application from the module, not the plain context, plus its two
              // assisted arguments.
              return new TimerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponent.getAppModule(component)), supersetId, realmConfig);
            }
          }
          ;

          case 20:
          return (T) new WorkoutSessionViewModelFactory() {
            @Override
            public WorkoutSessionViewModel create(String exerciseId) {
              // Each created view model gets a new ExercisePreferencesLocalRepository over the
              // shared id 19 source.
              return new WorkoutSessionViewModel(exerciseId, component.newExercisePreferencesLocalRepository());
            }
          }
          ;

          case 21:
          return (T) new WorkoutsPerWeekSelectionViewModelFactory() {
            @Override
            public WorkoutsPerWeekSelectionViewModel create(boolean showPaywall) {
              // showPaywall is passed through; ids 0, 4 and 14 are read at each create().
              return new WorkoutsPerWeekSelectionViewModel(showPaywall, component.premiumStatusProvider.get(), component.coachDataProvider.get(), component.jsonSinkProvider.get());
            }
          }
          ;

          case 22:
          return (T) new CoachWelcomeViewModel(component.jsonSinkProvider.get());

          case 23:
          return (T) new FitnessGoalViewModel(component.premiumStatusProvider.get(), component.jsonSinkProvider.get());

          case 24:
          // The one coach-assessment step that receives the id 2 CoachRepository.
          return (T) new ExperienceLevelViewModel(component.coachRepositoryProvider.get(), component.jsonSinkProvider.get());

          case 25:
          return (T) new WorkoutSetupViewModel(component.premiumStatusProvider.get(), component.jsonSinkProvider.get(), component.newWearDataRepository());

          case 26:
          return (T) new MuscleImportanceViewModel(component.coachDataProvider.get(), component.premiumStatusProvider.get(), component.jsonSinkProvider.get());

          case 27:
          return (T) new EquipmentSelectionViewModel(component.newWearDataRepository(), component.premiumStatusProvider.get(), component.jsonSinkProvider.get());

          default:
          // initialize() passes only ids 0 to 27; any other id ends in AssertionError carrying
          // that id.
          throw new AssertionError(providerId);
        }
      }
    }
  }

  /**
   * Needs the Fragment before build(); carries the parent ActivityComponent so the fragment
   * component can hand view-model factory requests to it.
   */
  public static final class FragmentComponentBuilder implements FragmentComponentBuilderBase {
    public final ApplicationComponent component;

    public final ActivityRetainedComponent activityRetained;

    public final ActivityComponent activityComponent;

    public Fragment fragment;

    public FragmentComponentBuilder(ApplicationComponent component,
        ActivityRetainedComponent activityRetained, ActivityComponent activityComponent) {

      this.component = component;
      this.activityRetained = activityRetained;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBase build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);

      return new AppComponents.FragmentComponent(component, activityRetained, activityComponent, fragment);
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * Injects fragments: MeasurementInputFragment receives a dependency, the two dialog fragments
   * receive none, and view-model factories come from the parent activity.
   */
  public static final class FragmentComponent extends FragmentComponentBase {
    public final ApplicationComponent component;

    public final ActivityRetainedComponent activityRetained;

    public final ActivityComponent activityComponent;

    public final FragmentComponent self = this;

    public FragmentComponent(ApplicationComponent component,
        ActivityRetainedComponent activityRetained, ActivityComponent activityComponent,
        Fragment fragmentParam) {

      this.component = component;
      this.activityRetained = activityRetained;
      this.activityComponent = activityComponent;

    }

    @Override
    public void injectTimerDialogFragment(TimerFragment timerDialogFragment) {

    }

    @Override
    public void injectMeasurementInputFragment(MeasurementInputFragment fragment) {
      injectMeasurementFragment(fragment);
    }

    @Override
    public void injectSupersetDialogFragment(SupersetDialogFragment supersetDialogFragment) {

    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating gives a fragment's view models the activity's retained component and key map,
      // just as the activity's own view models have.
      return activityComponent.getHiltInternalFactoryFactory();
    }

    public final MeasurementInputFragment injectMeasurementFragment(MeasurementInputFragment instance) {
      // The fragment receives the same id 12 singleton as the activities.
      MeasurementFragmentMembersInjector.injectMembers(instance, component.scheduleRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Needs the Service set through service(...) before build(); build() throws
   * IllegalStateException otherwise.
   */
  public static final class ServiceComponentBuilder implements ServiceComponentBuilderBase {
    public final ApplicationComponent applicationComponent;

    public Service service;

    public ServiceComponentBuilder(ApplicationComponent applicationComponent) {

      this.applicationComponent = applicationComponent;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponentBase build() {
      // checkBuilderRequirement fails when service(...) was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);

      return new AppComponents.ServiceComponent(applicationComponent, service);
    }
  }

  /**
   * Injects members into services; its only parent is the application component.
   */
  public static final class ServiceComponent extends ServiceComponentBase {
    public final ApplicationComponent applicationComponent;

    public final ServiceComponent self = this;

    public ServiceComponent(ApplicationComponent applicationComponent, Service serviceParam) {

      this.applicationComponent = applicationComponent;

    }

    @Override
    public void injectWearService(WearSubscriberService wearSubscriberService) {
      injectWearSubscriber(wearSubscriberService);
    }

    public final WearSubscriberService injectWearSubscriber(WearSubscriberService instance) {
      // The processor (id 20) is fetched before the schedule repository (id 12); on a first call
      // this creates the whole id 20 chain, both wearable clients included.
      WearSubscriberMembersInjector.injectWearDataItemProcessor(instance, applicationComponent.wearDataItemProcessorProvider.get());
      WearSubscriberMembersInjector.injectScheduleRepository(instance, applicationComponent.scheduleRepositoryProvider.get());
      return instance;
    }
  }
}
