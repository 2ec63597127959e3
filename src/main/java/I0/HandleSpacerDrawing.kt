/*
 * Builds SharedUtils.HandleSpacer's drawing as a composed modifier: the library's selection-handle
 * drawing, shown while iconVisible() returns true, with isLeft choosing its form.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package I0

import androidx.compose.foundation.text.selection.drawSelectionHandle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** SharedUtils.HandleSpacer's composed drawing: the library's selection handle drawn while iconVisible() holds. */
class HandleSpacerDrawing(val iconVisible: () -> Boolean, val isLeft: Boolean) : Function3<Modifier, Composer, Int, Modifier> {
    /**
     * The drawing is appended to the incoming modifier, so whatever the caller chained first stays
     * ahead of it.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.drawSelectionHandle(iconVisible, isLeft)
}
