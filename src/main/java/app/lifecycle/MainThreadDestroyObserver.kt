/*
 * Reacts only to ON_DESTROY, by posting a DispatchRunnable built from itself to a handler on the
 * main looper. That work therefore runs in a later main-thread message rather than inside the
 * lifecycle callback.
 */
package app.lifecycle

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import delegate.LifecycleProperty
import app.compose.DispatchRunnable

/**
 * Hands [property] over to the main thread once the observed lifecycle is destroyed.
 */
class MainThreadDestroyObserver(val property: LifecycleProperty) :
    LifecycleEventObserver {
    companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            mainHandler.post(DispatchRunnable(this, 1))
        }
    }
}
