package util.concurrent

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Creates non-daemon, normal-priority threads named with the prefix plus a counter starting at 1,
 * placed in the security manager's thread group or else the creating thread's group.
 */
class NamedThreadFactory(namePrefix: String) : ThreadFactory {
    private val group: ThreadGroup
    private val threadNumber = AtomicInteger(1)
    private val namePrefix: String
    override fun newThread(runnable: Runnable?): Thread {
        // getAndIncrement gives every concurrent call a distinct number, for example prefix1 and
        // then prefix2.
        val name = namePrefix + threadNumber.getAndIncrement()
        // A stack size of 0 leaves the choice of stack size to the runtime.
        val thread = Thread(group, runnable, name, 0L)
        if (thread.isDaemon) {
            thread.isDaemon = false
        }
        if (thread.priority != priority) {
            thread.priority = priority
        }
        return thread
    }

    private val priority = Thread.NORM_PRIORITY

    init {
        val security = System.getSecurityManager()
        group = if (security != null) security.threadGroup else Thread.currentThread().threadGroup!!
        this.namePrefix = namePrefix
    }
}
