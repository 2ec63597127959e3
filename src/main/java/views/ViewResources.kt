package views

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** The colour of resource id in this view's theme. */
fun View.colorOf(id: Int): Int = ContextCompat.getColor(context, id)

/** The width of the screen that shows this view, in pixels. */
val View.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

/** The string of resource id in this fragment's locale. */
fun Fragment.stringOf(id: Int): String = app.ui2.StringResources.text(requireContext(), id)
