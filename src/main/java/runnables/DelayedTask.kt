package runnables

/** A start-up task that the application runs later (2 s after start on the main thread, or on the background queue); kind tells which. */
class DelayedTask(val kind: Int) : Runnable {
    override fun run() {
    }
}
