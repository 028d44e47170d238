/*
 * Checks the coaching tip that the set-logging presenter fetches for an exercise. A local server
 * is started for each test, and its address reaches the app through the openai.base.url system
 * property. Each test onboards, opens the main screen and sets premium. It then starts a session
 * from a workout and builds the presenter with Injection's dependencies. Finally it polls the
 * stored exercise until a tip appears or time runs out. A tip is expected only for premium users
 * with the address set.
 */
package unnamed

import com.ralnevik.workoutapp.ReturningUser
import android.os.Looper
import com.ralnevik.workoutapp.common.domain.model.ExerciseType
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionSetData
import com.ralnevik.workoutapp.main.MainActivity
import kotlinx.coroutines.runBlocking
import openai.OpenAiStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J15's AI coaching tip: the set-logging presenter asks the tip service once and keeps the answer. */
@RunWith(RobolectricTestRunner::class)
class CoachTipTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, closed in stop.
     */
    private val server = OpenAiStandInServer.start()

    @After
    fun stop() {
        server.close()
        // Clearing the property keeps one test's server address from leaking into the next, such
        // as the test that expects no address.
        System.clearProperty("openai.base.url")
    }

    /**
     * A view with no-op callbacks; only buildTipRequest matters, since it supplies the request
     * text built from the exercise name.
     */
    private class TipView : WorkoutSessionExerciseView {
        override fun setPresenter(presenter: WorkoutSessionExercisePresenterContract) {}
        override fun showExercise(workoutSessionExerciseData: WorkoutSessionExerciseData, weightUnitFloat: Float, isPremium: Boolean) {}
        override fun showPremiumPromptDialog() {}
        override fun showSetSaved() {}
        override fun showDuration(workoutSessionSetData: WorkoutSessionSetData) {}
        override fun showDurationPicker() {}
        override fun showSetNotes(workoutSessionSetData: WorkoutSessionSetData?) {}
        override fun showPremiumPrompt() {}
        override fun showExerciseNotes(exerciseId: String) {}
        override fun startRestTimer(exerciseId: String, duration: Int) {}
        override fun buildTipRequest(workoutSessionExerciseData: WorkoutSessionExerciseData) =
            "How to do ${workoutSessionExerciseData.exercise!!.name}?"
    }

    /**
     * Returns the stored tip, or null when none arrives while polling. Premium is set only after
     * the main screen is set up, which the tests rely on for the premium choice.
     */
    private fun loadTips(premium: Boolean): String? {
        ReturningUser.onboarded()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        PreferenceSettings(RuntimeEnvironment.getApplication()).setPremiumEnabled(premium)
        val sessionId = runBlocking {
            Injection.provideAddWorkoutSessionFromWorkoutUseCase()
                .execute("7759e166-6a4b-5c73-bf0b-ce0b398f68a7", MeasurementUnit.KILOMETRES, MeasurementUnit.KILOGRAMS)!!
        }
        val exercise = runBlocking { Injection.provideWorkoutSessionRepository().getWorkoutSession(sessionId)!! }
            .workoutSessionExercises.first { it.type == ExerciseType.EXERCISE }
        val presenter = WorkoutSessionExercisePresenter(
            exercise.id, sessionId, TipView(), Injection.provideExerciseRepository(), Injection.provideIsPremiumUseCase(),
            Injection.provideCoachWorkoutUseCase(), Injection.provideUpdateRestTimeUseCase(), Injection.provideAddSetUseCase(),
            Injection.provideCompleteSetUseCase(), Injection.provideUpdateToIncompleteUseCase(), Injection.provideDeleteSetUseCase(),
            Injection.provideUpdateSetNotesUseCase(), Injection.provideSaveWeightUseCase(), Injection.provideSaveRepsUseCase(),
            Injection.provideSaveDistanceUseCase(), Injection.provideUpdateSetDurationUseCase(), Injection.provideUpdateSetRpeUseCase(),
            Injection.provideAddDropSetUseCase(), Injection.provideSaveTipUseCase(), Injection.provideSaveMeasurementUnitUseCase(),
            Injection.provideSettingsRepository(), Injection.provideOpenAiService(), Injection.provideAnalytics()
        )
        presenter.subscribe()
        presenter.loadWorkoutSessionExerciseTips()
        var tip: String? = null
        // Up to 300 rounds with a 10 ms sleep each, which bounds the wait at about three seconds
        // plus looper time. Each round idles the main looper so posted work runs, then reads the
        // tip from the repository and returns it as soon as it is set.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            tip = runBlocking { Injection.provideExerciseRepository().getWorkoutSessionExercise(exercise.id)!!.tip }
            if (tip != null) return tip
            Thread.sleep(10)
        }
        return tip
    }

    @Test
    fun premiumUserGetsTheServicesTipForTheExerciseAndItIsStored() {
        System.setProperty("openai.base.url", server.baseUrl())
        val tip = loadTips(premium = true)
        // The stored tip must begin with "Tip: " followed by the text that buildTipRequest
        // produced.
        assertEquals(true, tip!!.startsWith("Tip: How to do "))
    }

    @Test
    fun freeUserGetsNoTip() {
        System.setProperty("openai.base.url", server.baseUrl())
        assertNull(loadTips(premium = false))
    }

    @Test
    fun noTipServiceAddressMeansNoTip() {
        // With premium on but no address property set, no tip is stored.
        assertNull(loadTips(premium = true))
    }
}
