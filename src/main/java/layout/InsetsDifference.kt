/*
 * Subtracts one OffsetProvider from another side by side, never going below zero.
 */
package layout

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class InsetsDifference(
    val minuend: OffsetProvider,
    val subtrahend: OffsetProvider
) : OffsetProvider {

    /**
     * Each side is minuend minus subtrahend, clamped at 0: 24 minus 30 gives 0, 30 minus 24 gives
     * 6.
     */
    override fun calculateLeftPadding(density: Density, layoutDirection: LayoutDirection) = (minuend.calculateLeftPadding(density, layoutDirection)
        - subtrahend.calculateLeftPadding(density, layoutDirection))
        .let { if (it < 0) 0 else it }

    override fun calculateTopPadding(density: Density) = (minuend.calculateTopPadding(density) - subtrahend.calculateTopPadding(density))
        .let { if (it < 0) 0 else it }

    override fun calculateRightPadding(density: Density) = (minuend.calculateRightPadding(density) - subtrahend.calculateRightPadding(density))
        .let { if (it < 0) 0 else it }

    override fun calculateBottomPadding(density: Density, layoutDirection: LayoutDirection) = (minuend.calculateBottomPadding(density, layoutDirection)
        - subtrahend.calculateBottomPadding(density, layoutDirection))
        .let { if (it < 0) 0 else it }


    /**
     * Order matters: a difference equals only one with the same minuend and the same subtrahend,
     * so (a - b) differs from (b - a).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InsetsDifference) {
            return false
        }

        return other.minuend == minuend && other.subtrahend == subtrahend
    }

    override fun hashCode(): Int {
        var result = minuend.hashCode()
        result = result * 31 + subtrahend.hashCode()
        return result
    }

    /**
     * Prints both providers' own strings in the form (a - b).
     */
    override fun toString() = "($minuend - $subtrahend)"
}
