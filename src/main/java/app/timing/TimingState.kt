package app.timing

/**
 * The app's start time, recorded once (AnalyticsBridge.refresh). lock keeps two callers from
 * recording it both; stateLock guards started and startTime.
 */
object TimingState {
    val lock = Any()
    val stateLock = Any()
    var started = false
    var startTime = 0L

    fun currentTime(): Long = System.currentTimeMillis()
}
