/*
 * Re-runs SharedUtils.SelectionHandle with every captured argument, so a recomposed handle keeps
 * its offset provider, start or end role, text direction, crossed state, minimum touch-target
 * size, line height and modifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package I0

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.ResolvedTextDirection
import app.util11.SharedUtils

/** Restart of SharedUtils.SelectionHandle: the handle again with the same arguments. */
class SelectionHandleRestart(
    val offsetProvider: OffsetProvider, val isStartHandle: Boolean, val direction: ResolvedTextDirection,
    val handlesCrossed: Boolean, val minTouchTargetSize: Long, val lineHeight: Float, val modifier: Modifier, val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags passed to invoke are ignored in favour of the saved changed with 1 ORed in, so
        // 0 becomes 1; minTouchTargetSize is still passed on as its packed Long.
        SharedUtils.SelectionHandle(
            offsetProvider, isStartHandle, direction, handlesCrossed, minTouchTargetSize, lineHeight, modifier, composer,
            M0.b_2.C(changed or 1),
        )
    }
}
