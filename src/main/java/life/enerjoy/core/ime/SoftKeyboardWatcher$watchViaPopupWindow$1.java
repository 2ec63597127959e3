/*
 * Lifecycle observer that ties a popup-based keyboard watcher to an owner's lifecycle. ON_CREATE
 * attaches the layout listener and schedules the popup work, ON_DESTROY undoes both and
 * unregisters the observer, and all other events are ignored.
 */
package life.enerjoy.core.ime;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.t0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import keyboard.KeyboardLayoutListener;
import keyboard.KeyboardPopupHost;

import s.m_2;

public final class SoftKeyboardWatcher$watchViaPopupWindow$1 implements LifecycleEventObserver {
    public final FrameLayout layout;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public final KeyboardPopupHost popupHost;
    public final PopupWindow popup;
    public final LifecycleOwner lifecycleOwner;

    public SoftKeyboardWatcher$watchViaPopupWindow$1(final FrameLayout layout, final KeyboardLayoutListener layoutListener,
                                                     final KeyboardPopupHost popupHost, final PopupWindow popup,
                                                     final t0_2 lifecycleOwner) {
        this.layout = layout;
        this.layoutListener = layoutListener;
        this.popupHost = popupHost;
        this.popup = popup;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            this.layout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            // post queues the m_2 task on the anchor view's handler, so it runs after this
            // callback rather than inside it.
            popupHost.anchorView.post(new m_2(popup, 27, popupHost));
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // removeObserver uses the owner given at construction, not the event source, and after
            // it no further events reach this observer.
            this.popup.dismiss();
            this.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
