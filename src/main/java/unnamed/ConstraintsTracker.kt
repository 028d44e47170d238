/*
 * Decides whether a tag's work may run and streams its constraint state by consulting a fixed list
 * of constraint controllers. areConstraintsMet is a one-shot check that logs which controllers
 * block the tag, while track merges the live flows of the controllers that support the tag into
 * one deduplicated state.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ConstraintsTracker(
    private val trackers: List<ConstraintController<*>>,
) {
    /**
     * The list order matters: in track, when several constraints are unmet at once, the state of
     * the earliest controller here is the one emitted.
     */
    constructor(dependencies: Dependencies) : this(
        trackers = listOf(
            ChargingConstraint(dependencies.firstFlag),
            BatteryNotLowConstraint(dependencies.store),
            StorageNotLowConstraint(dependencies.secondFlag),
            ConnectedConstraint(dependencies.settingsProvider),
            UnmeteredConstraint(dependencies.settingsProvider),
            NotRoamingConstraint(dependencies.settingsProvider),
            MeteredConstraint(dependencies.settingsProvider),
        )
    )

    fun areConstraintsMet(tag: Tag): Boolean {
        // The result is true only when no controller reports the tag as constrained; the class
        // names are logged just to show which ones block it.
        val unmet = trackers.filter { it.isWorkSpecConstrained(tag) }
        if (unmet.isNotEmpty()) {
            WorkLogger.get().debug(TAG, "Work ${tag.id} constrained by ${unmet.joinToString { it::class.java.simpleName }}")
        }
        return unmet.isEmpty()
    }

    fun track(tag: Tag): Flow<ConstraintsState> {
        // Controllers that do not support the tag are left out entirely, so they can never hold
        // back the combined state.
        val flows = trackers
            .filter { it.isWorkSpecSupported(tag) }
            .map { it.trackConstraint() }
        // The first state that is not "met" wins; otherwise all constraints are met.
        return combine(flows) { states -> states.firstOrNull { it != ConstraintsState.ConstraintsMet } ?: ConstraintsState.ConstraintsMet }
            .distinctUntilChanged()
    }
}
