/*
 * Supplies the ViewModelStore of a lazily resolved owner. The Lazy is read on every call, so the
 * owner is resolved once and then reused.
 */
package life.enerjoy.justfit.module.workout.home;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Lazy $ownerProducer$delegate;

    public OwnerStoreSupplier(Lazy $ownerProducer$delegate) {
        super(0);
        this.$ownerProducer$delegate = $ownerProducer$delegate;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer$delegate.getValue()).getViewModelStore();
        return viewModelStore;
    }
}
