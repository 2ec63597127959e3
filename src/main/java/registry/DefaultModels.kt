package registry

/** The SDK's default component bindings (component type to implementation), registered by the start; none yet. */
object DefaultModels {
    val serviceTypes: MutableMap<Class<*>, Class<*>> = HashMap()
}
