// Library names: Compose foundation layout under the names that composefoundation's importers use (see layout/Names.kt).
package composefoundation

typealias Arrangements = layout.Arrangements

// app.boost.recipe.LazyItemContent2's names: the Box and Row measure policies and the empty Box, RowScope's weight, a
// Spacer through the given composer.
typealias BoxLayout = layout.Boxes
typealias RowLayout = layout.Rows
typealias RowWeight = layout.RowWeights

object Spacers {
    @JvmStatic fun spacer(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) = layout.DotsIndicator.Spacer(composer, modifier)
}
