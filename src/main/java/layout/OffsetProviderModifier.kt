/*
 * Gives its child an exact height taken from the offsets left after subtracting the current value
 * of ModifierHelpers.LocalConsumedOffsets, and redoes that subtraction whenever modifier locals
 * update.
 */
package layout

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import modifier.DelegatableNode
import modifier.ModifierLocalReadScope
import node.ModifierNode
import coil.request.ComposeRuntime
import androidx.compose.ui.unit.Constraints

class OffsetProviderModifier(
    offsets: OffsetSource
) : ModifierNode(), LayoutModifier, DelegatableNode {

    val offsets: OffsetProvider = offsets

    /**
     * Until the first locals update this holds the raw offsets, with nothing subtracted.
     */
    private val offsetsState = ComposeRuntime.mutableStateOf<OffsetProvider>(
        offsets
    )

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The height is the right value of the current offsets; zero gives an empty 0 by 0 layout,
        // and the child is never measured.
        val bottomPadding = offsetsState.value.calculateRightPadding(this)

        if (bottomPadding == 0) {
            return layout(0, 0) {

            }
        }
        // Height is pinned to that value, width bounds pass through, and the layout takes the
        // child's width.
        val placeable = measurable.measure(
            constraints.copy(
                minHeight = bottomPadding,
                maxHeight = bottomPadding
            )
        )

        return layout(placeable.width, bottomPadding) {
            placeable.place(0, 0)
        }
    }

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) = with(scope) {
        val contentOffsets = current(ModifierHelpers.LocalConsumedOffsets)
        offsetsState.value = InsetsDifference(offsets, contentOffsets)
    }

    /**
     * The shared heightCalculation value is the same for every node, so nodes that equals treats
     * as equal still hash alike.
     */
    override fun hashCode(): Int {
        var result = offsets.hashCode()
        result = result * 31 + ModifierHelpers.heightCalculation.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OffsetProviderModifier) return false

        return offsets == other.offsets

    }
}
