package unnamed

import com.ralnevik.workoutapp.common.data.local.model.StatisticsExercise
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.data.model.ExercisePersonalBestData
import com.ralnevik.workoutapp.data.model.ExerciseVolumeData

/**
 * One exercise's statistics for a period, behind its graphs (StatisticsExerciseItem): volume and
 * each personal best with the sets it comes from. statisticsExercise is set when the exercise is
 * tracked on the statistics page (it can then switch graphs or be removed). dateValues, when not
 * empty, are plotted as they are instead of the sets.
 */
data class ExerciseData(
    val statisticsExercise: StatisticsExercise?,
    val dateInterval: DateInterval,
    val weightUnit: MeasurementUnit,
    val volumeData: ExerciseVolumeData?,
    val bestOneRepMaxData: ExercisePersonalBestData?,
    val bestWeightData: ExercisePersonalBestData?,
    val bestRepsData: ExercisePersonalBestData?,
    val bestDistanceData: ExercisePersonalBestData?,
    val longestDurationData: ExercisePersonalBestData?,
    val dateValues: Map<Long, Float>
)
