/*
 * Draws a 112 dp wide, centred label that slides horizontally with an animation value. The shift
 * goes from the left edge of the `BoxWithConstraints` to the point where the label's right edge
 * meets the box's right edge. `progressState` supplies the fraction, and `textState` supplies the
 * text. Both `variant` branches compute the same offset and draw the same `Text`.
 */
package app.guide3

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ProgressValue
import app.text.toAnnotatedString
import app.theme.AppTypography

class BoxConstraintsContent(
    private val progressState: MutableState<Float>,
    private val textState: State<ProgressValue>,
    private val variant: Int,
) : ContentSlot {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // Reading `progressState.value` and `textState.value` during composition means any change
        // to either recomposes this content.
        when (variant) {
            0 -> {
                // `maxWidth` is in pixels, and dividing by the pixel size of 1 dp gives the width
                // in dp; for example, 1080 px at 3 px per dp gives 360 dp.
                val textScrollCompletedOffsetPx =
                    scope.constraints.maxWidth / with(LocalDensity.current) { 1.dp.toPx() }
                // With a 360 dp box, the travel range is 360 − 112 = 248 dp: progress 0 puts x at
                // 0, 0.5 at 124 dp and 1 at 248 dp. A box narrower than 112 dp makes the range
                // negative, so the label moves left instead.
                val textWidth = 112f
                // 文本偏移量 = 需要向左移动的总距离 * 当前动画值
                Text(
                    text = textState.value.toAnnotatedString(),
                    modifier = Modifier
                        // 计算动态偏移
                        .offset(
                            x = (progressState.value * (textScrollCompletedOffsetPx - textWidth)).dp,//动画的移动范围
                        ).width(textWidth.dp),
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = AppTypography.label.copy(fontSize = 18.sp),
                )
            }

            else -> {
                // Same derivation as the first branch: box width in pixels divided by pixels per
                // dp.
                val textScrollCompletedOffsetPx =
                    scope.constraints.maxWidth / with(LocalDensity.current) { 1.dp.toPx() }
                // The offset is not clamped here, so progress values outside 0..1 push the label
                // past either edge.
                val textWidth = 112f
                // 文本偏移量 = 需要向左移动的总距离 * 当前动画值
                Text(
                    text = textState.value.toAnnotatedString(),
                    modifier = Modifier
                        // 计算动态偏移
                        .offset(
                            x = (progressState.value * (textScrollCompletedOffsetPx - textWidth)).dp,//动画的移动范围
                        ).width(textWidth.dp),
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = AppTypography.label.copy(fontSize = 18.sp),
                )
            }
        }
    }
}
