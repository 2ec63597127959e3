/*
 * Returns the fragment's default ViewModelProvider.Factory on each invocation;
 * AutologinConfirmDialog passes it to ViewModelLazy as the factory producer, read when the view
 * model is first created.
 */
package life.enerjoy.justfit.feature.autologin;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
