package registry

/** Which implementation class serves each API and service interface of the SDK. */
object ServiceBindings {
    val apis: MutableMap<Class<*>, Class<*>> = HashMap()
    val services: MutableMap<Class<*>, Class<*>> = HashMap()
}
