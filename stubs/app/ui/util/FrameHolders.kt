// Stand-ins for a library's frame-delivery internals (which ones is not known from the code) that DispatchRunnable
// kinds 18, 19 and 21 touch: a holder that delivers the frame that came in while a task was scheduled, a scheduler
// that drains its queued work, and a snapshot holding one value.
package app.ui.util

class ReminderStateHolder(private val consumer: (Any?) -> Unit) {
    @JvmField val lock = Any()
    @JvmField var scheduledTask: Runnable? = null
    @JvmField var pendingFrame: Any? = null

    fun deliver(frame: Any?) = consumer(frame)
}

class RenderScheduler {
    @JvmField val queue: ArrayDeque<Runnable> = ArrayDeque()

    fun drain() {
        while (true) {
            val next = synchronized(queue) { queue.removeFirstOrNull() } ?: break
            next.run()
        }
    }
}

class StateSnapshot(@JvmField var content: Any?)
