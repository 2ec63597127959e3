// Stand-in for androidx.lifecycle's internal LifecycleController and DispatchQueue (the pausing machinery behind
// whenStateAtLeast) under the short name u_2 that the merged code uses: app.media.LifecycleEventHandler kind 1 (the
// controller's observer: b = the queue, a() = finish) and account's CoroutineTaskRunner (u_2(lifecycle, queue, job)).
// The controller observes its lifecycle itself: the queue pauses below STARTED, resumes at STARTED or above, and the
// job is cancelled and the queue finished once the lifecycle is destroyed.
package androidx.lifecycle

import kotlinx.coroutines.Job

class u_2(private val lifecycle: Lifecycle, @JvmField val b: DispatchQueue, private val job: Job) {
    private val observer = LifecycleEventObserver { source, _ ->
        when {
            source.lifecycle.currentState == Lifecycle.State.DESTROYED -> { job.cancel(null); a() }
            source.lifecycle.currentState >= Lifecycle.State.STARTED -> b.resume()
            else -> b.a = true
        }
    }

    init {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            job.cancel(null)
            a()
        } else {
            lifecycle.addObserver(observer)
        }
    }

    /** finish(): stops observing and finishes the queue. */
    fun a() {
        lifecycle.removeObserver(observer)
        b.b = true
    }

    /** The queue of blocks that run only while not paused (a = paused, b = finished, a() = drain the queue). */
    class DispatchQueue {
        @JvmField var a = true
        @JvmField var b = false
        private val queue = ArrayDeque<Runnable>()

        fun enqueue(block: Runnable) {
            queue.addLast(block)
            a()
        }

        fun resume() {
            if (a) {
                check(!b) { "Cannot resume a finished dispatcher" }
                a = false
                a()
            }
        }

        fun a() {
            while (!a && !b && queue.isNotEmpty()) queue.removeFirst().run()
        }
    }
}
