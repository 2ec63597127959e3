package app.ui.callbacks

import androidx.lifecycle.Observer
import app.coroutine4.EventLiveData
import java.util.concurrent.atomic.AtomicInteger

/**
 * Hands on only the values that [liveData] gets after this observer was made: the event version
 * is read at construction, and a change is delivered once its version is newer than the last seen.
 */
class EventObserver(val liveData: EventLiveData<*>, val observer: Observer<*>) : Observer<Any?> {
    private var seenVersion = (liveData.state as AtomicInteger).get()

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        val version = (liveData.state as AtomicInteger).get()
        if (version > seenVersion) {
            seenVersion = version
            (observer as Observer<Any?>).onChanged(value)
        }
    }
}
