package app.tracking

/**
 * The time of the last finished workout as a store keeps it (app.workout.review.AutoEventSetupRunnable kind 0 hands it the
 * workout view model's lastUpdateTime after the done page): update records the newest time.
 */
class TimestampTracker {
    @Volatile
    var timestamp: Long = 0L
        private set

    fun update(time: Long) {
        timestamp = time
    }
}
