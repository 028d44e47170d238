/*
 * Wraps a downstream collector so that each emitted batch of stored coach assessments is converted
 * item by item to domain data and forwarded as one list.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment
import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData
import kotlinx.coroutines.flow.FlowCollector

class CoachAssessmentMapper(private val collector: FlowCollector<List<CoachAssessmentData>>) : FlowCollector<Iterable<CoachAssessment>> {
	override suspend fun emit(value: Iterable<CoachAssessment>) {
		collector.emit(value.map { CoachAssessmentDataMapper.toCoachAssessmentData(it) })
	}
}
