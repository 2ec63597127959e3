package app.store.remote

import model.KeyedSource

/** The SDK's items as the server sent them (workout.sync.WorkoutSyncViewModel): an item by its name. */
interface RemoteWorkoutStore {
    fun findItem(text: String): KeyedSource?
}
