/*
 * Lifecycle observer: once added to a LifecycleOwner, its onStateChanged is called for every
 * lifecycle event that owner dispatches.
 */
package life.enerjoy.ui.ext;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

final class LifecycleExtKt$observeAsState$1$observer$1 implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        throw null;
    }
}
