package life.enerjoy.justfit.feature.autologin;

import bj.a_2;

import cj.l_2;

import life.enerjoy.ui.platform.ModuleRegistry;

/**
 * Supplies the view model store of the AccountLogin module, read at call time, not at
 * construction.
 */
public final class AccountLoginModuleProvider extends l_2 implements a_2 {
    public AccountLoginModuleProvider() {
        super(0);
    }

    @Override
    public final Object J() {
        // This name must match the one AccountLoginLifecycleObserver attaches and detaches.
        return ModuleRegistry.Companion.get("AccountLogin").getViewModelStore();
    }
}
