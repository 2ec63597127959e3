@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Library names: Compose foundation layout calls in compiled form under the names that layout's
// importers call: Spacer, Box with content, BoxWithConstraints, window-inset paddings, the root
// position of a layout, and the column measure policy as ColumnPolicies.
package layout

import M0.callComposable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

object LayoutHelpers {
    /** Spacer(modifier). */
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = composer.callComposable { Spacer(modifier) }

    /** Box(modifier, contentAlignment) { content } in compiled form: mask bit 1 leaves the alignment at TopStart. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun box(modifier: Modifier?, alignment: Alignment?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) =
        composer.callComposable {
            Box(modifier ?: Modifier, if (defaults and 2 != 0 || alignment == null) Alignment.TopStart else alignment) {
                (content as Function3<BoxScope, Composer, Int, Unit>).invoke(this, currentComposer, 0)
            }
        }

    /** BoxWithConstraints in compiled form (layout.Boxes). */
    @JvmStatic
    fun constraintsBox(modifier: Modifier?, alignment: Alignment?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) =
        Boxes.BoxWithConstraints(modifier, alignment, content, composer, changed, defaults)

    /** Padding of the system bars (a full screen's content). */
    @JvmStatic fun windowPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()
    @JvmStatic fun statusBarsPadding(modifier: Modifier): Modifier = modifier.statusBarsPadding()
    @JvmStatic fun navigationBarsPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
    /** The navigation bar's height as bottom padding (a spacer under a list). */
    @JvmStatic fun bottomPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    /** LayoutCoordinates.positionInRoot, packed. */
    @JvmStatic fun getRootPosition(coordinates: LayoutCoordinates): Long = coordinates.positionInRoot().packedValue
}

/** Column's measure policy under the name ColumnPolicies (columnPolicy as well). */
object ColumnPolicies {
    @JvmStatic fun columnMeasurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        Columns.columnMeasurePolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun measurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        Columns.columnMeasurePolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun columnPolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        Columns.columnMeasurePolicy(arrangement, alignment, composer, changed)
}
