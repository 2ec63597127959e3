/*
 * Releases a holder's PAG animation view when the observed lifecycle is destroyed. On destroy it
 * stops playback, frees the view's cache and then clears the holder's reference. Every other
 * lifecycle event is ignored.
 */
package life.enerjoy.justfit.module.subscribe;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.libpag.PAGView;

import subscription.SubscribeGuideLoadingViewHolder;

public final class SubscribeGuideLoadingViewHolder$1 implements LifecycleEventObserver {
    public final SubscribeGuideLoadingViewHolder holder;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The field is read again and null-checked before each step, so a holder that never had a
        // view does nothing here, and so does a second destroy after the field is cleared.
        if (event == Lifecycle.Event.ON_DESTROY) {
            PAGView pagView = this.holder.pagView;
            if (pagView != null) {
                pagView.stop();
            }
            PAGView pagView2 = this.holder.pagView;
            if (pagView2 != null) {
                pagView2.freeCache();
            }
            this.holder.pagView = null;
        }
    }

    public SubscribeGuideLoadingViewHolder$1(SubscribeGuideLoadingViewHolder holder) {
        this.holder = holder;
    }
}
