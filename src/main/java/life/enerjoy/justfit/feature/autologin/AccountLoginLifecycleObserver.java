package life.enerjoy.justfit.feature.autologin;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.u_2;

import life.enerjoy.ui.platform.ModuleRegistry;

// Attaches the module on create and detaches it on destroy.
public final class AccountLoginLifecycleObserver implements b0_2 {
    /**
     * Must equal the name read in AccountLoginModuleProvider, or the view model would be looked up
     * in a different module.
     */
    public final String moduleName = "AccountLogin";

    @Override
    public final void f(d0_2 ownerObj, u_2.a_2 event) {

        if (event == u_2.a_2.ON_CREATE) {
            ModuleRegistry.Companion.attach(this.moduleName);
        }
        if (event == u_2.a_2.ON_DESTROY) {
            ModuleRegistry.Companion.detach(this.moduleName);
        }
    }
}
