/*
 * Exercises the repositories and use cases from Injection against the Realm store the application
 * opens. The tests cover logging a set and finishing a session, counting weekly goal days, and
 * saving the current schedules. They also cover deleting a coach plan and the premium flag. Each
 * reads results back through the same repositories, or Realm directly, to check what was stored.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession
import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData
import com.ralnevik.workoutapp.common.domain.model.ExerciseCategory
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The repositories and use cases screens get from Injection, on the store MainApplication opens. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    /**
     * The repository is fetched once per test instance and shared by the tests that need it.
     */
    private val sessions = Injection.provideWorkoutSessionRepository()

    @Test
    fun sessionFromWorkoutLogsACompletedSetPrefillsTheNextAndStartsTheRest() = runBlocking {
        val sessionId = Injection.provideAddWorkoutSessionFromWorkoutUseCase()
            .execute("7759e166-6a4b-5c73-bf0b-ce0b398f68a7", MeasurementUnit.KILOMETRES, MeasurementUnit.KILOGRAMS)!!
        val exercise = sessions.getWorkoutSession(sessionId)!!.workoutSessionExercises.first { it.position == 1 }
        // Sets are sorted by set number and the first two taken; the exercise must have at least
        // two sets.
        val (first, second) = exercise.workoutSessionSets.sortedBy { it.set }

        // Completes the first set with 100 kg for 8 reps and a rest of 90 seconds.
        Injection.provideCompleteSetUseCase().execute(
            first.id, 100f, 8, null, ExerciseCategory.WEIGHT_AND_REPS, sessionId, exercise.id, 90
        )

        val sets = Injection.provideExerciseRepository().getWorkoutSessionExercise(exercise.id)!!
            .workoutSessionSets.sortedBy { it.set }
        assertTrue(sets[0].isComplete)
        assertEquals(100f, sets[0].weight)
        assertEquals(MeasurementUnit.KILOGRAMS, sets[0].measurementUnit)
        // With 8 reps, the estimated one-rep max must exceed the 100 kg lifted.
        assertTrue(sets[0].oneRepMax!! > 100f)
        assertFalse(sets[1].isComplete)
        // The next set is prefilled with the completed set's weight and reps but left incomplete.
        assertEquals(100f to 8, sets[1].weight to sets[1].reps)
        Realm.getDefaultInstance().use { realm ->
            val session = realm.where(WorkoutSession::class.java).equalTo("id", sessionId).findFirst()!!
            // The 90-second rest is stored on the session in milliseconds: 90 × 1000 = 90,000.
            assertEquals(90_000L, session.restTime)
        }

        Injection.provideFinishWorkoutSessionUseCase().execute(sessionId)
        assertTrue(sessions.getWorkoutSession(sessionId)!!.isComplete)
    }

    @Test
    fun weeklyGoalCountsDaysWithAFinishedSessionThisWeek() = runBlocking {
        Injection.provideWeeklyGoalRepository().setWeeklyGoal(3)
        // Two sessions finished today count as a single day, and the unfinished one counts for
        // nothing, so daysCompleted is 1.
        repeat(2) { sessions.finishWorkoutSession(sessions.addWorkoutSession("Today")) }
        sessions.addWorkoutSession("Unfinished")

        val weeklyGoal = Injection.provideGetWeeklyGoalDataUseCase().execute(Calendar.MONDAY)

        assertEquals(1, weeklyGoal.daysCompleted)
        assertEquals(3, weeklyGoal.weeklyGoal)
        // The week, starting on Monday, always lists 7 calendar days.
        assertEquals(7, weeklyGoal.calendarDays.size)
    }

    @Test
    fun customScheduleMadeCurrentIsReadBack() = runBlocking {
        val scheduleId = Injection.provideScheduleRepository().addSchedule("My plan")
        val schedule = Injection.provideScheduleRepository().getCustomSchedules().single { it.id == scheduleId }
        val userPreferences = Injection.provideWeeklyGoalRepository()

        userPreferences.setSchedules(listOf(schedule))

        assertEquals(listOf(scheduleId), userPreferences.getSchedules().map { it.id })
    }

    @Test
    fun deletedCoachPlanLeavesTheCurrentPlans() = runBlocking {
        CoachAssessmentStore().saveAssessment(CoachAssessmentData("plan"))
        val userPreferences = Injection.provideWeeklyGoalRepository()
        // Adding the plan to the user preferences makes it current, which the deletion below must
        // undo.
        userPreferences.addCoachAssessmentIfMissing("plan")
        assertTrue(userPreferences.hasCoachAssessment("plan"))

        // Deleting the assessment also drops it from the current plans, and the assessment itself
        // then reads back as null.
        Injection.provideCoachAssessmentRepository().deleteCoachAssessment("plan")

        assertFalse(userPreferences.hasCoachAssessment("plan"))
        assertNull(Injection.provideCoachAssessmentRepository().getCoachAssessment("plan"))
    }

    @Test
    fun premiumIsUnpaidUntilTheBillingSideReportsAPurchase() {
        val settings = Injection.provideSettingsRepository()
        // Premium is off until setPremiumEnabled(true) is called.
        assertFalse(Injection.provideIsPremiumUseCase().execute())

        settings.setPremiumEnabled(true)

        assertTrue(Injection.provideIsPremiumUseCase().execute())
    }
}
