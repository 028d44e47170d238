/*
 * Pairs the home screen's presenter with its view. The presenter loads data and handles create,
 * delete and dismiss requests. It answers through the view, either with every home section in one
 * setHomeData call or by asking the view to open a new session, a new schedule or the premium
 * offer.
 */
package unnamed

import com.ralnevik.workoutapp.BasePresenter
import com.ralnevik.workoutapp.BaseView
import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData
import com.ralnevik.workoutapp.common.domain.model.ScheduleData
import com.ralnevik.workoutapp.common.domain.model.WeeklyGoalData
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData

/**
 * The home screen's presenter (HomePresenterImpl): HomeFragment calls these while it is shown,
 * between subscribe and unsubscribe.
 */
interface HomePresenter : BasePresenter {
    fun loadHomeData()

    /** Runs shortly after the screen resumes: the start-a-schedule sheet after onboarding. */
    fun loadDeferredData()

    /**
     * Returns its answer directly instead of going through the view.
     */
    fun isPremium(): Boolean

    fun createWorkoutSession(sessionName: String)

    /**
     * Leads either to onCreateScheduleClicked with the new schedule or, when a free user is at the
     * schedule limit, to onGoPremiumClicked.
     */
    fun createSchedule(name: String)

    fun deleteWorkoutSession(workoutSession: WorkoutSessionData)

    fun dismissWhatsNew()

    fun dismissScheduleStartedMessage()

    fun dismissInstallWearAppMessage()
}

/** The home screen as its presenter drives it (HomeFragment). */
interface HomeView : BaseView<HomePresenter> {
    /**
     * One call carries every section. The wear flags are separate: one says whether to show the
     * install message, and the other says whether the watch app is installed.
     */
    fun setHomeData(
        weeklyGoal: WeeklyGoalData,
        appUpdated: Boolean,
        scheduleStarted: Boolean,
        currentSchedules: List<ScheduleData>,
        currentCoachAssessments: List<CoachAssessmentData>,
        incompleteWorkoutSessions: List<WorkoutSessionData>,
        showInstallWearAppMessage: Boolean,
        wearAppInstalled: Boolean,
    )

    /** The start-a-schedule sheet, shown once after onboarding. */
    fun showStartScheduleDiscovery()

    /** A new session was created: open it. */
    fun onWorkoutSessionClicked(workoutSessionId: String)

    /** A new schedule was created: open it for editing. */
    fun onCreateScheduleClicked(scheduleId: String?)

    /** Free users have reached their schedule limit: offer premium. */
    fun onGoPremiumClicked()
}
