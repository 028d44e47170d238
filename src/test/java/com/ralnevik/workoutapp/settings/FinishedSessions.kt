/*
 * Writes one completed WorkoutSession straight into Realm in a single transaction and then closes
 * the instance. The end time is start plus minutes in milliseconds: 45 minutes gives startDate +
 * 2,700,000.
 */
package com.ralnevik.workoutapp.settings

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession
import io.realm.Realm

/** Finished sessions put into the store as a finished workout leaves them. */
object FinishedSessions {
    fun add(id: String, name: String, startDate: Long, minutes: Int) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            val session = it.createObject(WorkoutSession::class.java, id)
            session.name = name
            session.startDate = startDate
            // The Long literal makes the multiplication Long, so large minute counts don't
            // overflow Int.
            session.endDate = startDate + minutes * 60_000L
            session.isComplete = true
        }
        realm.close()
    }
}
