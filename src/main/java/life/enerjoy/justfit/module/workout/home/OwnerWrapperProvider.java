/*
 * Adapts a fragment provider into a ViewModelStoreOwner provider. It returns the fragment yielded
 * by the wrapped provider, which is a valid owner because Fragment implements ViewModelStoreOwner.
 */
package life.enerjoy.justfit.module.workout.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerWrapperProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0<Fragment> $fragmentProvider;

    public OwnerWrapperProvider(FragmentOwnerProvider $fragmentProvider) {
        super(0);
        this.$fragmentProvider = $fragmentProvider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return this.$fragmentProvider.invoke();
    }
}
