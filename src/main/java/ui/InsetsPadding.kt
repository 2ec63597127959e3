package ui

import android.view.View
import androidx.core.view.WindowInsetsCompat
import v9.doOnApplyWindowInsets

/** Runs [block] with each window insets [view] is handed (the module done page pads its bottom by the navigation bar). */
fun applyInsetsPadding(view: View, block: (WindowInsetsCompat) -> Unit) = view.doOnApplyWindowInsets(block)
