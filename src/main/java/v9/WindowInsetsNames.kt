package v9

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Runs [block] with each window insets the view is handed (the module player page lays its bars out by them). */
fun View.doOnApplyWindowInsets(block: (WindowInsetsCompat) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        block(insets)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
