package app.store.local

import app.events2.EventRouter
import model.KeyedSource

/** The SDK's items kept on the device (workout.sync.WorkoutSyncViewModel): an item by its name; the data-change events update them. */
interface LocalWorkoutStore {
    fun findItem(text: String): KeyedSource?

    fun onEvent(event: EventRouter)
}
