package Zh

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.FontAssetDelegate

/**
 * A Lottie font delegate over the app's font resources: [fontMap] maps a font family to its styles'
 * font resource ids (WorkoutReadyFragment: "Red Hat Display" -> "Black"). A family or style that it
 * does not map is left to Lottie's own lookup (null).
 */
class LottieFontDelegate(val context: Context) : FontAssetDelegate() {
    val fontMap = HashMap<String, Map<String, Int>>()

    override fun fetchFont(fontFamily: String?, fontStyle: String?, fontName: String?): Typeface? {
        val resId = fontMap[fontFamily]?.get(fontStyle) ?: return null
        return ResourcesCompat.getFont(context, resId)
    }
}
