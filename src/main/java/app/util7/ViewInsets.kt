package app.util7

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import insets.setInsetsListener as onInsets

/** The view's layout margins (left, top, right, bottom) as a Rect; all 0 without margin layout params. */
fun View.getMarginRect(): Rect {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return Rect()
    return Rect(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
}

/** Hands each window insets dispatch on this view to [listener] (insets.setInsetsListener under util7's name). */
fun View.setInsetsListener(listener: (WindowInsetsCompat) -> Any?) = onInsets(listener)
