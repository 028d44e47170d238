/*
 * Gathers home screen data from several repositories into private fields and pushes it to the view
 * through refreshView, which draws nothing until a weekly goal has loaded. subscribe must come
 * first, because it creates the coroutine scope and starts collecting incomplete workout sessions.
 * loadHomeData then runs two coroutines, one loading schedules, assessments and the weekly goal,
 * the other reading watch status, and each refreshes the view when it finishes. Creating and
 * deleting sessions run in the same scope and notify the watch, and unsubscribe cancels all of it.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData
import com.ralnevik.workoutapp.common.domain.model.ScheduleData
import com.ralnevik.workoutapp.common.domain.model.WeeklyGoalData
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HomePresenterImpl(
    private val view: HomeView,
    private val onboarding: Boolean,
    private val preferences: SettingsRepository,
    private val dispatcherProvider: WorkoutSessionRepository,
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val sessionNameRepository: WorkoutSessionRepository,
    private val weeklyGoalRepository: GetWeeklyGoalDataUseCase,
    private val scheduleRepository: ScheduleRepository,
    private val workoutSessionListRepository: ScheduleRepository,
    private val scheduleListRepository: WeeklyGoalRepository,
    private val assessmentRepository: WeeklyGoalRepository,
    private val workoutSessionSubject: WorkoutSessionWearLauncher,
    private val scheduleSubject: WorkoutSessionWearPublisher,
    private val subscriptionRepository: WearDeviceStatusChecker,
) : HomePresenter {

  /**
   * Set only in subscribe(); calling loadHomeData, create, delete or unsubscribe before subscribe
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var presenterScope: CoroutineScope

  /**
   * Replaced whole on each emission of the incomplete-session flow, with null entries dropped.
   */
  private var workoutSessions: List<WorkoutSessionData> = emptyList()
  private var schedules: List<ScheduleData> = emptyList()
  private var scheduleHistory: List<ScheduleData> = emptyList()
  private var coachAssessments: List<CoachAssessmentData> = emptyList()
  /**
   * Stays null until the first loadHomeData data coroutine finishes, and refreshView shows nothing
   * while it is null.
   */
  private var weeklyGoal: WeeklyGoalData? = null
  /**
   * This field is what the view receives, but the public isPremium() reads preferences and never
   * returns it.
   */
  private var isPremium: Boolean = false
  private var hasSubscription: Boolean = false

  init {
    view.setPresenter(this)
  }

  override fun subscribe() {
    // Each subscribe makes a fresh scope, so the presenter can be subscribed again after
    // unsubscribe cancelled the old one.
    presenterScope = MainScope()

    dispatcherProvider.observeIncompleteWorkoutSessions()
        .onEach { workoutSessions = it.filterNotNull(); refreshView() }
        .launchIn(presenterScope)
  }

  private fun refreshView() {
    // Refreshes that arrive before the weekly goal loads are dropped, but the fields they would
    // show are kept for the next refresh.
    val weeklyGoal = weeklyGoal ?: return

    view.setHomeData(weeklyGoal, preferences.isAppUpdated(), preferences.shouldShowScheduleStartedMessage(),
        scheduleHistory, coachAssessments, workoutSessions, isPremium, hasSubscription)
  }

  override fun dismissScheduleStartedMessage() {
    preferences.setShowScheduleStartedMessage(false)
    refreshView()
  }

  override fun loadDeferredData() {
    // The discovery is shown once, because the flag is cleared right after it.
    if (onboarding && preferences.shouldShowStartScheduleMessage()) {
      view.showStartScheduleDiscovery()
      preferences.setShowStartScheduleMessage(false)
    }
  }

  override fun loadHomeData() {
    // The four loads run one after another, and the view refreshes once at the end; the
    // watch-status coroutine below runs alongside, and if it finishes first on the first load, its
    // refresh is dropped for lack of a weekly goal.
    presenterScope.launch {
      schedules = workoutSessionListRepository.getCustomSchedules()
      scheduleHistory = scheduleListRepository.getSchedules()
      coachAssessments = assessmentRepository.getCoachAssessments()
      weeklyGoal = weeklyGoalRepository.execute(preferences.getFirstDayOfWeek().getValue())
      if (preferences.isFirstLaunch()) {
        preferences.saveLastLaunchedVersion()
      }
      refreshView()
    }

    presenterScope.launch {
      val status = subscriptionRepository.status()
      // Both a connected watch and the enabled prompt are needed; dismissInstallWearAppMessage() turns
      // the prompt off and clears this flag.
      isPremium = status.isDeviceConnected && preferences.shouldShowInstallWearAppMessage()
      hasSubscription = status.isAppInstalled
      refreshView()
    }
  }

  override fun isPremium(): Boolean = preferences.isPremium()

  override fun createWorkoutSession(sessionName: String) {
    presenterScope.launch {
      val newSessionName = sessionNameRepository.addWorkoutSession(sessionName)
      // The watch gets the new session before the view opens it.
      workoutSessionSubject.launchWorkoutSessionOnWatch(newSessionName)

      view.onWorkoutSessionClicked(newSessionName)
    }
  }

  override fun deleteWorkoutSession(workoutSession: WorkoutSessionData) {
    presenterScope.launch {
      workoutSessionRepository.deleteWorkoutSession(workoutSession.id)
      // The local row is deleted first, then a copy flagged shouldDelete is published so receivers
      // can remove it too.
      val workoutSessionData = workoutSession.copy(
          shouldDelete = true,
      )
      scheduleSubject.publishSession(workoutSessionData)
    }
  }

  override fun unsubscribe() {
    // Work launched on the cancelled scope afterwards does not run until subscribe makes a new
    // scope.
    presenterScope.cancel()
  }

  override fun dismissWhatsNew() {
    // The version is saved only when an update is reported; the refresh then reads isAppUpdated
    // again for the view.
    if (preferences.isAppUpdated()) {
      preferences.saveLastLaunchedVersion()
    }
    refreshView()
  }

  override fun dismissInstallWearAppMessage() {
    preferences.setShowInstallWearAppMessage(false)
    isPremium = false
    refreshView()
  }

  override fun createSchedule(name: String) {
    // Without the feature only one schedule is allowed. The count comes from the last
    // loadHomeData(), so before that load finishes it is zero and the add goes through.
    if (!preferences.isPremium() && schedules.size >= 1) {
      view.onGoPremiumClicked()
    } else {
      presenterScope.launch {
        val scheduleData = scheduleRepository.addSchedule(name)
        view.onCreateScheduleClicked(scheduleData)
      }
    }
  }
}
