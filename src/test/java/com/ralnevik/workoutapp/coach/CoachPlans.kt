package com.ralnevik.workoutapp.coach

import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment
import com.ralnevik.workoutapp.common.data.local.model.CoachSchedule
import com.ralnevik.workoutapp.common.data.local.model.CoachWeek
import com.ralnevik.workoutapp.common.data.local.model.CoachWorkout
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences
import com.ralnevik.workoutapp.common.data.local.model.Workout
import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData
import com.ralnevik.workoutapp.common.domain.model.ExperienceLevel
import com.ralnevik.workoutapp.common.domain.model.MainGoal
import com.ralnevik.workoutapp.common.domain.model.WorkoutDuration
import com.ralnevik.workoutapp.common.domain.model.WorkoutsPerWeek
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import unnamed.CoachAssessmentStore

/**
 * A saved assessment with a plan in the shape CoachPlanGenerator writes (weeks of three days, the
 * assessment among the user's current plans), its days being seeded workouts.
 */
object CoachPlans {
    fun create(id: String = "assessment-1", weeks: Int = 3, startDate: Long = System.currentTimeMillis()): String {
        runBlocking {
            CoachAssessmentStore().saveAssessment(CoachAssessmentData(id, MainGoal.BUILD_MUSCLE, ExperienceLevel.TWO,
                WorkoutsPerWeek.THREE, WorkoutDuration.FORTY_FIVE_MINUTES))
        }
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val workouts = it.where(Workout::class.java).findAll().take(3)
                val schedule = it.createObject(CoachSchedule::class.java, "$id-schedule")
                schedule.startDate = startDate
                for (w in 0 until weeks) {
                    val week = it.createObject(CoachWeek::class.java, "$id-week-$w")
                    workouts.forEachIndexed { d, workout ->
                        val day = it.createObject(CoachWorkout::class.java, "$id-week-$w-day-$d")
                        day.workout = workout
                        week.coachWorkouts.add(day)
                    }
                    schedule.coachWeeks.add(week)
                }
                val assessment = it.where(CoachAssessment::class.java).equalTo("id", id).findFirst()!!
                assessment.coachSchedule = schedule
                it.where(UserPreferences::class.java).findFirst()!!.currentCoachAssessments.add(assessment)
            }
        }
        return id
    }
}
