/*
 * Immutable state of the goal step; withGoal returns a copy that holds the new goal.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.MainGoal

/** The fitness goal step: the goal picked, none at first. */
data class FitnessGoalState(val goal: MainGoal?) {
    fun withGoal(goal: MainGoal) = copy(goal = goal)
}
