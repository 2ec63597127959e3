package signin

import androidx.lifecycle.ViewModelStore
import life.enerjoy.ui.platform.ModuleRegistry

/** The sign-in pages' shared view models: the "AccountLogin" module's store (AccountLoginModuleProvider reads the same). */
object LoginViewModelStore {
    val viewModelStore: ViewModelStore
        get() = ModuleRegistry.get("AccountLogin").viewModelStore
}
