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

class HomePresenter(
    private val view: HomeView,
    private val showRatingPrompt: Boolean,
    private val preferences: PremiumStatus,
    private val dispatcherProvider: DispatcherProvider,
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val sessionNameRepository: SessionNameRepository,
    private val weeklyGoalRepository: GetWeeklyGoalDataUseCase,
    private val scheduleRepository: ScheduleRepository,
    private val workoutSessionListRepository: WorkoutSessionListRepository,
    private val scheduleListRepository: ScheduleListRepository,
    private val assessmentRepository: AssessmentRepository,
    private val workoutSessionSubject: WorkoutSessionWearLauncher,
    private val scheduleSubject: WorkoutSessionWearPublisher,
    private val subscriptionRepository: WearDeviceStatusChecker,
) : HomeContract {

  /**
   * Set only in subscribe(); calling loadHomeContents, add, delete or unsubscribe before subscribe
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var presenterScope: CoroutineScope

  private var workoutSessions: List<WorkoutSessionData> = emptyList()
  private var schedules: List<ScheduleData> = emptyList()
  private var scheduleHistory: List<ScheduleData> = emptyList()
  private var coachAssessments: List<CoachAssessmentData> = emptyList()
  private var weeklyGoal: WeeklyGoalData? = null
  private var isPremium: Boolean = false
  private var hasSubscription: Boolean = false

  init {
    view.setPresenter(this)
  }

  override fun subscribe() {
    // A new scope each time, because the one cancelled in unsubscribe() cannot launch again.
    presenterScope = MainScope()

    dispatcherProvider.observeWorkoutSessions()
        .onEach { workoutSessions = it; refreshView() }
        .launchIn(presenterScope)
  }

  private fun refreshView() {
    // Nothing is shown until the weekly goal loads; session and status values that arrive earlier
    // are kept and appear in that first render.
    val weeklyGoal = weeklyGoal ?: return

    view.showHomeContents(weeklyGoal, preferences.isWeeklyGoalHighlighted(), preferences.getHomeDisplayOption(),
        scheduleHistory, coachAssessments, workoutSessions, isPremium, hasSubscription)
  }

  override fun onGoalSaved() {
    preferences.setGoalReminderPending(false)
    refreshView()
  }

  override fun onResume() {
    if (showRatingPrompt && preferences.isRatingPromptPending()) {
      view.showRatingPrompt()
      // Cleared right after showing, so the prompt appears at most once.
      preferences.setRatingPromptPending(false)
    }
  }

  override fun loadHomeContents() {
    // The two loads run concurrently and each refreshes, so the view may render once with partial
    // data before both finish.
    presenterScope.launch {
      schedules = workoutSessionListRepository.getSchedules()
      scheduleHistory = scheduleListRepository.getScheduleHistory()
      coachAssessments = assessmentRepository.getCoachAssessments()
      weeklyGoal = weeklyGoalRepository.execute(preferences.getWeeklyGoalSettings().getTargetDays())
      if (preferences.isNewWeek()) {
        preferences.clearWeeklyGoalHighlight()
      }
      refreshView()
    }

    presenterScope.launch {
      val status = subscriptionRepository.getStatus()
      // Both the installed app and the enabled prompt are needed; onDismiss() turns the prompt off
      // and clears this flag.
      isPremium = status.appInstalled && preferences.isWearPromptEnabled()
      hasSubscription = status.deviceConnected
      refreshView()
    }
  }

  override fun isFeatureEnabled(): Boolean = preferences.isFeatureEnabled()

  override fun addWorkoutSession(sessionName: String) {
    presenterScope.launch {
      val newSessionName = sessionNameRepository.addWorkoutSession(sessionName)
      workoutSessionSubject.launchWorkoutSession(newSessionName)

      view.openWorkoutSession(newSessionName)
    }
  }

  override fun deleteWorkoutSession(workoutSession: WorkoutSessionData) {
    presenterScope.launch {
      workoutSessionRepository.deleteWorkoutSession(workoutSession.id)
      // Only the published copy carries shouldDelete; the caller's object is left unchanged.
      val workoutSessionData = workoutSession.copy(
          shouldDelete = true,
      )
      scheduleSubject.publishSession(workoutSessionData)
    }
  }

  override fun unsubscribe() {
    presenterScope.cancel()
  }

  override fun onPrimaryAction() {
    if (preferences.isWeeklyGoalHighlighted()) {
      preferences.clearWeeklyGoalHighlight()
    }
    refreshView()
  }

  override fun onDismiss() {
    preferences.setWearPromptEnabled(false)
    isPremium = false
    refreshView()
  }

  override fun addSchedule(name: String) {
    // Without the feature only one schedule is allowed. The count comes from the last
    // loadHomeContents(), so before that load finishes it is zero and the add goes through.
    if (!preferences.isFeatureEnabled() && schedules.size >= 1) {
      view.showScheduleLimitReached()
    } else {
      presenterScope.launch {
        val scheduleData = scheduleRepository.addSchedule(name)
        view.openSchedule(scheduleData)
      }
    }
  }
}
