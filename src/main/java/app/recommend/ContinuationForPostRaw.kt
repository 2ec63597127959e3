package app.recommend

import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * One animated group of BadgeSequenceCoroutine (kind 0 the first group, 1 the second): the first
 * two values rise to 1 and the third falls to 0 with the same spec, all three at once (the ends
 * that the badge's snap path sets). The enclosing coroutineScope returns when all three end.
 */
class ContinuationForPostRaw(
    private val first: Animatable<Float, AnimationVector1D>,
    private val spec: AnimationSpec<Float>,
    private val second: Animatable<Float, AnimationVector1D>,
    private val third: Animatable<Float, AnimationVector1D>,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { first.animateTo(1.0f, spec) }
        scope.launch { second.animateTo(1.0f, spec) }
        scope.launch { third.animateTo(0.0f, spec) }
    }
}
