package module

import android.content.Context

/** The test-solution SDK's component registry as its components see it: components are found by their class. */
interface ComponentLookup {
    fun getModel(clazz: Class<*>): Any?

    fun getService(clazz: Class<*>): Any? = getModel(clazz)
}

/** The SDK's settings that the registry hands each component: the app's SDK key. */
open class Settings(@JvmField val key: String)

/**
 * A component of the test-solution SDK's registry: the registry hands it the lookup and the settings, then
 * setup runs initialize(), which finds the other components it needs by class; release() undoes it.
 */
abstract class ModuleInitializer {
    @JvmField var registry: ComponentLookup? = null
    @JvmField var settings: Settings? = null
    @JvmField var context: Context? = null

    fun setup(context: Context): Boolean {
        this.context = context
        return initialize()
    }

    abstract fun initialize(): Boolean

    open fun release() {}

    /** The registered component of that class; null when the registry has none or none is attached yet. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(clazz: Class<T>): T? = registry?.getModel(clazz) as T?

    fun getService(clazz: Class<*>): Any? = registry?.getService(clazz)
}
