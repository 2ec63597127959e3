/*
 * Draws a BMI result block inside a ConstraintLayout scope: a label, the BMI number and a message,
 * with text sizes multiplied by scale. The number's color and the message are both chosen from the
 * same thresholds: 18, 24 and 30. Each pass resets the scope and creates three refs. The label is
 * pinned to the top start, the number is placed from the label, and the message is placed from the
 * number. The pass then calls onChanged only if the scope's helpersHashCode has moved.
 */
package app.guide3

import life.enerjoy.justfit.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import M0.callComposable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.common.ReferenceConstraints
import app.style.AppTextStyles
import app.style.ColorPalette
import app.ui.text.TextComponent
import kotlin.jvm.internal.Lambda
import constraintscope.helpersHashCode

class BmiResultContent(
    private val recomposeTrigger: MutableState<Unit>,
    private val constraintScope: ConstraintLayoutScope,
    private val onChanged: () -> Unit,
    private val scale: Float,
    private val bmiValue: Float
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // The body calls composables, so it runs as one with the given composer.
    override fun invoke(composer: Composer, changed: Int) = composer.callComposable { content(composer, changed) }

    @Composable
    private fun content(
        composer: Composer,
        changed: Int
    ) {
        // When the low two bits of changed are 2 and the composer is skipping, the group ends
        // here, so the trigger write, the reset and the onChanged check all wait for a real
        // recomposition.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        recomposeTrigger.value = Unit
        val scope = constraintScope
        // This is read before reset and compared at the end of the pass, so onChanged fires only
        // when the constrainAs calls below change it.
        val count = scope.helpersHashCode
        scope.reset()
        val (labelRef, valueRef, messageRef) = scope.createRefs()

        // topStart links the label's start and top to the parent with no margin.
        val labelModifier = with(scope) {
            Modifier.constrainAs(
                ref = labelRef,
                constrainBlock = ConstraintAlignment.topStart
            )
        }
        // Font size scales linearly, e.g. 14 sp at scale 1 becomes 21 sp at scale 1.5.
        TextComponent(
            text = stringResource(id = R.string.bmi_measurement_label),
            modifier = labelModifier,
            color = ColorPalette.colorBlack,
            style = AppTextStyles.labelStyle.copy(fontSize = (14 * scale).sp)
        )

        val valueModifier = with(scope) {
            Modifier.constrainAs(
                ref = valueRef,
                constrainBlock = remember(labelRef) { ReferenceConstraints(labelRef, 16) }
            )
        }
        // The checks run in order, so each branch covers a half-open range: 17.9 takes the first,
        // and 24.0 fails the second check and takes the third. NaN fails every comparison and
        // lands in else.
        val valueColor = when {
            bmiValue < 18.0f -> Color(0xFF1F83CB)
            bmiValue < 24.0f -> Color(0xFF1EA75C)
            bmiValue < 30.0f -> Color(0xFFEF6000)
            else -> Color(0xFFFE4343)
        }
        // Float.toString applies no rounding and always shows a decimal part, so 22f prints as
        // 22.0 and 22.456f prints in full.
        TextComponent(
            text = bmiValue.toString(),
            modifier = valueModifier,
            color = valueColor,
            style = AppTextStyles.labelStyle.copy(fontSize = (30 * scale).sp)
        )

        // The two-argument constructor selects kind 0. The message starts 85*scale dp from the
        // parent's start (102 dp at scale 1.2), fills to the parent's end, and takes the number's
        // top and bottom as its own.
        val messageModifier = with(scope) {
            Modifier.constrainAs(
                ref = messageRef,
                constrainBlock = remember(scale, valueRef) { ChainSpacingConstraints(scale, valueRef) }
            )
        }
        // These are the same thresholds as valueColor, so the message and the number's color
        // always fall in the same band.
        val messageText = when {
            bmiValue < 18.0f -> stringResource(id = R.string.bmi_below_normal_message)
            bmiValue < 24.0f -> stringResource(id = R.string.bmi_normal_message)
            bmiValue < 30.0f -> stringResource(id = R.string.bmi_overweight_message)
            else -> stringResource(id = R.string.bmi_obesity_message)
        }
        TextComponent(
            text = messageText,
            modifier = messageModifier,
            color = Color(0xFF808082),
            style = AppTextStyles.captionStyle.copy(
                fontSize = (12 * scale).sp,
                lineHeight = (17 * scale).sp
            )
        )

        if (scope.helpersHashCode != count) {
            onChanged()
        }
    }
}
