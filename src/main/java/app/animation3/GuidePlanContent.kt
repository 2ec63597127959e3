/*
 * Lays out, inside a caller's ConstraintLayoutScope, an animated Lottie curve, three labels and
 * two value bubbles. Every composition resets the scope, rebuilds guidelines and refs, and reads
 * the animatables, so the caller only has to advance them. The first bubble is moved, scaled and
 * faded by these animatables, and the second is also rotated. The scope's helper hash code is
 * compared before and after the rebuild, and onHelpersChanged is scheduled only when it differs.
 */
package app.animation3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.style.AppTextStyles
import constraintscope.helpersHashCode
import app.ui.helpers.AssetLottie
import app.units.UnitValuePair
import app.ui.helpers.displayValue
import app.ui.helpers.formatValue
import app.ui.helpers.stepLabel
import app.ui.helpers.unitLabel

@Composable
fun GuidePlanContent(
    state: MutableState<Unit>,
    curve: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    progress: Animatable<Float, AnimationVector1D>,
    stepCount: Int,
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>,
    paddingX: Animatable<Float, AnimationVector1D>,
    paddingY: Animatable<Float, AnimationVector1D>,
    delayX: Animatable<Float, AnimationVector1D>,
    delayY: Animatable<Float, AnimationVector1D>,
    sizeX: Animatable<Float, AnimationVector1D>,
    sizeY: Animatable<Float, AnimationVector1D>,
    height: Animatable<Float, AnimationVector1D>,
    entry: UnitValuePair
) {
    state.value = Unit
    // Read before reset, because reset and the guideline calls below change the hash, and the
    // comparison at the end needs the prior value.
    val previousHelpersHashCode = curve.helpersHashCode
    // Clears the previous pass's refs and helpers so those below are recreated rather than added
    // on top.
    curve.reset()
    with(curve) {
        // Vertical guidelines at 9%, 50% and 92% of the width place the three labels; in a 400 px
        // wide layout they fall at 36, 200 and 368 px.
        val ref5 = createGuidelineFromStart(0.09f)
        val ref4 = createGuidelineFromStart(0.5f)
        val ref3 = createGuidelineFromStart(0.92f)
        val anchor7 = createGuidelineFromTop(0.8f)
        val ref8 = createGuidelineFromStart(0.08f)
        // anchor2 and anchor4 share the 42% fraction, so both bubbles start at the same top, and
        // their vertical difference comes only from offsetY and delayY.
        val anchor2 = createGuidelineFromTop(0.42f)
        val ref7 = createGuidelineFromStart(0.91f)
        val anchor4 = createGuidelineFromTop(0.42f)
        val (anchor8, anchor5, anchor6, anchor9, anchor3, anchor1) = createRefs()

        // Progress is passed as a lambda, so its value is read where the lambda is invoked rather
        // than during this composition.
        AssetLottie(
            Modifier.constrainAs(anchor8) { top.linkTo(parent.top) }.fillMaxWidth(),
            "Jsons/Guide/Plan/guide_curve_keep.json",
            "Jsons/Guide/Plan/GuideCurveKeep/",
            null,
            { progress.value }
        )

        Text(
            stringResource(2131951890),
            Modifier.constrainAs(anchor9) {
                top.linkTo(anchor7)
                start.linkTo(ref5)
            },
            color = Color(0xFF2F323A).copy(alpha = 0.4f),
            style = AppTextStyles.label.copy(fontSize = 14.sp)
        )

        // The middle and end labels come from stepLabel with 0.5 and 1.0 passed alongside
        // stepCount.
        Text(
            stepLabel(stepCount, 0.5f),
            Modifier.constrainAs(anchor3) {
                top.linkTo(anchor7)
                start.linkTo(ref4)
            },
            color = Color(0xFF2F323A).copy(alpha = 0.4f),
            style = AppTextStyles.label.copy(fontSize = 14.sp)
        )

        Text(
            stepLabel(stepCount, 1.0f),
            Modifier.constrainAs(anchor1) {
                top.linkTo(anchor7)
                start.linkTo(ref3)
            },
            color = Color(0xFF2F323A).copy(alpha = 0.4f),
            style = AppTextStyles.label.copy(fontSize = 14.sp)
        )

        // Offset shifts the bubble in dp from its anchor. Scale and alpha then act only on what is
        // drawn, and the fixed 83 by 64 dp size keeps its layout unchanged. For example, paddingX
        // 0.5 draws it at half size around its centre, and paddingY 0 hides it.
        Box(
            Modifier.constrainAs(anchor5) {
                top.linkTo(anchor2)
                start.linkTo(ref8)
            }
                .offset(offsetX.value.dp, offsetY.value.dp)
                .scale(paddingX.value)
                .alpha(paddingY.value)
                .size(83.dp, 64.dp)
        ) {
            Image(painterResource(2131231296), null, Modifier.fillMaxSize())
            // Baseline alignment lines up the 19 sp number with the 10 sp unit despite their size
            // difference.
            Row(Modifier.align(Alignment.Center)) {
                val unit = entry.unitSystem
                // Both bubbles pass 0f to displayValue, so they show the same formatted value of
                // entry.
                Text(
                    formatValue(displayValue(entry, 0f)),
                    Modifier.alignByBaseline(),
                    color = Color.White,
                    style = AppTextStyles.number.copy(fontSize = 19.sp)
                )
                Text(
                    " " + unitLabel(unit),
                    Modifier.alignByBaseline(),
                    color = Color.White,
                    style = AppTextStyles.unit.copy(fontSize = 10.sp)
                )
            }
        }

        // The second bubble hangs from the 91% guideline and adds rotation: sizeX is the angle in
        // degrees, sizeY the scale and height the alpha.
        Box(
            Modifier.constrainAs(anchor6) {
                top.linkTo(anchor4)
                start.linkTo(ref7)
            }
                .offset(delayX.value.dp, delayY.value.dp)
                .rotate(sizeX.value)
                .scale(sizeY.value)
                .alpha(height.value)
                .size(83.dp, 64.dp)
        ) {
            Image(painterResource(2131231295), null, Modifier.fillMaxSize())
            Row(Modifier.align(Alignment.Center)) {
                Text(
                    formatValue(displayValue(entry, 0f)),
                    Modifier.alignByBaseline(),
                    color = Color.White,
                    style = AppTextStyles.number.copy(fontSize = 19.sp)
                )
                Text(
                    " " + unitLabel(entry.unitSystem),
                    Modifier.alignByBaseline(),
                    color = Color.White,
                    style = AppTextStyles.unit.copy(fontSize = 10.sp)
                )
            }
        }
    }
    // Guidelines changed since the last pass: let the layout re-measure
    if (curve.helpersHashCode != previousHelpersHashCode) {
        // SideEffect runs after this composition is applied, so onHelpersChanged fires only then,
        // and only on passes where the hash differs.
        SideEffect(onHelpersChanged)
    }
}
