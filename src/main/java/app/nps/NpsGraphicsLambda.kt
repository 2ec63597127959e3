/*
 * Applies one shared Animatable to a Compose layer or drawing, with kind choosing the effect. Each
 * call reads progress.value afresh, so calls made during an animation use its latest value. Layer
 * kinds cast the target to GraphicsLayerScope and set translation, alpha, scale or rotation. Kinds
 * 1 and 2 cast it to DrawScope and draw two tinted quadrilaterals, shifted sideways by the value.
 * A target of the wrong type for the kind throws ClassCastException.
 */
package app.nps

import drawing.DefaultDrawOptions
import androidx.compose.ui.graphics.drawscope.DrawScope
import graphics.WHITE
import graphics.copyAlpha
import androidx.compose.ui.graphics.GraphicsLayerScope
import graphics.PathFactory
import graphics.setAlpha
import graphics.setRotation
import graphics.setScale
import graphics.setTranslationY
import drawing.drawPath
import drawing.size
import units.toPx
import app.workout.review.SelectorComponentsKt
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class NpsGraphicsLambda(private val progress: Animatable<Float, AnimationVector1D>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (kind) {
            0 -> {
                val layer = target as GraphicsLayerScope
                val scale = layer.density
                // The value is scaled by density, so it is treated as dp: 100 at density 2.75
                // moves the layer 275 px, while kind 6 applies the value unscaled.
                layer.setTranslationY((progress.value as Number).toFloat() * scale)
            }
            1 -> {
                val draw = target as DrawScope
                // White at alpha 0.276, shared by both shapes.
                val tint = Color.copyAlpha(0.276f, Color.WHITE)
                // Height is stored in the low 32 bits of the packed size
                val height = java.lang.Float.intBitsToFloat((draw.size() and 0xffffffffL).toInt())
                // Both shapes run from y = 0 down to 22 dp below the canvas height.
                val bottom = draw.toPx(22f) + height
                val path = PathFactory.create()
                // Offsets are converted from dp, but the progress value is added in pixels. At
                // progress 0 and density 2 the corners are (70,0), (122,0), (52,bottom) and
                // (0,bottom), a band leaning left as it goes down. A larger progress slides it
                // right.
                path.moveTo(draw.toPx(35f) + (progress.value as Number).toFloat(), 0.0f)
                path.lineTo(draw.toPx(61f) + (progress.value as Number).toFloat(), 0.0f)
                path.lineTo(draw.toPx(26f) + (progress.value as Number).toFloat(), bottom)
                path.lineTo((progress.value as Number).toFloat(), bottom)
                path.close()
                val fill = DefaultDrawOptions.INSTANCE
                draw.drawPath(path, tint, fill)
                val secondPath = PathFactory.create()
                // A second, narrower band with the same slope: at progress 0 and density 2 its top
                // spans 128 to 152 px and its bottom 58 to 82 px.
                secondPath.moveTo(draw.toPx(64f) + (progress.value as Number).toFloat(), 0.0f)
                secondPath.lineTo(draw.toPx(76f) + (progress.value as Number).toFloat(), 0.0f)
                secondPath.lineTo(draw.toPx(41f) + (progress.value as Number).toFloat(), bottom)
                secondPath.lineTo(draw.toPx(29f) + (progress.value as Number).toFloat(), bottom)
                secondPath.close()
                draw.drawPath(secondPath, tint, fill)
            }
            2 -> {
                val draw = target as DrawScope
                val tint = Color.copyAlpha(0.276f, Color.WHITE)
                val height = java.lang.Float.intBitsToFloat((draw.size() and 0xffffffffL).toInt())
                val bottom = draw.toPx(22f) + height
                val path = PathFactory.create()
                path.moveTo(draw.toPx(35f) + (progress.value as Number).toFloat(), 0.0f)
                path.lineTo(draw.toPx(61f) + (progress.value as Number).toFloat(), 0.0f)
                path.lineTo(draw.toPx(26f) + (progress.value as Number).toFloat(), bottom)
                path.lineTo((progress.value as Number).toFloat(), bottom)
                path.close()
                val fill = DefaultDrawOptions.INSTANCE
                draw.drawPath(path, tint, fill)
                val secondPath = PathFactory.create()
                secondPath.moveTo(draw.toPx(64f) + (progress.value as Number).toFloat(), 0.0f)
                secondPath.lineTo(draw.toPx(76f) + (progress.value as Number).toFloat(), 0.0f)
                secondPath.lineTo(draw.toPx(41f) + (progress.value as Number).toFloat(), bottom)
                secondPath.lineTo(draw.toPx(29f) + (progress.value as Number).toFloat(), bottom)
                secondPath.close()
                draw.drawPath(secondPath, tint, fill)
            }
            3 -> {
                val layer = target as GraphicsLayerScope
                // Kinds 3 and 5 both set alpha to the raw value, and kinds 7 and 8 both set
                // rotation.
                layer.setAlpha((progress.value as Number).toFloat())
            }
            4 -> {
                val layer = target as GraphicsLayerScope
                layer.setScale((progress.value as Number).toFloat())
            }
            5 -> {
                val layer = target as GraphicsLayerScope
                layer.setAlpha((progress.value as Number).toFloat())
            }
            6 -> {
                val layer = target as GraphicsLayerScope
                layer.setTranslationY((progress.value as Number).toFloat())
            }
            7 -> {
                val layer = target as GraphicsLayerScope
                layer.setRotation((progress.value as Number).toFloat())
            }
            8 -> {
                val layer = target as GraphicsLayerScope
                layer.setRotation((progress.value as Number).toFloat())
            }
            9 -> {
                val layer = target as GraphicsLayerScope
                // Alpha passes through SelectorComponentsKt.clamp with bounds 0.28 and 0.72.
                layer.setAlpha(SelectorComponentsKt.clamp((progress.value as Number).toFloat(), 0.28f, 0.72f))
            }
            10 -> {
                val layer = target as GraphicsLayerScope
                val floatValue = (progress.value as Number).toFloat()
                // Alpha falls with the cube of the value: 0 gives 1, 0.5 gives 0.875 and 1 gives
                // 0.
                layer.setAlpha(1 - floatValue * floatValue * floatValue)
            }
            else -> {
                // Any kind not listed above, negatives included, sets rotation.
                val layer = target as GraphicsLayerScope
                layer.setRotation((progress.value as Number).toFloat())
            }
        }
    }
}
