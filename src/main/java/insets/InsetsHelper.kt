package insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** Hands the view's system-bar insets to [onInsets] whenever they are applied (the done page pads itself by them). */
object InsetsHelper {
    fun applyInsets(view: View, onInsets: (Insets) -> Unit) =
        InsetsUtils.setInsetsListenerIfNeed(view) { onInsets(it.getInsets(WindowInsetsCompat.Type.systemBars())) }
}
