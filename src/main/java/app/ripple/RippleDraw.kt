package app.ripple

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws the workout cards' shine (kind 2): a 76 px stripe of 30% white at the sweep's position, as tall as the canvas. */
class RippleDraw(@JvmField val progress: Animatable<Float, AnimationVector1D>, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {
        val draw = scope as DrawScope
        draw.drawRect(Color.White.copy(alpha = 0.3f), Offset(progress.value, 0f), Size(76f, draw.size.height))
    }
}
