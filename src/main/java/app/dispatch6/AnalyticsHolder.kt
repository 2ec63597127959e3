package app.dispatch6

import androidx.lifecycle.ViewModelStore

/**
 * Named view-model scopes shared by the screens of one flow ("AccountLogin", "WorkoutViewModel"):
 * a screen registers its scope on ON_CREATE and unregisters it on ON_DESTROY; the last one out
 * clears the scope's store. The view models of the flow live in the store that lookup gives.
 */
object AnalyticsHolder {
    private val stores = HashMap<String, ViewModelStore>()
    private val counts = HashMap<String, Int>()

    @JvmField val tracker = Tracker()
    @JvmField val registry = Registry()

    class Entry(private val store: ViewModelStore) {
        fun value(): ViewModelStore = store
        fun build(): ViewModelStore = store
        fun create(): ViewModelStore = store
    }

    class Tracker {
        fun register(name: String) = synchronized(stores) { counts[name] = (counts[name] ?: 0) + 1 }

        fun unregister(name: String) = synchronized(stores) {
            val left = (counts[name] ?: 0) - 1
            if (left > 0) counts[name] = left
            else {
                counts.remove(name)
                stores.remove(name)?.clear()
            }
        }

        fun onScreenCreated(name: String) = register(name)
        fun onScreenDestroyed(name: String) = unregister(name)
    }

    class Registry {
        fun lookup(name: String): Entry = synchronized(stores) { Entry(stores.getOrPut(name) { ViewModelStore() }) }
        fun get(name: String): Entry = lookup(name)
    }
}
