package app.animation3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.animation.core.AnimationVector1D
import app.workout.BodyPart
import kotlin.coroutines.Continuation

/*
 * The body figure (StrokeDrawerKt) in the forms its compiled code calls: the same figure parts as the guide's curve
 * (GuideCurveKt), joined to the classes of the same shapes.
 */

/** An animatable's value under its short getter name (any vector type). */
fun Animatable<Float, *>.e(): Float = value

/** clipRect(left, top, right, bottom, clipOp) in compiled form: op 0 = Difference, else Intersect. */
fun DrawTransform.p(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) =
    clipRect(left, top, right, bottom, if (clipOp == 0) ClipOp.Difference else ClipOp.Intersect)

/** The figure's effect: LevelUpdater's five body-part jobs (its constructor of the same shape; the spec is a tween). */
@Suppress("UNCHECKED_CAST")
fun BodyPartsEffect(
    parts: Set<BodyPart>, first: Animatable<Float, *>, spec: AnimationSpec<Float>, second: Animatable<Float, *>,
    third: Animatable<Float, *>, fourth: Animatable<Float, *>, fifth: Animatable<Float, *>, completion: Continuation<*>?, variant: Int,
) = LevelUpdater(parts, first, spec as TweenSpec<*>, second, third, fourth, fifth, completion as Continuation<Any?>?, variant)

/** The figure's canvas: WavePainter (the same (values, stroke width, kind) shape). */
fun FigureDrawer(
    first: Animatable<Float, *>, strokeWidth: Float, second: Animatable<Float, *>, third: Animatable<Float, *>,
    fourth: Animatable<Float, *>, fifth: Animatable<Float, *>, kind: Int,
) = WavePainter(
    first as Animatable<Float, AnimationVector1D>, strokeWidth, second as Animatable<Float, AnimationVector1D>, third as Animatable<Float, AnimationVector1D>, fourth as Animatable<Float, AnimationVector1D>,
    fifth as Animatable<Float, AnimationVector1D>, kind,
)

/** The figure's restart: ActionCall (the same (modifier, parts, changed, variant) shape; variant 0 draws BodyPartsComponents' panel). */
fun BodyFigureRestart(modifier: Modifier, parts: Set<BodyPart>, changed: Int, variant: Int) = ActionCall(modifier, parts, changed, variant)
