/*
 * Ties the module registry entry named "AccountLogin" to a lifecycle. AccountLoginModuleProvider
 * looks up the same name to reach its ViewModelStore, so the two strings must stay identical. All
 * events other than ON_CREATE and ON_DESTROY are ignored.
 */
package life.enerjoy.justfit.feature.autologin;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import life.enerjoy.ui.platform.ModuleRegistry;

// Attaches the module on create and detaches it on destroy.
public final class AccountLoginLifecycleObserver implements LifecycleEventObserver {
    public final String moduleName = "AccountLogin";

    @Override
    public final void onStateChanged(LifecycleOwner ownerObj, Lifecycle.Event event) {

        if (event == Lifecycle.Event.ON_CREATE) {
            ModuleRegistry.Companion.attach(this.moduleName);
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            ModuleRegistry.Companion.detach(this.moduleName);
        }
    }
}
