// Library name: foundation's BorderStroke (b: its brush), as DrawingFunction
// variant 0 draws a bottom line with it (`import l0.b`).
package l0

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Brush

val BorderStroke.b: Brush get() = brush
