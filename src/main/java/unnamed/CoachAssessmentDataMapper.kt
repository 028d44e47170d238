/*
 * Converts between the Realm model and the domain data for a coach assessment, going down through
 * its schedule, weeks and workouts, and hands equipment and workouts to other mappers. Reading
 * requires ids on the assessment, the schedule and every week. Writing builds fresh Realm objects
 * and lists and copies optional fields only when they are set.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment
import com.ralnevik.workoutapp.common.data.local.model.CoachSchedule
import com.ralnevik.workoutapp.common.data.local.model.CoachWeek
import com.ralnevik.workoutapp.common.data.local.model.CoachWorkout
import com.ralnevik.workoutapp.common.data.local.model.Equipment
import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData
import com.ralnevik.workoutapp.common.domain.model.CoachScheduleData
import com.ralnevik.workoutapp.common.domain.model.CoachWeekData
import io.realm.RealmList

/**
 * Maps a stored coach assessment, with its equipment and coach schedule, to domain data and back.
 * The stored assessment has no workout setup, so toCoachAssessment drops it and
 * toCoachAssessmentData leaves it null.
 */
object CoachAssessmentDataMapper {

    /**
     * Static for Java callers; throws IllegalArgumentException when the stored assessment has no
     * id.
     */
    @JvmStatic
    fun toCoachAssessmentData(assessment: CoachAssessment): CoachAssessmentData = CoachAssessmentData(
        id = requireNotNull(assessment.id),
        fitnessGoal = assessment.fitnessGoal,
        experienceLevel = assessment.experienceLevel,
        workoutsPerWeek = assessment.workoutsPerWeek,
        workoutDuration = assessment.workoutDuration,
        equipment = assessment.equipment.map { ExerciseMappersKt.toEquipmentData(it) },
        chestImportanceLevel = assessment.chestImportanceLevel,
        backImportanceLevel = assessment.backImportanceLevel,
        shouldersImportanceLevel = assessment.shouldersImportanceLevel,
        legsImportanceLevel = assessment.legsImportanceLevel,
        bicepsImportanceLevel = assessment.bicepsImportanceLevel,
        tricepsImportanceLevel = assessment.tricepsImportanceLevel,
        absImportanceLevel = assessment.absImportanceLevel,
        calvesImportanceLevel = assessment.calvesImportanceLevel,
        glutesImportanceLevel = assessment.glutesImportanceLevel,
        forearmsImportanceLevel = assessment.forearmsImportanceLevel,
        coachSchedule = assessment.coachSchedule?.let { toCoachScheduleData(it) }
    )

    @JvmStatic
    fun toCoachAssessment(data: CoachAssessmentData): CoachAssessment = CoachAssessment().apply {
        id = data.id
        // Each nullable field is copied only when it is set; a null leaves the new object's
        // default value rather than assigning null.
        data.fitnessGoal?.let { fitnessGoal = it }
        data.experienceLevel?.let { experienceLevel = it }
        data.workoutsPerWeek?.let { workoutsPerWeek = it }
        data.workoutDuration?.let { workoutDuration = it }
        // A new RealmList is filled from the converted equipment, keeping the data's order.
        equipment = RealmList<Equipment>().apply { addAll(data.equipment.map { EquipmentMappers.toEquipment(it) }) }
        data.chestImportanceLevel?.let { chestImportanceLevel = it }
        data.backImportanceLevel?.let { backImportanceLevel = it }
        data.shouldersImportanceLevel?.let { shouldersImportanceLevel = it }
        data.legsImportanceLevel?.let { legsImportanceLevel = it }
        data.bicepsImportanceLevel?.let { bicepsImportanceLevel = it }
        data.tricepsImportanceLevel?.let { tricepsImportanceLevel = it }
        data.absImportanceLevel?.let { absImportanceLevel = it }
        data.calvesImportanceLevel?.let { calvesImportanceLevel = it }
        data.glutesImportanceLevel?.let { glutesImportanceLevel = it }
        data.forearmsImportanceLevel?.let { forearmsImportanceLevel = it }
        // A null schedule in the data is written as null.
        coachSchedule = data.coachSchedule?.let { toCoachSchedule(it) }
    }

    /**
     * Walks the schedule, its weeks and each week's workouts; a missing schedule or week id throws
     * IllegalArgumentException.
     */
    private fun toCoachScheduleData(schedule: CoachSchedule): CoachScheduleData = CoachScheduleData(
        id = requireNotNull(schedule.id),
        coachWeeks = schedule.coachWeeks.map { week ->
            CoachWeekData(requireNotNull(week.id), week.coachWorkouts.map { CoachWorkoutMapper.map(it) })
        },
        startDate = schedule.startDate,
        coverPhoto = schedule.coverPhoto,
        coachPositionData = schedule.coachPositionData
    )

    /**
     * Rebuilds the nested weeks and workouts as new objects and lists, and copies the id, weeks,
     * start date and cover photo.
     */
    private fun toCoachSchedule(data: CoachScheduleData): CoachSchedule = CoachSchedule().apply {
        id = data.id
        coachWeeks = RealmList<CoachWeek>().apply {
            addAll(data.coachWeeks.map { week ->
                CoachWeek().apply {
                    id = week.id
                    coachWorkouts = RealmList<CoachWorkout>().apply {
                        addAll(week.coachWorkouts.map { CoachWorkoutMapper.toCoachWorkout(it) })
                    }
                }
            })
        }
        startDate = data.startDate
        coverPhoto = data.coverPhoto
    }
}
