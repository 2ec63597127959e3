/*
 * Renders one lazy-list item for an onboarding detail page in one of two styles picked by variant.
 * Variant 0 shows the page's localized button text, which fades in and slides up; any other value
 * shows an action button that fades in and grows from 95% scale. Each style keeps its Animatables
 * across recompositions with remember and reads them only inside graphicsLayer. A one-time
 * LaunchedEffect then hands them to reveal. The shared expanded flag sets the starting values:
 * when it is already true the item starts fully shown and reveal returns without animating.
 */
package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.appContext
import app.help.HelpSections
import app.style.AppTextStyles
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig

class DetailItemBuilder(
    val detail: PathConfig.OnboardingControl.OnboardingDetailPage,
    val expanded: MutableState<Boolean>,
    val variant: Int,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (variant) {
            0 -> {
                // Alpha starts at 1 if the list is already expanded, otherwise at 0 so the text is
                // hidden until the reveal runs.
                val animatedAlpha = remember { Animatable(if (expanded.value) 1f else 0f) }
                val animatedOffset = remember {
                    // Converts 20 dp to pixels by hand. For example, density 3 gives a 60 px
                    // downward start offset, and 0 when already expanded.
                    Animatable(if (!expanded.value) appContext().resources.displayMetrics.density * 20f else 0f)
                }
                Text(
                    text = detail.localizeButtonText(),
                    modifier = Modifier
                        .graphicsLayer {
                            // Reading the Animatable values inside the graphicsLayer block means
                            // each animation frame only updates the layer instead of recomposing
                            // the Text.
                            alpha = animatedAlpha.value
                            translationY = animatedOffset.value
                        }
                        .padding(start = 24.dp, top = 9.dp, end = 24.dp),
                    color = Color.Black,
                    fontSize = 30.sp,
                    style = AppTextStyles.body,
                )
                // reveal receives the offset as its first Animatable and the alpha as its second.
                // With variant 0 it waits 2000 ms and then runs modes 4 and 5 on them in parallel.
                LaunchedEffect(Unit) {
                    reveal(0, expanded, animatedOffset, animatedAlpha)
                }
            }
            else -> {
                val animatedAlpha = remember { Animatable(if (expanded.value) 1f else 0f) }
                // Scale starts at 0.95 (5% smaller) unless already expanded.
                val animatedScale = remember { Animatable(if (!expanded.value) 0.95f else 1f) }
                HelpSections.actionButton(
                    modifier = Modifier.graphicsLayer {
                        alpha = animatedAlpha.value
                        scaleX = animatedScale.value
                        scaleY = animatedScale.value
                    },
                    // The page holds its texts itself (no content/description level) and its id is its on_pid.
                    key = detail.onPid + "_detailpage_detailpage_description_",
                    label = detail.cardDescription,
                    icon = detail.detailPageDescription,
                )
                // Variant 2 falls into reveal's last branch: a 2132 ms wait, then the scale is
                // driven by animateWithState with the expanded flag and the alpha by
                // animateSequence mode 8.
                LaunchedEffect(Unit) {
                    reveal(2, expanded, animatedScale, animatedAlpha)
                }
            }
        }
    }
}
