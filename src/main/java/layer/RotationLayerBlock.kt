package layer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

/** The spinner icon's graphics layer (kind 8): turned by the rotation's current angle. */
class RotationLayerBlock(@JvmField val rotation: Animatable<Float, AnimationVector1D>, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {
        (scope as GraphicsLayerScope).rotationZ = rotation.value
    }
}
