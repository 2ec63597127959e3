// Stand-in for a library's internal sequential executor (merged as androidx.lifecycle.k_2): d is its queue of
// runnables, a() starts running them one after another on the executor it wraps.
package androidx.lifecycle

import java.util.ArrayDeque
import java.util.Queue
import java.util.concurrent.Executor

class k_2(private val executor: Executor) {
    @JvmField val d: Queue<Runnable> = ArrayDeque()
    private var running = false

    fun a() {
        val next: Runnable
        synchronized(this) {
            if (running) return
            next = d.poll() ?: return
            running = true
        }
        executor.execute {
            try {
                next.run()
            } finally {
                synchronized(this) { running = false }
                a()
            }
        }
    }
}
