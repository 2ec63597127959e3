/*
 * Re-runs AppHelpers.showSurface on recomposition with the click handler, modifier, enabled state,
 * shape, packed colour and content colour, tonal elevation, interaction source and content
 * captured at its first call.
 */
package J0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.util8.AppHelpers

/** Restart of AppHelpers.showSurface: the surface again with the same arguments. */
class SurfaceRestart(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val shape: Shape,
    val color: Long,
    val contentColor: Long,
    val tonalElevation: Float,
    val interactionSource: MutableInteractionSource?,
    val content: ComposableLambda,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The saved changed is passed with its lowest bit set (changed or 1, so 2 becomes 3) in
        // place of the flags given to invoke.
        AppHelpers.showSurface(
            onClick, modifier, enabled, shape, color, contentColor, tonalElevation, interactionSource, content, composer,
            M0.b_2.C(changed or 1),
        )
    }
}
