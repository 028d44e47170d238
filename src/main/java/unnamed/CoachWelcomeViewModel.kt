/*
 * Passes each welcome-step event name straight to the analytics service. The view model keeps no
 * state of its own.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.ralnevik.workoutapp.analytics.Analytics

/** The coach assessment's welcome step: it only reports what the user does there. */
class CoachWelcomeViewModel(private val analytics: Analytics) : ViewModel() {

    fun logEvent(event: String) = analytics.logEvent(event)
}
