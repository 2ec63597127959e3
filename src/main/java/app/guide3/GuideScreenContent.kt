/*
 * Lays out a guide screen inside a `ConstraintLayoutScope`. From top to bottom it shows a looping
 * fireworks animation, a praise animation ending at a guideline, a title, a tip and a bottom
 * button that calls `onNext`. Each composition clears the scope and recreates its refs and
 * guideline. The helpers hash code is sampled before that rebuild and compared afterwards. When
 * the two differ, `onHelpersChanged` runs as a `SideEffect`, once the composition is applied.
 */
package app.guide3

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.helpers.AssetLottie
import app.theme.AppTypography
import app.style.ColorPalette
import app.ui.button.FoundationButton
import life.enerjoy.justfit.R
import constraintscope.helpersHashCode

class GuideScreenContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val density: Float,
    private val titleStyle: AnnotatedString,
    private val bottomPadding: Float,
    private val enabled: Boolean,
    private val onNext: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writes the tracker state on every composition, before any layout work.
        contentTracker.value = Unit
        // The hash must be read before `reset()`, which clears the helpers; the later comparison
        // depends on this snapshot.
        val helpersHashCode = scope.helpersHashCode
        // Clearing the scope lets `createRefs()` and the guideline start from scratch on every
        // recomposition instead of piling up.
        scope.reset()
        with(scope) {

            //refs create
            val (pager, rainbow, title, tip, nextBtn) = createRefs()
            // The guideline sits at 32% of the layout height; the praise animation's bottom is
            // tied to it, so the title and tip follow below.
            val guideline1 = createGuidelineFromTop(0.32f)
            // Pinned to the parent top, full width and square; `Int.MAX_VALUE` iterations keep the
            // animation looping.
            AssetLottie(
                modifier = Modifier.constrainAs(pager) {
                    top.linkTo(parent.top)
                }.fillMaxWidth().aspectRatio(1f),
                remoteJson = "Jsons/Guide/GuideFireworks/data.json",
                imageFolder = "Jsons/Guide/GuideFireworks/images",
                iterations = Int.MAX_VALUE
            )
            AssetLottie(
                modifier = Modifier.constrainAs(rainbow) {
                    bottom.linkTo(guideline1)
                }.width(133.dp).aspectRatio(1f),
                remoteJson = "Jsons/Guide/GuidePraise/data.json",
                imageFolder = "Jsons/Guide/GuidePraise/images/",
                iterations = Int.MAX_VALUE
            )
            // The font is scaled by `density`: at 1.2 the size is 27 × 1.2 = 32.4 sp and the line
            // height 38 × 1.2 = 45.6 sp.
            Text(
                text = titleStyle,
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(rainbow.bottom)

                }.padding(horizontal = 20.dp),
                color = ColorPalette.actionTextBlack,
                textAlign = TextAlign.Center,
                style = AppTypography.title.copy(
                    fontSize = (27 * density).sp,
                    lineHeight = (38 * density).sp
                )
            )
            // Hangs below the title with 44 dp side padding and a 13 dp top gap, at a fixed 14 sp
            // size that ignores `density`.
            Text(
                text = stringResource(
                    R.string.guide_day_task_tip
                ),
                modifier = Modifier.constrainAs(tip) {
                    top.linkTo(title.bottom)
                }.padding(start = 44.dp, top = 13.dp, end = 44.dp),
                color = Color(0xFF7D828C),
                textAlign = TextAlign.Center,
                style = AppTypography.body.copy(
                    fontSize = 14.sp,
                    lineHeight = 17.sp
                )
            )
            // Anchored to the parent bottom; `bottomPadding` is treated as dp, so 24f becomes 24
            // dp of bottom padding.
            FoundationButton(
                modifier = Modifier.constrainAs(nextBtn) {
                    bottom.linkTo(parent.bottom)
                }
                    .padding(start = 20.dp, end = 20.dp, bottom = bottomPadding.dp),
                true,
                enabled = enabled,
                action = onNext
            )
        }
        // Helpers added or removed during this composition need another layout pass.
        if (scope.helpersHashCode != helpersHashCode) {
            // `SideEffect` runs only after this composition is successfully applied, so the
            // callback never fires for a discarded composition.
            SideEffect(onHelpersChanged)
        }
    }
}
