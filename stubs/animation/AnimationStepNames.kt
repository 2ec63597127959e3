// Library names: animation-core's AnimationScope<Float, AnimationVector1D> (valueState = its value as a
// State, cancel = cancelAnimation) and AnimationVector1D as app.bridelix.animation.AnimationStepLambda's
// bounded scroll and fling steps use them (`import animation.valueState`, `animation.cancel`).
package animation

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State

val AnimationScope<Float, AnimationVector1D>.valueState: State<Float>
    get() = object : State<Float> {
        override val value: Float get() = this@valueState.value
    }

fun AnimationScope<Float, AnimationVector1D>.cancel() = cancelAnimation()
