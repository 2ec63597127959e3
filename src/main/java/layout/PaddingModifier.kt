/*
 * Pads its child by the offsets left after subtracting ModifierHelpers.LocalConsumedOffsets, and
 * keeps a second state combining those consumed offsets with its own. measure reads only the first
 * state; onModifierLocalsUpdated rewrites both, and before it runs both hold the raw insets.
 */
package layout

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import modifier.DelegatableNode
import modifier.ModifierLocalReadScope
import observer.ObserverModifierNode
import coil.request.ComposeRuntime
import androidx.compose.ui.unit.Constraints
import unit.ConstraintsUtil

class PaddingModifier(
    val insets: OffsetProvider
) : LayoutModifier, DelegatableNode, ObserverModifierNode {

    private val paddingState = ComposeRuntime.mutableStateOf(
        insets
    )

    private val contentPaddingState = ComposeRuntime.mutableStateOf(insets)

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val padding = paddingState.value

        val bottom = padding.calculateBottomPadding(this, layoutDirection)
        val right = padding.calculateRightPadding(this)
        val paddingHorizontal = padding.calculateLeftPadding(this, layoutDirection) + bottom
        val paddingVertical = padding.calculateTopPadding(this) + right

        // Child constraints shrink by the two totals, and the final size adds them back but stays
        // inside the incoming constraints.
        val placeable = measurable.measure(
            ConstraintsUtil.offset(-paddingHorizontal, -paddingVertical, constraints)
        )

        return layout(
            ConstraintsUtil.constrainWidth(placeable.width + paddingHorizontal, constraints),
            ConstraintsUtil.constrainHeight(placeable.height + paddingVertical, constraints)
        ) {
            // The child is offset by the left value on x and the top value on y.
            placeable.place(
                padding.calculateLeftPadding(this@measure, this@measure.layoutDirection),
                padding.calculateTopPadding(this@measure)
            )
        }
    }

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) = with(scope) {
        val contentOffsets = current(ModifierHelpers.LocalConsumedOffsets)
        // InsetsDifference clamps each side at 0, so insets of 16 with 10 consumed leave 6, and 10
        // with 16 consumed leave 0.
        paddingState.value = InsetsDifference(insets, contentOffsets)
        // Here the consumed offsets come first and insets second, the reverse of the line above.
        contentPaddingState.value = CombinedPadding(contentOffsets, insets)
    }

    /**
     * Hash and equality use only insets, never the state values.
     */
    override fun hashCode(): Int {
        return insets.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaddingModifier) return false

        return other.insets == insets
    }
}
