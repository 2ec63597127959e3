// Library name: a ContentDrawScope's canvas draw scope (LayoutNodeDrawScope's field a), the scope that it draws through:
// its density and size (DrawingFunction variant 0).
package i1

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

val ContentDrawScope.a: DrawScope get() = this
