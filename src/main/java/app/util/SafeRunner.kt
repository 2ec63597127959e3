package app.util

/** Runs a step whose failure must not stop the caller (DauPushNotifier cancels the old alarm before it schedules the new one). */
object SafeRunner {
    fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
