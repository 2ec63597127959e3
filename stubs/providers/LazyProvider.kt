// Stand-ins for Firebase components' internal OptionalProvider (a provider set once, handing the value to the handle that
// waits for it) and LazySet (provided values queued until the set is first read, then resolved at once).
package providers

import com.google.firebase.inject.Provider

class LazyProvider<T> : Provider<T> {
    @Volatile var value: Any? = UNINITIALIZED
    var pendingHandle: PendingHandle<T>? = null

    @Suppress("UNCHECKED_CAST")
    override fun get(): T? = (value as? Provider<T>)?.get()

    fun interface PendingHandle<T> {
        fun deliver(value: Provider<T>)
    }

    companion object {
        @JvmField val UNINITIALIZED = Any()
    }
}

class ProviderQueue<T> {
    @Volatile var values: MutableSet<T?>? = null
    val pending: MutableSet<Provider<T>> = LinkedHashSet()
}
