/*
 * Observer reacting to two lifecycle events: ON_CREATE leads to ModuleRegistry.Entry.register, and
 * ON_DESTROY leads to unregister on the current registry entry. Any other event passes through
 * with no effect.
 */
package life.enerjoy.ui.platform;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ModuleViewModelStoreOwnerKt$moduleViewModels$2 implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            ModuleRegistry.Entry entry = ModuleRegistry.current;
            ModuleRegistry.Entry.register(null);
            throw null;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            ModuleRegistry.current.unregister(null);
            throw null;
        }
    }
}
