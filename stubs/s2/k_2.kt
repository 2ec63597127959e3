// Library name: androidx.core's ResourcesCompat under a short name: a = getFont(context, id).
package s2

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object k_2 {
    @JvmStatic fun a(context: Context, id: Int): Typeface? = ResourcesCompat.getFont(context, id)
}
