/*
 * Lays out a unit-entry screen in a ConstraintLayout around a ValuePicker. unitState supplies the
 * shown value and unit system. Picker changes go out through onUnitChange, and the Imperial/Metric
 * toggle reports through onSystemChange. Gradient boxes fade the picker's top and bottom edges,
 * and a thin accent line marks its centre. The current value is drawn above the picker with a unit
 * suffix. A bottom button calls onInfoClick and shows a loading state while showHelper is true.
 */
package app.guide3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import units.UnitSystem
import app.beatmap.CursorUtil
import app.guide2.ToggleButton
import app.guide2.TwoOptionSelector
import app.guide2.UnitToggle
import app.picker.ValuePicker
import app.style.AppTextStyles
import app.style.ColorPalette
import app.units.UnitValue

/**
 * startWidth sets both the title's top margin and the picker's top offset. bottomMargin sets the
 * picker's bottom offset and the button's bottom padding.
 */
class UnitToggleContent(
    val startWidth: Float,
    val bottomMargin: Float,
    val isEnabled: Boolean,
    val unitState: UnitValue,
    val onUnitChange: (UnitSystem) -> Unit,
    val scale: Float,
    val onSystemChange: (UnitSystem) -> Unit,
    val showHelper: Boolean,
    val onInfoClick: () -> Unit
) {
    @Composable
    fun ConstraintLayoutScope.Content() {
        // One reference per constrained child, so each constrainAs call below has its own target.
        val (picker, topFade, bottomFade, indicator, title, button, valueText, unitText, unitSelector) = createRefs()

        // Rebuilt only when either offset changes. E.g. startWidth 40 and bottomMargin 20 stretch
        // the picker from 55dp below the top to 120dp above the bottom.
        val offsetX = remember(startWidth, bottomMargin) { SpreadConstraints(startWidth, bottomMargin) }

        val system = unitState.unitSystem

        ValuePicker(
            Modifier.constrainAs(picker, offsetX).fillMaxWidth(),
            isEnabled,
            unitState.value,
            system,
            onUnitChange,
            0,
            0,
            0,
            0
        )

        // Both fades share one height and colour. The top one runs from the opaque background to
        // transparent downward, and the bottom one the reverse, so picker rows blend out at the
        // edges.
        val fadeHeight = (110 * scale).dp
        val fadeColor = ColorPalette.Background

        Box(
            modifier = Modifier
                .constrainAs(topFade) { top.linkTo(picker.top) }
                .fillMaxWidth()
                .height(fadeHeight)
                .background(Brush.verticalGradient(listOf(fadeColor, fadeColor.copy(alpha = 0f))))
        )

        Box(
            modifier = Modifier
                .constrainAs(bottomFade) { bottom.linkTo(picker.bottom) }
                .fillMaxWidth()
                .height(fadeHeight)
                .background(Brush.verticalGradient(listOf(fadeColor.copy(alpha = 0f), fadeColor)))
        )

        // Centred on the picker in both axes, so the line crosses the picker's middle whatever
        // size SpreadConstraints gives it.
        Box(
            modifier = Modifier
                .constrainAs(indicator) { centerTo(picker) }
                .width((114 * scale).dp)
                .height(2.dp)
                .background(ColorPalette.Accent, RectangleShape)
        )

        // Uses the same startWidth offset as the picker, which itself starts 15dp lower plus that
        // offset.
        Text(
            text = stringResource(2131951933),
            modifier = Modifier
                .constrainAs(title) { top.linkTo(parent.top, startWidth.dp) }
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            color = ColorPalette.PrimaryText,
            textAlign = TextAlign.Center,
            style = AppTextStyles.Title.copy(
                fontSize = (26 * scale).sp,
                lineHeight = (30 * scale).sp
            )
        )

        // The toggle works on a boolean, where true means Imperial. onSelect maps that boolean
        // back to a UnitSystem.
        val imperial = system == UnitSystem.Imperial

        UnitToggle(
            modifier = Modifier.constrainAs(unitSelector) {
                top.linkTo(title.bottom, (20 * scale).dp)
                centerHorizontallyTo(parent)
            },
            selected = imperial,
            firstLabel = CursorUtil.label(UnitSystem.Imperial),
            secondLabel = CursorUtil.label(UnitSystem.Metric),
            compact = false,
            onSelect = { selected ->
                onSystemChange(if (selected) UnitSystem.Imperial else UnitSystem.Metric)
            }
        )

        // Anchored to the picker's top, so the number moves with the picker when the offsets
        // change.
        Text(
            text = CursorUtil.formatValue(unitState),
            modifier = Modifier.constrainAs(valueText) {
                bottom.linkTo(picker.top)
                centerHorizontallyTo(parent)
            },
            color = ColorPalette.PrimaryText,
            style = AppTextStyles.Display.copy(fontSize = 50.sp)
        )

        // The when covers the two UnitSystem values with no else branch. Only Metric adds a
        // centimetre suffix.
        val label = when (system) {
            UnitSystem.Imperial -> ""
            UnitSystem.Metric -> "cm"
        }

        // Aligning baselines and starting at the value's end keeps the small suffix on the same
        // text line, right after the large number.
        Text(
            text = label,
            modifier = Modifier.constrainAs(unitText) {
                baseline.linkTo(valueText.baseline)
                start.linkTo(valueText.end)
            },
            color = ColorPalette.PrimaryText,
            style = AppTextStyles.Display.copy(fontSize = 14.sp)
        )

        // Clicks are blocked while showHelper is true, even when isEnabled is true, so onInfoClick
        // cannot fire during loading.
        ToggleButton(
            modifier = Modifier
                .constrainAs(button) { bottom.linkTo(parent.bottom) }
                .padding(start = 20.dp, end = 20.dp, bottom = bottomMargin.dp),
            enabled = true,
            loading = showHelper,
            clickEnabled = isEnabled && !showHelper,
            onClick = onInfoClick,
        )
    }
}
