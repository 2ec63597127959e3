package app.text

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.ceil

/**
 * The inputs a text's minimum size was measured with and that size (app.actions.SwitchLambda's last kind keeps one per
 * composition and measures again when an input changes; app.measure.MeasureLambda 12 lays out at least this size).
 */
class MinSizeState {
    var layoutDirection: LayoutDirection? = null
    var density: Density? = null
    var fontFamilyResolver: FontFamily.Resolver? = null
    var style: TextStyle? = null
    var typeface: Any? = null
    var minSize: IntSize = IntSize.Zero
}

/** The size of one line of sample text in [style]: the least room a text of that style takes. */
fun computeMinSize(style: TextStyle, density: Density, fontFamilyResolver: FontFamily.Resolver): IntSize {
    val paragraph = Paragraph(
        text = "HHHHHHHHHH",
        style = style,
        constraints = Constraints(),
        density = density,
        fontFamilyResolver = fontFamilyResolver,
        maxLines = 1,
    )
    return IntSize(ceil(paragraph.minIntrinsicWidth).toInt(), ceil(paragraph.height).toInt())
}
