package app.registry

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Library name: getFont = androidx.core's ResourcesCompat.getFont (a font resource as a Typeface), as fonts.FontLoader.load. */
object FontLoader {
    @JvmStatic
    fun getFont(context: Context, id: Int): Typeface? = ResourcesCompat.getFont(context, id)
}
