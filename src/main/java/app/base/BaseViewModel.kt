package app.base

import module.ModuleInitializer

/**
 * A component of the test-solution SDK's registry whose set-up is [init] (workout.sync.WorkoutSyncViewModel): it finds
 * the other components it needs by class through the registry the SDK hands it ([findComponent]).
 */
abstract class BaseViewModel : ModuleInitializer() {
    abstract fun init(): Boolean

    override fun initialize(): Boolean = init()

    /** The registered component of that class; null when the registry has none. */
    fun <T> findComponent(clazz: Class<T>): T? = get(clazz)
}
