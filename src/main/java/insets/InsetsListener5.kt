package insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Hands each window insets dispatch on this view to [callback] broken down: the view, its system-bar insets, the
 * navigation-bar and keyboard insets, and the whole insets (DebugTestFragment reads only the system bars'
 * bottom); the insets are passed on unconsumed.
 */
fun View.setInsetsListener(callback: (View, Insets, Insets, Insets, WindowInsetsCompat) -> Any?) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        callback(
            view,
            insets.getInsets(WindowInsetsCompat.Type.systemBars()),
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()),
            insets.getInsets(WindowInsetsCompat.Type.ime()),
            insets,
        )
        insets
    }
}
