/*
 * Picks the view-model factory for a lazily resolved owner. It prefers the owner's default factory
 * and falls back to the captured fragment's default factory.
 */
package life.enerjoy.justfit.module.workout.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_viewModels;
    public final Lazy $ownerProducer;

    public OwnerFactoryProvider(Fragment $receiver, Lazy $ownerProducer) {
        super(0);
        this.$this_viewModels = $receiver;
        this.$ownerProducer = $ownerProducer;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Reading the Lazy resolves the owner if it has not been resolved yet. In
        // WorkoutListFragment the same Lazy also feeds OwnerStoreSupplier and OwnerExtrasSupplier,
        // so store, extras and factory come from one owner.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.$ownerProducer.getValue();
        HasDefaultViewModelProviderFactory factoryOwner;
        if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
        } else {
            factoryOwner = null;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // The fragment's factory is used both for an owner that does not implement
        // HasDefaultViewModelProviderFactory and for one whose default factory is null.
        if (factoryOwner == null
                || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
    }
}
