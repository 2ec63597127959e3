package app.ui.helpers

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps [view]'s content inside the system bars (PlanTabFragment's tab): at each insets dispatch the view takes its
 * own padding plus the status and navigation bars' insets, then [onInsets] gets the insets.
 */
fun setSystemWindowInsets(view: View, onInsets: (WindowInsetsCompat) -> Unit) {
    val left = view.paddingLeft
    val top = view.paddingTop
    val right = view.paddingRight
    val bottom = view.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom)
        onInsets(insets)
        insets
    }
}
