package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Library name: load = androidx.core's ResourcesCompat.getFont (a font resource as a Typeface). */
object FontLoader {
    @JvmStatic
    fun load(context: Context, id: Int): Typeface? = ResourcesCompat.getFont(context, id)
}
