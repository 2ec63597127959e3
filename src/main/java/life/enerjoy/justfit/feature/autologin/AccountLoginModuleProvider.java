/*
 * On each invocation, returns the ViewModelStore of the registry's "AccountLogin" module, which
 * AutologinConfirmDialog uses as the store producer for its ViewModelLazy.
 */
package life.enerjoy.justfit.feature.autologin;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import life.enerjoy.ui.platform.ModuleRegistry;

public final class AccountLoginModuleProvider extends Lambda implements Function0 {
    public AccountLoginModuleProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ModuleRegistry.Companion.get("AccountLogin").getViewModelStore();
    }
}
