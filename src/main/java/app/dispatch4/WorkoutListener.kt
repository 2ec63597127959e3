package app.dispatch4

/** A listener waiting on one item's values (workout.sync.WorkoutSyncViewModel.listeners): the item and the lock it holds while it reads. */
class WorkoutListener(val itemId: String) {
    val lock = Any()
}
