package modules

/** The SDK's default component bindings (component type to implementation) that the startup runner reads. */
object DefaultModels {
    val bindings: MutableMap<Class<*>, Class<*>> = HashMap()
}
