/*
 * Turns a DisposableEffectScope call into a SnapOffsetEffect built from the five captured values,
 * ignoring the scope itself.
 */
package app.guide2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.CoroutineScope

import M0.*

class DisposableEffectFactory(
    @JvmField val paragraphSource: MutableState<Any?>,
    @JvmField val textStyle: State<Any?>,
    @JvmField val fontSize: Float,
    @JvmField val anchor: CoroutineScope,
    @JvmField val density: ScrollableState,
    @JvmField val mode: Int,
) : Function1<DisposableEffectScope, SnapOffsetEffect> {
    override operator fun invoke(
        scope: DisposableEffectScope,
    ): SnapOffsetEffect = when (mode) {
        // Mode 0 passes 0 as the last argument and any other mode passes 1; each call builds a new
        // effect.
        0 -> SnapOffsetEffect(
            paragraphSource,
            textStyle,
            fontSize,
            anchor,
            density,
            0,
        )

        else -> SnapOffsetEffect(
            paragraphSource,
            textStyle,
            fontSize,
            anchor,
            density,
            1,
        )
    }
}
