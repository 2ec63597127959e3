package standard

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK that a workout start waits for (MultiStateSuspendLambda kind 0): [start] makes it ready once, and each ready
 * listener runs when it is ready (at once when it already is).
 */
open class DefaultSdk {
    @Volatile
    var isReady = false
        private set
    private val readyListeners = CopyOnWriteArrayList<() -> Unit>()

    fun start() {
        synchronized(this) {
            if (isReady) return
            isReady = true
        }
        readyListeners.forEach { it() }
        readyListeners.clear()
    }

    fun addReadyListener(listener: () -> Unit) {
        synchronized(this) {
            if (!isReady) {
                readyListeners.add(listener)
                return
            }
        }
        listener()
    }

    companion object {
        @JvmStatic
        val instance = DefaultSdk()
    }
}
