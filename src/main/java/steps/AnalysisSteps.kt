package steps

import M0.callComposable
import analysis.AnalysisStep
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util3.planLoadingTitle

/**
 * One row of the plan analysis in compiled form (app.screens.ComposableLambda kind 2: four rows in turn, each started by
 * the previous one's [onFinished], which sets the next row's state): the step's title over its progress bar, which
 * fills once the row is [active] and then calls [onFinished]. [detail] is not drawn in this form (the kind hands null).
 */
@Suppress("UNUSED_PARAMETER")
fun AnalysisStepRow(
    modifier: Modifier?, step: AnalysisStep, active: Boolean, detail: Any?, onFinished: Function0<*>?, composer: Composer,
    changed: Int
) = composer.callComposable {
    val progress = remember { Animatable(0f) }
    LaunchedEffect(active) {
        if (active && progress.value < 1f) {
            progress.animateTo(1f, tween(STEP_MILLIS))
            onFinished?.invoke()
        }
    }
    Column((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp)) {
        Text(planLoadingTitle(step))
        LinearProgressIndicator(progress = progress.value, modifier = Modifier.fillMaxWidth().padding(top = 6.dp))
    }
}

/** How long one analysis row takes to fill (nothing gives the time). */
private const val STEP_MILLIS = 1500
