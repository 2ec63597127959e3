/*
 * Lays out a value slider inside a ConstraintLayout scope: a large formatted value with its unit
 * label, a slider row and, when showSecondary is true, a progress indicator. A thin transparent
 * Box, constrained from a guideline at 45% of the width, is the shared anchor. The value sits
 * 15*scale dp above it, the slider row is placed from it, and the indicator sits 30*scale dp below
 * it. As in the BMI block, each pass resets the scope and calls onChanged only when
 * helpersHashCode differs from its value before the reset.
 */
package app.guide3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import M0.callComposable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.billing.SharedUtils
import app.common.ReferenceConstraints
import app.guide2.AnchorConstraints
import app.style.AppTextStyles
import app.style.ColorPalette
import app.ui.text.TextComponent
import app.units.UnitValue
import app.helpers.AppUtils
import kotlin.jvm.internal.Lambda
import constraintscope.helpersHashCode

class SliderItemContent(
    private val recomposeTrigger: MutableState<Unit>,
    private val constraintScope: ConstraintLayoutScope,
    private val onChanged: () -> Unit,
    private val scale: Float,
    private val item: UnitValue,
    private val enabled: Boolean,
    private val onValueChange: (UnitValue) -> Unit,
    private val showSecondary: Boolean,
    private val progress: Float
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // The body calls composables, so it runs as one with the given composer.
    override fun invoke(composer: Composer, changed: Int) = composer.callComposable { content(composer, changed) }

    @Composable
    private fun content(
        composer: Composer,
        changed: Int
    ) {
        // On a skipped pass nothing below runs, so the trigger write and the onChanged check
        // happen only when the body recomposes.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        recomposeTrigger.value = Unit
        val scope = constraintScope
        val count = scope.helpersHashCode
        scope.reset()
        val (ref1, ref2, ref3, ref4, ref5) = scope.createRefs()
        // The guideline sits at 45% of the parent width from its start edge and is handed to the
        // anchor Box's constraints.
        val guideline = scope.createGuidelineFromStart(0.45f)

        val modifier = with(scope) {
            Modifier.constrainAs(
                ref = ref1,
                constrainBlock = remember(ref3, scale) {
                    // Kind 1 centers the value on the parent and links its bottom 15*scale dp
                    // above the anchor's top, e.g. 12 dp at scale 0.8; the font is 50*scale sp, so
                    // 40 sp at that scale.
                    ChainSpacingConstraints(ref3, scale, 1)
                }
            )
        }
        TextComponent(
            text = AppUtils.formatValue(item),
            modifier = modifier,
            color = ColorPalette.colorBlack,
            style = AppTextStyles.labelStyle.copy(fontSize = (50 * scale).sp)
        )

        val modifier2 = with(scope) {
            Modifier.constrainAs(
                ref = ref2,
                constrainBlock = remember(ref1) { ReferenceConstraints(ref1, 17) }
            )
        }
        // The unit label keeps a fixed 14 sp, while the other sizes follow scale.
        TextComponent(
            text = AppUtils.getUnitLabel(item.unitSystem),
            modifier = modifier2,
            color = ColorPalette.colorBlack,
            style = AppTextStyles.labelStyle.copy(fontSize = 14.sp)
        )

        val modifier3 = with(scope) {
            Modifier.constrainAs(
                ref = ref4,
                constrainBlock = remember(ref3) { ReferenceConstraints(ref3, 18) }
            )
        }.fillMaxWidth(1f)
        // This value is used as the height of both the slider row and the anchor Box, so the
        // anchor spans the slider: 114 dp at scale 1, 91.2 dp at scale 0.8.
        val sliderWidth = (114 * scale)
        // The row receives item.value, item.unitSystem and onValueChange, so slider changes go to
        // the caller. It is called with the composer passed in directly.
        SharedUtils.sliderRow(
            modifier3.height(sliderWidth.dp),
            enabled,
            item.value,
            item.unitSystem,
            onValueChange,
            0,
            0,
            0,
            0,
            composer,
            0
        )

        val modifier4 = with(scope) {
            Modifier.constrainAs(
                ref = ref3,
                constrainBlock = remember(guideline) { AnchorConstraints(guideline, 5) }
            )
        }
        // The Box is emitted after the slider, yet ref1, ref4 and ref5 all depend on it.
        // ConstraintLayout places views by refs, so emission order does not change positions.
        Box(
            modifier = modifier4
                .width(2.dp)
                .height(sliderWidth.dp)
                .background(ColorPalette.colorTransparent)
        )

        // When showSecondary is false, ref5 is still created but gets no constraints and no
        // content.
        if (showSecondary) {
            val modifier5 = with(scope) {
                Modifier.constrainAs(
                    ref = ref5,
                    constrainBlock = remember(ref3, scale) {
                        // Kind 2 puts the indicator's top 30*scale dp below the anchor's bottom.
                        // The padding is applied after fillMaxWidth, so the content is inset 20 dp
                        // on each side.
                        ChainSpacingConstraints(ref3, scale, 2)
                    }
                )
            }
                .fillMaxWidth(1f)
                .padding(horizontal = 20.dp)
            SharedUtils.progressIndicator(progress, scale, 0, composer, modifier5)
        }

        // A change in the constraint helpers since the reset is reported to the caller here.
        if (scope.helpersHashCode != count) {
            onChanged()
        }
    }
}
