// Stands in for a library's pending update (which one is not known from the code): dispatching hands the value to
// its listener (DispatchRunnable kind 23).
package app.updates

class PendingUpdate(@JvmField val value: Any?, private val listener: (Any?) -> Unit) {
    companion object {
        @JvmStatic fun dispatchUpdate(update: PendingUpdate) = update.listener(update.value)
    }
}
