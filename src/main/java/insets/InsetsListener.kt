package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Hands each window insets dispatch on this view to [callback]; the insets are passed on unconsumed. */
fun View.setInsetsListener(callback: (WindowInsetsCompat) -> Any?) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        callback(insets)
        insets
    }
}
