package app.achievement.cache

import app.events2.EventRouter
import listeners.ItemListener
import model.KeyedSource
import module.ModuleInitializer

/**
 * A cache component of the test-solution SDK (ServiceBootstrap and StartupTaskRunner find it by class): it keeps the
 * keyed entries that the startup stores ([store]) and hands them out ([items]); the bootstrap's removal events reach
 * [onItemsRemoved]. Its set-up binds the remote API ([tryBindApi]) through the registry ([bindService]).
 */
abstract class BaseCache : ModuleInitializer(), ItemListener {
    abstract fun putItems(items: ArrayList<KeyedSource>)

    abstract fun getItems(): List<KeyedSource>

    abstract fun tryBindApi(): Boolean

    abstract fun onItemsRemoved(event: EventRouter)

    override fun initialize(): Boolean = tryBindApi()

    override fun onEvent(event: EventRouter) = onItemsRemoved(event)

    fun items(): List<KeyedSource> = getItems()

    fun store(items: ArrayList<KeyedSource>) = putItems(items)

    /** The registry's service of that class; null when none is registered. */
    @Suppress("UNCHECKED_CAST")
    fun <T> bindService(clazz: Class<T>): T? = getService(clazz) as T?
}
