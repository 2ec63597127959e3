// Stands in for Firebase components' Component/Builder/Dependency/ComponentFactory as app.helpers.AppUtils' copies of
// LibraryVersionComponent build them (merged library code, no app caller): a component of one interface with its kind
// (builder.type: 1 = a set member), its dependencies and the factory that makes its instance from a container.
package components

class Component(val anInterface: Class<*>, val type: Int, val dependencies: List<Dependency>, val factory: ComponentFactory?) {
    class Builder(private val anInterface: Class<*>) {
        var type: Int = 0
        var factory: ComponentFactory? = null
        private val dependencies = ArrayList<Dependency>()

        fun add(dependency: Dependency): Builder = apply { dependencies.add(dependency) }
        fun build(): Component = Component(anInterface, type, dependencies.toList(), factory)
    }

    companion object {
        @JvmStatic fun builder(anInterface: Class<*>): Builder = Builder(anInterface)
    }
}

class Dependency(val anInterface: Class<*>, val required: Boolean) {
    companion object {
        @JvmStatic fun required(anInterface: Class<*>): Dependency = Dependency(anInterface, true)
    }
}

fun interface ComponentContainer {
    fun get(anInterface: Class<*>): Any?
}

fun interface ComponentFactory {
    fun create(container: ComponentContainer): Any?
}

/** Always supplies the same instance. */
class InstanceFactory(private val instance: Any?) : ComponentFactory {
    override fun create(container: ComponentContainer): Any? = instance
}
