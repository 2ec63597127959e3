// Library name: a DrawContext's size packed (width's float bits high, height's low), as drawing.size() packs a DrawScope's.
package drawing

import androidx.compose.ui.graphics.drawscope.DrawContext

fun DrawContext.size(): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)
