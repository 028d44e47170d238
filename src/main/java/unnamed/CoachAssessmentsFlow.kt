/*
 * Turns a flow of stored coach assessment batches into a flow of domain lists by collecting the
 * upstream through a CoachAssessmentMapper built around each collector.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData
import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CoachAssessmentsFlow(private val upstream: Flow<Iterable<CoachAssessment>>) : Flow<List<CoachAssessmentData>> {
	override suspend fun collect(collector: FlowCollector<List<CoachAssessmentData>>) =
		upstream.collect(CoachAssessmentMapper(collector))
}
