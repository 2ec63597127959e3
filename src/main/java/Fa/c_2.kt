package Fa

import module.ModuleInitializer

/**
 * A component of the test-solution SDK (app.base2.AbstractConfig's base): prepare runs at set-up and finds the
 * services it needs through findService.
 */
abstract class c_2 : ModuleInitializer() {
    abstract fun prepare(): Boolean

    override fun initialize(): Boolean = prepare()

    fun <T> findService(clazz: Class<T>): T? = get(clazz)
}
