/*
 * Supplies creation extras from a lazily resolved view-model store owner. It uses the owner's
 * default extras when the owner implements HasDefaultViewModelProviderFactory and they are not
 * null. Otherwise it returns CreationExtras.Empty.
 */
package life.enerjoy.justfit.module.workout.home;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Lazy $ownerProducer$delegate;

    public OwnerExtrasSupplier(Lazy $ownerProducer$delegate) {
        super(0);
        this.$ownerProducer$delegate = $ownerProducer$delegate;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$ownerProducer$delegate.getValue());
        HasDefaultViewModelProviderFactory factoryOwner =
                owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner == null) {
            extras = null;
        } else {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        // Both the non-factory owner case and a null extras result end here, so callers never
        // receive null.
        if (extras == null) {
            return CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
