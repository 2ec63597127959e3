// Stand-in for a library internal (a component container) merged into app.tasks.TaskDispatcher kinds 10 and 12: the services registered by their class.
package app.service

open class ServiceHost {
    private val services = java.util.concurrent.ConcurrentHashMap<Class<*>, Any>()

    fun <T : Any> register(type: Class<T>, service: T) { services[type] = service }

    fun getService(type: Class<*>): Any? = services[type]
}
