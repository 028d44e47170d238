/*
 * Exposes a flow of stored schedule batches as domain schedule lists, routing each collection's
 * upstream values through a new ScheduleMapper.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.Schedule
import com.ralnevik.workoutapp.common.domain.model.ScheduleData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SchedulesFlow(private val upstream: Flow<Iterable<Schedule>>) : Flow<List<ScheduleData>> {
	override suspend fun collect(collector: FlowCollector<List<ScheduleData>>) = upstream.collect(ScheduleMapper(collector))
}
