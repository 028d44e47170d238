/*
 * Wraps a downstream collector so that every emitted batch of stored schedules is converted with
 * ScheduleDataMapper and forwarded as one list.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.Schedule
import com.ralnevik.workoutapp.common.domain.model.ScheduleData
import kotlinx.coroutines.flow.FlowCollector

class ScheduleMapper(private val collector: FlowCollector<List<ScheduleData>>) : FlowCollector<Iterable<Schedule>> {
	override suspend fun emit(value: Iterable<Schedule>) { collector.emit(value.map { schedule -> ScheduleDataMapper.toScheduleData(schedule) }) }
}
