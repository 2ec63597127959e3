// Library names: Compose's Color(argb) and Color(red, green, blue) as packed Longs under the file-class name ColorKt
// (app.ui.selection.ContentRenderer's text colours).
package graphics

import androidx.compose.ui.graphics.Color

object ColorKt {
    @JvmStatic fun colorOf(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun rgb(red: Int, green: Int, blue: Int): Long = Color(red, green, blue).value.toLong()
}
