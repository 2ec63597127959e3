package life.enerjoy.ui.platform

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Named modules whose view models outlive one screen: a module's store lives while an owner has it
 * attached (AccountLoginLifecycleObserver attaches "AccountLogin" on create and detaches it on
 * destroy) and is cleared when the last owner detaches.
 */
class ModuleRegistry private constructor() : ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore = ViewModelStore()
    private var attached = 0

    companion object {
        private val modules = HashMap<String, ModuleRegistry>()

        fun attach(name: String) {
            synchronized(modules) { modules.getOrPut(name) { ModuleRegistry() }.attached++ }
        }

        fun detach(name: String) {
            val module = synchronized(modules) {
                val module = modules[name] ?: return
                module.attached--
                if (module.attached > 0) return
                modules.remove(name)
            }
            module?.viewModelStore?.clear()
        }

        /** The module of this name, made if none is attached. */
        fun get(name: String): ModuleRegistry = synchronized(modules) { modules.getOrPut(name) { ModuleRegistry() } }
    }
}
