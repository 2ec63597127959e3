// Library names: Compose's DrawScope, and Offset under the name PackedOffset, as app.animation3.WavePainter builds its
// curve points from their packed 64 bits (Offset's own packed constructor, internal to ui-geometry: that file suppresses it).
package app.draw

import androidx.compose.ui.geometry.Offset

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope

typealias PackedOffset = Offset

