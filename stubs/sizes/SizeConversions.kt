// Stand-in for Coil's internal Dimension.toPx(scale): a pixel dimension is its pixels; an undefined one is unbounded
// (the largest Int when fitting, the smallest when filling).
package sizes

import coil.size.Dimension
import coil.size.Scale

object SizeConversions {
    @JvmStatic fun toPx(dimension: Dimension, scale: Scale): Int = when (dimension) {
        is Dimension.Pixels -> dimension.px
        else -> if (scale == Scale.FIT) Int.MAX_VALUE else Int.MIN_VALUE
    }
}
