package ext

import android.view.View
import androidx.core.content.ContextCompat

/** The colour of a resource id in this view's context. */
fun View.getViewColor(id: Int): Int = ContextCompat.getColor(context, id)

/** A dimension resource in whole pixels, as Resources.getDimensionPixelSize gives it. */
fun View.getViewDimensionPixelSize(id: Int): Int = resources.getDimensionPixelSize(id)
