package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object InsetsUtils {
    /** Hands the view's window insets to [onInsets] whenever they are applied to it. */
    fun setInsetsListenerIfNeed(view: View, onInsets: (WindowInsetsCompat) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            onInsets(insets)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
