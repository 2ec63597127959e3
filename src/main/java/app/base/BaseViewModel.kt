package app.base

import module.ComponentLookup

/**
 * A component of the test-solution SDK whose set-up is [init] (workout.sync.WorkoutSyncViewModel): it finds the other
 * components it needs by class ([findComponent]) in the registry the SDK hands it ([lookup], as module.ModuleInitializer
 * gets its registry).
 */
abstract class BaseViewModel {
    @JvmField var lookup: ComponentLookup? = null

    abstract fun init(): Boolean

    /** The registered component of that class; null when there is no registry or it has none. */
    @Suppress("UNCHECKED_CAST")
    fun <T> findComponent(clazz: Class<T>): T? = lookup?.getModel(clazz) as T?
}
