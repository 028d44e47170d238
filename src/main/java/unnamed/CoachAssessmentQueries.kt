/*
 * A static query helper; callers pass in their own open Realm instance.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment
import io.realm.Realm

/**
 * Shared look-ups of stored coach assessments.
 */
object CoachAssessmentQueries {

    /**
     * Returns the first match on id, or null when none matches.
     */
    @JvmStatic
    fun findById(realm: Realm, id: String): CoachAssessment? =
        realm.where(CoachAssessment::class.java).equalTo("id", id).findFirst()
}
