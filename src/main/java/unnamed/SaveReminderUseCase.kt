/*
 * Opens a store instance just for this call, and use closes it after the transaction.
 * copyToRealmOrUpdate inserts a new id or overwrites the stored object with that id.
 */
package unnamed

import com.ralnevik.workoutapp.data.model.ReminderData
import com.ralnevik.workoutapp.data.model.toLocal
import io.realm.Realm

/**
 * Stores a reminder (a new one or a change to a stored one, by id); ReminderReceiver reads it back
 * when its alarm fires.
 */
class SaveReminderUseCase {
    suspend fun execute(reminderData: ReminderData) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it.copyToRealmOrUpdate(reminderData.toLocal()) }
        }
    }
}
