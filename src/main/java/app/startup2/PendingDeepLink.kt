package app.startup2

import module.ModuleInitializer

/** The SDK's startup component: loadModules runs at set-up and finds the other components through findModel. */
abstract class PendingDeepLink : ModuleInitializer() {
    abstract fun loadModules(): Boolean

    override fun initialize(): Boolean = loadModules()

    fun findModel(clazz: Class<*>): Any? = registry?.getModel(clazz)
}
