package coroutines

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.activities2.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The tooltip's entrance (AppHelpers.showTooltip, kind 20), keyed on its view model: a tooltip not yet
 * shown animates in and is then marked shown, so that it starts in place when composed again.
 */
class TooltipEntranceEffect(
    val viewModel: SettingsViewModel,
    val animatable: Animatable<Float, AnimationVector1D>,
    completion: Continuation<*>?,
    val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        if (!viewModel.enabled) {
            animatable.animateTo(1f)
            viewModel.enabled = true
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
