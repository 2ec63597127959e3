package app.ui.callbacks

import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One observer of a multi-observer event LiveData: the values set since its last delivery wait in
 * [pendingValues] and are all handed on at its next change, so an observer that was inactive loses
 * none; a change that is not pending (the value replayed on registration) is skipped.
 */
class PendingObserver(val observer: Observer<*>) : Observer<Any?> {
    val pending = AtomicBoolean(false)
    val pendingValues = ConcurrentLinkedQueue<Any>()

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        if (!pending.compareAndSet(true, false)) return
        val target = observer as Observer<Any?>
        var delivered = false
        while (true) {
            val next = pendingValues.poll() ?: break
            target.onChanged(next)
            delivered = true
        }
        // A null value is not queued: it is delivered as it comes.
        if (!delivered) target.onChanged(value)
    }
}
