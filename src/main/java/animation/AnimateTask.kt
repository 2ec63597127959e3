package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * An entrance animation started in a scope (account.login.CoroutineTaskRunner kind 27 launches kinds 2 and 3 together
 * 400 ms in): [animatable] runs to 1 (fully shown). Both kinds run the same way; nothing tells them apart.
 */
class AnimateTask(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(1f)
    }
}
