package app.view

import android.graphics.Rect
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import insets.setInsetsListener as onInsets
import app.util7.getMarginRect as marginRect

/** The view's layout margins as a Rect (app.util7's). */
fun View.getMarginRect(): Rect = marginRect()

/** Hands each insets dispatch's system bars insets (status, navigation and caption bars, overlays) to [listener]. */
fun View.setInsetsListener(listener: (Insets) -> Unit) =
    onInsets { insets -> listener(insets.getInsets(WindowInsetsCompat.Type.systemBars())) }
