/*
 * Handles wearable data events by saving each matching item through wearDataItemProcessor. Only
 * results marking a completed workout session are mapped and passed to compositeFitnessManager.
 * Both lateinit fields must be set before the first event, or access throws.
 */
package com.ralnevik.workoutapp.data.wear

import kotlinx.coroutines.runBlocking
import unnamed.WearDataItemResult
import unnamed.CompositeFitnessManager
import unnamed.WearDataItemProcessor
import unnamed.WorkoutSessionExerciseMapper
import com.google.android.gms.wearable.DataEventBuffer
import unnamed.WearSubscriberServiceBase

class WearSubscriberService : WearSubscriberServiceBase() {
    lateinit var wearDataItemProcessor: WearDataItemProcessor
    lateinit var compositeFitnessManager: CompositeFitnessManager

    override fun onDataChanged(dataEvents: DataEventBuffer) {
        // use closes the buffer even when processing throws.
        dataEvents.use {
            // runBlocking holds the callback thread until every event's suspend save finishes.
            runBlocking {
                dataEvents.forEach {
                    if (it.type == 1) {
                        // A failure on one item is caught, so the loop continues with the next
                        // event.
                        try {
                            val result = wearDataItemProcessor.save(it.dataItem)
                            if (result is WearDataItemResult.WorkoutSessionCompleted) {
                                compositeFitnessManager.saveWorkout(WorkoutSessionExerciseMapper.map(result.value))
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
        }
    }
}
