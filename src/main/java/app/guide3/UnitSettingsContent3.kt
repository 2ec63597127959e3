/*
 * Composable content for picking a unit system and entering a value. From top to bottom it shows a
 * scaled title, an imperial/metric toggle, and the value inputs filling the remaining height, with
 * a bottom button placed at the box's bottom centre. Sizes come from a BarStyle; when none is
 * given, one is computed from the enclosing scope, and its scale multiplies font sizes and gaps.
 * The class keeps no state of its own, and every change goes out through the callbacks.
 */
package app.guide3

import life.enerjoy.justfit.R
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.json.AppUtils
import app.units.BarStyle
import app.units.UnitValue
import units.UnitSystem
import app.helpers.AppUtils as UnitLabels
import app.guide2.UnitToggle
import app.guide2.BottomButton
import app.style.ColorPalette
import app.style.AppTextStyles

class UnitSettingsContent3(
    private val dimens: BarStyle?,
    private val showHint: Boolean,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val unitState: UnitValue,
    private val onUnitChange: (UnitSystem?) -> Unit,
    private val onValueChange: (String?) -> Unit,
    private val showToggle: Boolean,
    private val padding: Float
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        var computeCardPadding = dimens
        if (computeCardPadding === null) {
            computeCardPadding = AppUtils.computeCardPadding(scope)
        }
        val topPadding = computeCardPadding.topPadding
        val bottomPadding = computeCardPadding.bottomPadding
        val scale = computeCardPadding.scale
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            val hint = stringResource(R.string.unit_settings_hint)
            // For example, a scale of 0.8 gives 20.8sp text on 24sp lines.
            Text(
                hint,
                Modifier.padding(start = 32.dp, top = topPadding, end = 32.dp).fillMaxWidth(),
                color = ColorPalette.title,
                textAlign = TextAlign.Center,
                style = AppTextStyles.title.copy(fontSize = (26 * scale).sp, lineHeight = (30 * scale).sp)
            )
            // Any unit system other than Imperial shows the toggle in its metric position.
            val isImperial = unitState.unitSystem === UnitSystem.Imperial
            val imperialLabel = UnitLabels.getUnitLabel(UnitSystem.Imperial)
            val metricLabel = UnitLabels.getUnitLabel(UnitSystem.Metric)
            // The toggle reports a Boolean, which the lambda turns into Imperial for true and
            // Metric for false before calling onUnitChange.
            UnitToggle(
                Modifier.padding(top = (36 * scale).dp),
                isImperial,
                imperialLabel,
                metricLabel,
                false,
                { imperial: Boolean -> onUnitChange(if (imperial) UnitSystem.Imperial else UnitSystem.Metric) }
            )
            // weight(1f) lets the inputs take whatever height is left after the title, the toggle
            // and the spacer.
            ConstraintLayout(Modifier.fillMaxWidth().weight(1f)) {
                UnitValueInputs(scale, unitState, enabled, onValueChange, showToggle, padding)
            }
            // The spacer reserves 60dp plus the bottom padding, so the column's content ends above
            // the button that overlays it.
            Spacer(Modifier.height(60.dp + bottomPadding))
        }
        // The button is placed after the Column in the box scope, so it is drawn over the column
        // at the bottom centre. While showHint is true it shows loading and stays disabled,
        // whatever enabled says.
        BottomButton(
            with(scope) { Modifier.align(Alignment.BottomCenter) }
                .padding(start = 20.dp, end = 20.dp, bottom = bottomPadding),
            true,
            loading = showHint,
            enabled = enabled && !showHint,
            onClick = onClick
        )
    }
}
