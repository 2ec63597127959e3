// Library names: foundation-layout's Arrangement, ColumnScope weight, PaddingValues and Spacer under the names that
// compiled-form code imports from app.layout (app.guide3.BoxContentBuilder); sizes in dp as Floats.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Arrangement: top = Arrangement.Top, spacedBy(space, alignment) = Arrangement.spacedBy(space.dp, alignment). */
object Arrangement {
    @JvmField val top: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
    @JvmStatic fun spacedBy(space: Float, alignment: Alignment.Vertical): androidx.compose.foundation.layout.Arrangement.Vertical =
        androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp, alignment)
}

/** The column scope (the library's ColumnScopeInstance), with its weight (fill = true) also as a function of a modifier. */
object ColumnScopeInstance : androidx.compose.foundation.layout.ColumnScope by androidx.compose.foundation.layout.ColumnScopeInstance {
    @JvmStatic fun weight(modifier: Modifier, weight: Float): Modifier = q0.x_2.a(modifier, weight)
}

/** PaddingValues(start, top, end, bottom) in dp. */
fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Spacer(modifier) in compiled form (spacer(composer, modifier)). */
typealias Spacers = layout.LayoutHelpers
