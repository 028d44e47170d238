package com.ralnevik.workoutapp.data.wear

import kotlinx.coroutines.runBlocking
import unnamed.AppResult
import unnamed.CompositeFitnessManager
import unnamed.WearDataItemProcessor
import unnamed.WorkoutSessionExerciseMapper
import unnamed.i73
import unnamed.nb1

class WearSubscriberService : i73() {
    lateinit var wearDataItemProcessor: WearDataItemProcessor
    lateinit var compositeFitnessManager: CompositeFitnessManager

    override fun c(dataEvents: nb1) {
        dataEvents.use {
            // runBlocking keeps the buffer open until every save finishes, since use closes it on
            // return.
            runBlocking {
                dataEvents.forEach {
                    // Only events of type 1 are handled; events of any other type are skipped.
                    if (it.type == 1) {
                        // A failing item is swallowed so the remaining events in the buffer still
                        // get processed.
                        try {
                            val result = wearDataItemProcessor.save(it.i())
                            if (result is AppResult.Success) {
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
