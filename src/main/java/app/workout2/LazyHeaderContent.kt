/*
 * Supplies two pieces of lazy header content driven by one shared MutableState, and variant picks
 * which. Variant 0 reads the state as a Dp and composes a spacer sized from it. Every other
 * variant reads the state as a number and draws a "loading" vector image whose alpha is that
 * number. The Composer arrives in p2 and the change flags in p3, and p1 is not used.
 */
package app.workout2

import coil.request.skipToEnd
import coil.request.shouldCompose
import graphics.TintFilter as ColorFilterLambda
import graphics.defaultColor
import app.helpers.AppUtils
import functions.ContentSlot
import app.ui.helpers.UiHelpers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import layout.ModifierHelpers
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color

class LazyHeaderContent(
    val heightState: MutableState<*>,
    val variant: Int,
) : ContentSlot {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        when (variant) {
            0 -> {
                val changed = p3 as Int
                // Compose the spacer only when needed, otherwise skip its group
                if (composer.shouldCompose(changed and 1, (changed and 0x11) != 16)) {
                    // Adds 104 to the height's raw float, so a height of 56 gives 160; the state
                    // must hold a Dp here or the cast throws.
                    val padding = (heightState.value as Dp).value + 104
                    ModifierHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.d(Modifier, padding))
                } else {
                    composer.skipToEnd()
                }
            }

            else -> {
                // Unlike variant 0, this branch draws without checking the change flags and never
                // reads p3.
                val painter = UiHelpers.loadVectorPainter(2131230839, 6, composer)
                val alphaModifier = AppUtils.withAlpha(
                    androidx.compose.foundation.layout.d_2.l(Modifier, 30f),
                    (heightState.value as Number).toFloat()
                )
                val contentDescription = "loading"
                val tint = Color.defaultColor
                UiHelpers.Image(
                    painter,
                    contentDescription,
                    alphaModifier,
                    null,
                    null,
                    0.0f,
                    ColorFilterLambda(5, tint),
                    composer,
                    1572912,
                    56
                )
            }
        }
        return Unit
    }
}
