/*
 * Observer attached to a lifecycle that acts only when ON_DESTROY arrives; every other event
 * returns without doing anything.
 */
package life.enerjoy.justfit.module.subscribe;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class SubscribeLoadingViewHolder$1 implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            throw null;
        }
    }

}
