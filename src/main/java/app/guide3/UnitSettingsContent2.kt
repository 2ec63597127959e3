/*
 * Draws a settings screen inside a BoxWithConstraints. A column holds a title, an item carousel,
 * the label and description of the current ActivityLevel, a slider, and a row of two captions. A
 * ToggleButton is laid over the bottom of the box. The slider writes its position into sliderValue
 * and holds valueState true while the value is being dragged. The caller supplies unitSystemState,
 * which picks the label and description texts. Every scaled size multiplies a base dp or sp value
 * by the scale from screenMetrics.
 */
package app.guide3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import profile.ActivityLevel
import app.guide2.Slider
import app.guide2.ToggleButton
import app.json.AppUtils
import app.metrics.screenMetrics
import app.style.AppTextStyles
import app.style.ColorPalette

/**
 * Holds everything the screen renders. renderContent needs a BoxWithConstraintsScope receiver
 * because the overlaid button uses align.
 */
class UnitSettingsContent2(
    val enabled: Boolean,
    val onAction: () -> Unit,
    val modifier: Modifier,
    val sliderValue: MutableState<Float>,
    val items: List<Any>,
    val itemFormatter: Any,
    val unitSystemState: State<ActivityLevel>,
    val valueState: MutableState<Boolean>
) {
    @Composable
    fun BoxWithConstraintsScope.renderContent() {
        // Paddings and scale are read on each composition; e.g. with scale 0.9 the title font
        // becomes 26 * 0.9 = 23.4sp.
        val metrics = screenMetrics()
        val topPadding = metrics.topPadding
        val bottomPadding = metrics.bottomPadding
        val scale = metrics.scale

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(2131951998),
                modifier = Modifier
                    .padding(start = 30.dp, top = topPadding.dp, end = 30.dp)
                    .fillMaxWidth()
                    .heightIn(min = (80 * scale).dp),
                color = ColorPalette.PrimaryText,
                textAlign = TextAlign.Center,
                style = AppTextStyles.Title.copy(
                    fontSize = (26 * scale).sp,
                    lineHeight = (30 * scale).sp
                )
            )

            // weight(1f) gives the carousel whatever height the fixed-size siblings leave. The
            // caller's modifier is applied only to this box.
            BoxWithConstraints(modifier = modifier.fillMaxWidth().weight(1f)) {
                ItemCarousel(items, itemFormatter)
            }

            // Title of the selected level, chosen by its position in the enum
            val label = when (unitSystemState.value.ordinal) {
                // Ordinals 0 to 3 each map to one string; a later ordinal reaches the else branch
                // and throws during composition.
                0 -> AppUtils.getLocalizedString(2131951992)
                1 -> AppUtils.getLocalizedString(2131951993)
                2 -> AppUtils.getLocalizedString(2131951994)
                3 -> AppUtils.getLocalizedString(2131951995)
                else -> throw NoWhenBranchMatchedException()
            }

            Text(
                text = label,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 2.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = AppTextStyles.Title.copy(fontSize = (18 * scale).sp)
            )

            // Description of the selected level, chosen by its position in the enum
            val description = when (unitSystemState.value.ordinal) {
                // The description uses the same ordinal mapping as the label above, so the two
                // change together.
                0 -> AppUtils.getLocalizedString(2131951988)
                1 -> AppUtils.getLocalizedString(2131951989)
                2 -> AppUtils.getLocalizedString(2131951990)
                3 -> AppUtils.getLocalizedString(2131951991)
                else -> throw NoWhenBranchMatchedException()
            }

            // A fixed height keeps the slider and captions at the same position whatever the
            // length of the description.
            Text(
                text = description,
                modifier = Modifier
                    .padding(start = 60.dp, end = 60.dp, bottom = 4.dp)
                    .height((68 * scale).dp),
                color = Color(0xFF808080),
                textAlign = TextAlign.Center,
                style = AppTextStyles.Body.copy(
                    fontSize = (14 * scale).sp,
                    lineHeight = (20 * scale).sp
                )
            )

            // The callbacks are remembered without keys, so they keep the sliderValue and
            // valueState objects from the first composition. steps is the count of stops between
            // the ends: 5 items give 3 steps and 5 positions, while 0 or 1 item gives 0 steps.
            Slider(
                modifier = Modifier.padding(start = 42.dp, top = 4.dp, end = 42.dp, bottom = (10 * scale).dp),
                value = sliderValue.value,
                onValueChange = remember {
                    { newValue: Float ->
                        sliderValue.value = newValue
                        // Set on every change and cleared by onValueChangeFinished, so valueState
                        // reads true only while a drag is in progress.
                        valueState.value = true
                    }
                },
                enabled = enabled,
                // Intermediate stops between the first and the last item
                steps = if (items.size - 2 < 0) 0 else items.size - 2,
                onValueChangeFinished = remember {
                    { valueState.value = false }
                }
            )

            // SpaceBetween pushes the two captions to opposite ends of the row, below the slider.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 27.dp, end = 34.dp, bottom = (25 * scale).dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = stringResource(2131951997),
                    color = Color.White,
                    style = AppTextStyles.Body.copy(fontSize = 12.sp)
                )
                Text(
                    text = stringResource(2131951996),
                    color = Color.White,
                    style = AppTextStyles.Body.copy(fontSize = 12.sp)
                )
            }

            // Reserves room so the column content ends above the button that is overlaid at the
            // bottom of the box.
            Spacer(modifier = Modifier.height((60 + bottomPadding).dp))
        }

        // Drawn after the Column in the same box, so it sits on top. It always renders as enabled,
        // while clicks follow the enabled flag.
        ToggleButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 20.dp, end = 20.dp, bottom = bottomPadding.dp),
            enabled = true,
            clickEnabled = enabled,
            onClick = onAction
        )
    }
}
