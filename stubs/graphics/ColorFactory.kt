// Library name: Compose's Color(argb: Long) under the name ColorFactory.fromArgb, as compiled-form callers use it
// (LazyItemContent, RatingDialogUi): the packed value of the colour of that ARGB number.
package graphics

import androidx.compose.ui.graphics.Color

object ColorFactory {
    @JvmStatic
    fun fromArgb(argb: Long): Long = packed(Color(argb))
}
