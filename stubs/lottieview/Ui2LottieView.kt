// Stand-ins for lottie-compose's LottieAnimation internals that app.app.beatmap.CursorUtil's merged copy names: its draw
// block (the composition scaled by the content scale, placed by the alignment, drawn by a LottieDrawable at the progress)
// and its size modifier (LottieAnimationSizeElement, internal: the composition's size within the constraints).
package lottieview

import android.graphics.Matrix
import android.graphics.Rect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import kotlin.math.roundToInt

class AnimationDrawer(
    val bounds: Rect,
    val contentScale: ContentScale?,
    val alignment: Alignment?,
    val matrix: Matrix,
    val drawable: LottieDrawable,
    val enableMergePaths: Boolean,
    val safeMode: Boolean,
    val renderMode: RenderMode?,
    val asyncUpdates: AsyncUpdates?,
    val composition: LottieComposition,
    val fontMap: Map<*, *>?,
    val outlineMasksAndMattes: Boolean,
    val applyOpacityToLayers: Boolean,
    val maintainOriginalImageBounds: Boolean,
    val clipToCompositionBounds: Boolean,
    val clipTextToBoundingBox: Boolean,
    val progress: Function0<*>,
    val fontState: MutableState<Any?>,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        scope.drawIntoCanvas { canvas ->
            val compositionSize = Size(bounds.width().toFloat(), bounds.height().toFloat())
            val scale = (contentScale ?: ContentScale.Fit).computeScaleFactor(compositionSize, scope.size)
            val scaled = IntSize((compositionSize.width * scale.scaleX).roundToInt(), (compositionSize.height * scale.scaleY).roundToInt())
            val offset = (alignment ?: Alignment.Center).align(scaled, IntSize(scope.size.width.roundToInt(), scope.size.height.roundToInt()), scope.layoutDirection)
            matrix.reset()
            matrix.preTranslate(offset.x.toFloat(), offset.y.toFloat())
            matrix.preScale(scale.scaleX, scale.scaleY)
            drawable.enableMergePathsForKitKatAndAbove(enableMergePaths)
            drawable.setSafeMode(safeMode)
            drawable.setRenderMode(renderMode ?: RenderMode.AUTOMATIC)
            drawable.setAsyncUpdates(asyncUpdates ?: AsyncUpdates.AUTOMATIC)
            drawable.setComposition(composition)
            // The fontMap field is never handed to the drawable in this stub, unlike
            // lottie-compose's LottieAnimation, which gives the drawable its font map with
            // setFontMap before drawing. Fonts named in that map are therefore not applied here.
            drawable.setOutlineMasksAndMattes(outlineMasksAndMattes)
            drawable.setApplyingOpacityToLayersEnabled(applyOpacityToLayers)
            drawable.setMaintainOriginalImageBounds(maintainOriginalImageBounds)
            drawable.setClipToCompositionBounds(clipToCompositionBounds)
            drawable.setClipTextToBoundingBox(clipTextToBoundingBox)
            drawable.setProgress((progress.invoke() as Number).toFloat())
            drawable.setBounds(0, 0, bounds.width(), bounds.height())
            drawable.draw(canvas.nativeCanvas, matrix)
        }
    }
}

/** The composition's size (pixels), fitted into the incoming constraints. */
fun LottieAnimationSizeElement(width: Int, height: Int): Modifier = Modifier.layout { measurable, constraints ->
    val size = constraints.constrain(IntSize(width, height))
    val placeable = measurable.measure(Constraints.fixed(size.width, size.height))
    layout(size.width, size.height) { placeable.place(IntOffset.Zero) }
}
