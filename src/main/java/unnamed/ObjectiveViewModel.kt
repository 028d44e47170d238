/*
 * Keeps the onboarding objective the user picked until they go on, then reports it as an analytics
 * event.
 */
package unnamed

import androidx.lifecycle.ViewModel

/**
 * The objective chosen on the onboarding objective screen (ObjectiveScreen). Going on with it logs
 * the choice.
 */
class ObjectiveViewModel : ViewModel() {
    private var objective: PremiumEntryPoint? = null

    fun select(objective: PremiumEntryPoint) {
        this.objective = objective
    }

    fun proceed() {
        // If select was never called, the event goes out with a null name; a later select replaces
        // an earlier choice.
        Injection.provideJsonSink().logEvent("ONBOARDING_OBJECTIVE_SELECTED", objective?.name)
    }
}
