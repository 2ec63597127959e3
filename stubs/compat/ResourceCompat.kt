// Library name: androidx.core's ContextCompat colour lookups under the name compat.ResourceCompat (MainLambda kind 4
// tints the tab bar with them).
package compat

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

object ResourceCompat {
    @JvmStatic fun getColorStateList(context: Context, id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)

    @JvmStatic fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
