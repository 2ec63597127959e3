@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // foundation's own CursorHandleWidth / CursorHandleHeight
// Stands in for Compose foundation's private DefaultCursorHandle(modifier) (AndroidCursorHandle.android.kt), the text-field
// cursor handle's shape, as ui.compose.CursorLayerContent draws it in compiled form (render(modifier, composer, changed,
// defaults)): a handle of foundation's own cursor-handle size in the selection handle colour.
package ui.compose

import M0.callComposable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset

object CursorHandle {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun render(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) = composer.callComposable {
        val color = LocalTextSelectionColors.current.handleColor
        val width = androidx.compose.foundation.text.CursorHandleWidth
        val height = androidx.compose.foundation.text.CursorHandleHeight
        Spacer(
            (if (defaults and 1 != 0) Modifier else modifier ?: Modifier).size(width, height).drawBehind {
                // A round handle under the cursor, its tip at the top centre.
                drawCircle(color, radius = size.width / 2, center = Offset(size.width / 2, size.height - size.width / 2))
                drawRect(color, topLeft = Offset(size.width / 4, 0f), size = androidx.compose.ui.geometry.Size(size.width / 2, size.height / 2))
            }
        )
    }
}
