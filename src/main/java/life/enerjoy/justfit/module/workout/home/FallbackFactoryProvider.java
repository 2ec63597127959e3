/*
 * Picks the view-model factory for a lazily resolved owner. It uses the owner's own default
 * factory when the owner provides one and otherwise falls back to the captured fragment's default
 * factory.
 */
package life.enerjoy.justfit.module.workout.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FallbackFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_activityViewModels;
    public final Lazy $ownerProducer$delegate;

    public FallbackFactoryProvider(Fragment $receiver, Lazy $ownerProducer$delegate) {
        super(0);
        this.$this_activityViewModels = $receiver;
        this.$ownerProducer$delegate = $ownerProducer$delegate;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Reading the Lazy resolves the owner here if nothing has resolved it yet;
        // WorkoutListFragment passes the same Lazy to its store and extras providers, so all three
        // see one owner.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$ownerProducer$delegate.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        ViewModelProvider.Factory factory;
        // Two cases fall back to the fragment: an owner that does not implement
        // HasDefaultViewModelProviderFactory, and one whose default factory is null.
        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            factory = this.$this_activityViewModels.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}
