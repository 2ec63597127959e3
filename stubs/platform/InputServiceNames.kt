// Stands in for Compose UI's platform text-input service as MultiStateSuspendLambda kind 12 uses it: the platform
// input it starts (kept as started) and the slot of the current session (the owner's session holder's).
package platform

import java.util.concurrent.atomic.AtomicReference

class InputService(holder: InputSessionOwner.SessionHolder) {
    @JvmField val platform = InputPlatform()
    @JvmField val currentSession: AtomicReference<Any?> = holder.current
}

class InputPlatform {
    @Volatile
    var started = false
        private set

    fun start() {
        started = true
    }

    fun stop() {
        started = false
    }
}
