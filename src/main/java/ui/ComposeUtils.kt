package ui

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Edge-to-edge helpers for screens that draw under the system bars. */
object ComposeUtils {
    /**
     * Hands each new system-bar insets of [view] to [onInsets] (MainFragment pads its tab bar by the
     * bottom one) and lets the insets go on to the children unchanged.
     */
    fun setupEdgeToEdge(view: View, onInsets: (Insets) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            onInsets(insets.getInsets(WindowInsetsCompat.Type.systemBars()))
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
