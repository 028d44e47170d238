/*
 * Round-trips a coach assessment through Realm. It maps the domain object to a Realm object,
 * writes it, reads it back by id and maps it back. The round trip must give an equal object, both
 * before any question is answered and after some are.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment
import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData
import com.ralnevik.workoutapp.common.domain.model.MainGoal
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel
import com.ralnevik.workoutapp.common.domain.model.WorkoutsPerWeek
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The coach assessment is stored before its questions are answered and read back after each one. */
@RunWith(RobolectricTestRunner::class)
class CoachAssessmentStorageTest {

    /**
     * copyToRealmOrUpdate inserts or replaces the row for the same id. Mapping back happens inside
     * use, so the Realm is still open while the found object is read.
     */
    private fun storeAndRead(assessment: CoachAssessmentData): CoachAssessmentData =
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it.copyToRealmOrUpdate(CoachAssessmentDataMapper.toCoachAssessment(assessment)) }
            CoachAssessmentDataMapper.toCoachAssessmentData(
                realm.where(CoachAssessment::class.java).equalTo(CoachAssessment.ID, assessment.id).findFirst()!!
            )
        }

    @Test
    fun unansweredQuestionsStayUnansweredAndAnswersAreKept() {
        // Only the id is set, so every answer keeps its default; the round trip must not fill any
        // of them in.
        val empty = CoachAssessmentData("assessment")
        assertEquals(empty, storeAndRead(empty))

        val answered = empty.copy(
            fitnessGoal = MainGoal.BUILD_MUSCLE,
            workoutsPerWeek = WorkoutsPerWeek.FOUR,
            chestImportanceLevel = MuscleImportanceLevel.VERY_IMPORTANT
        )
        // Three answers set by copy must all come back unchanged.
        assertEquals(answered, storeAndRead(answered))
    }
}
