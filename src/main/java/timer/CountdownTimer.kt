package timer

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The rest screen's countdown (TimerViewModel): from start() it posts startSeconds down to 0 into liveData, one value a
 * second, until stop(). elapsed counts the seconds that have run down over all starts (the rest's duration).
 */
class CountdownTimer(val scope: CoroutineScope, val liveData: MutableLiveData<Int>) {
    var startSeconds = 0
    var elapsed = 0

    /** The running countdown; null while stopped (ai.plan.CoroutineTask 21 cancels it when nobody observes). */
    var runningJob: Job? = null

    val job: Job? get() = runningJob

    /** The seconds still to run: the last value posted, or startSeconds before the first; set, the next start() runs from it. */
    var remainingSeconds: Int
        get() = liveData.value ?: startSeconds
        set(value) {
            startSeconds = value
        }

    /** The rest's full length (FeedbackActionHandler starts a newly keyed rest from it). */
    var totalSeconds = 0

    /** [elapsed] and [liveData] under the names FeedbackActionHandler uses. */
    var elapsedSeconds: Int
        get() = elapsed
        set(value) {
            elapsed = value
        }
    val secondsLiveData: MutableLiveData<Int> get() = liveData

    /** The seconds run down so far (ReviewClickListener reports them with the rest's actions). */
    val seconds: Int get() = elapsed

    fun start() {
        runningJob?.cancel()
        val from = startSeconds
        runningJob = scope.launch {
            for (remaining in from downTo 0) {
                liveData.value = remaining
                delay(1000)
                if (remaining > 0) elapsed++
            }
        }
    }

    fun stop() {
        runningJob?.cancel()
        runningJob = null
    }

    /** Ends the countdown for good when the rest finishes; elapsed keeps the rest's duration. */
    fun reset() = stop()
}
