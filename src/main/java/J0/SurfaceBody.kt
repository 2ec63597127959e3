/*
 * Draws the body of AppHelpers.showSurface: invoke runs SurfaceBox in the given composer, which
 * builds one Box that sets the minimum size, shape, colour and click handling and then calls the
 * stored content inside it.
 */
package J0

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import M0.callComposable

/**
 * A clickable surface's body (AppHelpers.showSurface): a box of the surface's shape and colour, at
 * least the minimum touch size, that runs onClick when enabled and holds the content.
 */
class SurfaceBody(
    val modifier: Modifier,
    val shape: Shape,
    val color: Long,
    val absoluteElevation: Float,
    val tonalElevation: Float,
    val interactionSource: MutableInteractionSource?,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val content: Function2<*, *, *>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composer.callComposable { SurfaceBox() }
    }

    /**
     * color holds a packed Color as a Long and becomes a Color again through its ULong form; the
     * content is invoked with changed 0.
     */
    @Composable
    @Suppress("UNCHECKED_CAST")
    private fun SurfaceBox() {
        // The minimum interactive size wraps the rest. clip comes before background and clickable
        // so that the fill and the ripple stay inside the shape. propagateMinConstraints hands the
        // box's minimum size on to the content.
        Box(
            modifier
                .minimumInteractiveComponentSize()
                .clip(shape)
                .background(Color(color.toULong()), shape)
                .clickable(interactionSource, ripple(), enabled, onClick = onClick),
            propagateMinConstraints = true,
        ) {
            (content as Function2<Composer, Int, Any?>).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}
