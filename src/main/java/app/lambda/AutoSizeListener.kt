package app.lambda

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Shrinks the font size by [spacing] for every character past [shrinkThreshold],
 * never going below [minWidth]. Text longer than [maxChars] keeps the current size.
 */
class AutoSizeListener(
    private val maxChars: Int,
    private val onTextChanged: ((String) -> Unit)?,
    private val shrinkThreshold: Int,
    private val textStyle: TextStyle,
    private val spacing: TextUnit,
    private val minWidth: TextUnit,
    private val widthState: MutableState<TextUnit>
) : (String) -> Unit {

    /**
     * Example: fontSize 20sp, spacing 1sp, shrinkThreshold 5, 8 characters gives 20 - 1 * 3 =
     * 17sp, clamped up to minWidth. The callback runs whatever the length, even when the size is
     * left unchanged.
     */
    override fun invoke(text: String) {
        val fontSize = textStyle.fontSize
        if (text.length <= maxChars) {
            val newWidth = if (text.length > shrinkThreshold) {
                val initial = fontSize.value - (spacing.value * (text.length - shrinkThreshold))
                val min = minWidth.value
                val actual = if (initial < min) min else initial
                actual.sp
            } else {
                fontSize
            }
            widthState.value = newWidth
        }
        onTextChanged?.invoke(text)
    }
}
