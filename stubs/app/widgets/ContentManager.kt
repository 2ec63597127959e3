// Stand-ins for Compose foundation's text field magnifier internals (TextFieldSelectionManager as the magnifier sees it,
// the platform magnifier lambda and animatedSelectionMagnifier's composed body), as app.actions.SwitchLambda kind 3
// (textFieldMagnifier's composed body in compiled form) builds them.
package app.widgets

import androidx.compose.foundation.magnifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

/** A text field's selection as its magnifier reads it: where a handle is being dragged (Unspecified: no drag). */
class ContentManager {
    var magnifierCenter: Offset = Offset.Unspecified
}

/** The platform magnifier (kind 0): Modifier.magnifier at the given center, its size kept in [size] in pixels. */
class SizeUpdater(private val density: Density, private val size: MutableState<*>, private val kind: Int) : (Function0<*>) -> Modifier {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(center: Function0<*>): Modifier = Modifier.magnifier(
        sourceCenter = { center() as Offset },
        onSizeChanged = { dp ->
            (size as MutableState<IntSize>).value = with(density) { IntSize(dp.width.roundToPx(), dp.height.roundToPx()) }
        },
    )
}

/** The magnifier's composed body (kind 0): the platform magnifier at the center's current value. */
class ModifierFactory(private val kind: Int, private val center: Function0<*>, private val magnifier: Function1<*, *>) :
    Function3<Modifier, Composer, Int, Modifier> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.then((magnifier as (Function0<*>) -> Modifier).invoke(center))
}
