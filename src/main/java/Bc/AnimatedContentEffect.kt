package Bc

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * AppHelpers.showAnimatedContent's effect, keyed on visible: showing fades the content in; hiding clears
 * the focus, hides the keyboard, fades the content out and then calls onFinished.
 */
class AnimatedContentEffect(
    val visible: Boolean,
    val focusManager: FocusManager,
    val keyboardController: SoftwareKeyboardController?,
    val animatable: Animatable<Float, AnimationVector1D>,
    val onFinished: () -> Unit,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        if (visible) {
            animatable.animateTo(1f)
        } else {
            focusManager.clearFocus()
            keyboardController?.hide()
            animatable.animateTo(0f)
            onFinished()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
