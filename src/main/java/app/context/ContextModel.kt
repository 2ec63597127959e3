package app.context

import module.ModuleInitializer

/**
 * A component of the test-solution SDK's registry that sets itself up from the context (SourceProvider's base):
 * setUp finds the components it needs by class and fails at the first one missing.
 */
abstract class ContextModel : ModuleInitializer() {
    abstract fun setUp(): Boolean

    override fun initialize(): Boolean = setUp()

    fun getComponent(clazz: Class<*>): Any? = get(clazz)
}
