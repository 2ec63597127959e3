// Stand-in for Firebase Remote Config's realtime HTTP client internals as dispatch.TaskRunnable kind 1 runs its
// connection attempt: a() whether a stream may open now, b whether one is running, p its backoff store (c() the
// backoff whose b is the time before which no attempt is made), h() the retry once the backoff ends (counted here),
// j the installations source (I9.d_2), g the executor the attempt's tasks continue on.
package da

import java.util.Date
import java.util.concurrent.Executor

class RealtimeBackoff(@JvmField val b: Date)

class RealtimeBackoffStore {
    @JvmField var backoff = RealtimeBackoff(Date(0L))

    fun c(): RealtimeBackoff = backoff
}

class l_2(@JvmField val j: Any?, @JvmField val g: Executor) {
    /** Whether a realtime stream is wanted (a listener is registered). */
    @JvmField var wanted = false
    @JvmField var b = false
    @JvmField val p = RealtimeBackoffStore()
    @JvmField var pendingRetries = 0

    fun a(): Boolean = wanted && !b

    fun h() {
        pendingRetries++
    }
}
