/*
 * Adapts a fragment provider into a ViewModelStoreOwner provider. It returns whatever fragment the
 * wrapped provider yields, which works because Fragment implements ViewModelStoreOwner.
 */
package life.enerjoy.justfit.module.workout.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0<Fragment> $ownerProducer;

    public OwnerProvider(FragmentProvider $ownerProducer) {
        super(0);
        this.$ownerProducer = $ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return this.$ownerProducer.invoke();
    }
}
