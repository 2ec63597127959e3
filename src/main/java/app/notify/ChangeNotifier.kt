package app.notify

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The workout repository's change notification: each observer names the keys (tables, cache keys) it
 * watches and is told which of them changed.
 */
open class ChangeNotifier {
    class Observer(val keys: Set<String>, val onChanged: (Set<String>) -> Unit)

    private val observers = CopyOnWriteArrayList<Observer>()

    /** The first registered observer, or null while nothing observes. */
    val firstObserver: Observer?
        get() = observers.firstOrNull()

    fun addObserver(observer: Observer) {
        observers.add(observer)
    }

    fun removeObserver(observer: Observer) {
        observers.remove(observer)
    }

    fun notifyChanged(keys: Array<String>) {
        for (observer in observers) {
            val changed = keys.filterTo(LinkedHashSet()) { it in observer.keys }
            if (changed.isNotEmpty()) {
                observer.onChanged(changed)
            }
        }
    }
}
