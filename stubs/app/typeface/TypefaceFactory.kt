// Names TypefaceCompat's private implementation (sTypefaceCompatImpl) that app.tasks.TaskDispatcher kind 3 reads: hands on to TypefaceCompat.createFromFontInfo.
package app.typeface

import android.content.Context
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat

object TypefaceFactory {
    val impl = Impl

    object Impl {
        fun createFromFontInfo(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? =
            TypefaceCompat.createFromFontInfo(context, null, fonts, style)
    }
}
