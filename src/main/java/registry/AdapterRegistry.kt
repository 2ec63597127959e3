package registry

import modules.ModuleAdapter

/** The SDK's adapters, in the order they were registered. */
object AdapterRegistry {
    val adapters: MutableList<ModuleAdapter> = ArrayList()
}
