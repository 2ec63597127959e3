package views

import android.view.View
import androidx.core.view.OneShotPreDrawListener

/**
 * Runs action once, just before this view is next drawn.
 */
fun View.setup(action: Runnable) {
    OneShotPreDrawListener.add(this, action)
}
