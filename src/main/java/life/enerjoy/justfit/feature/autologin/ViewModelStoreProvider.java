package life.enerjoy.justfit.feature.autologin;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Keeps the fragment and reads from it only when invoked, not at construction: the creation
 * extras that the dialog's ViewModelLazy hands the factory.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.getDefaultViewModelCreationExtras();
    }
}
