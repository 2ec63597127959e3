/*
 * Maps a Compose pointer icon onto a view. A SystemPointerIcon uses its own icon type, and any
 * other spec falls back to the default system icon.
 */
package ui

import android.view.PointerIcon
import android.view.View
import pointer.SystemPointerIcon

internal object PointerIconUpdater {
    fun updatePointerIcon(view: View, spec: androidx.compose.ui.input.pointer.PointerIcon) {
        val context = view.context
        val pointerIcon = if (spec is SystemPointerIcon) {
            PointerIcon.getSystemIcon(context, spec.iconType)
        } else {
            PointerIcon.getSystemIcon(context, PointerIcon.TYPE_DEFAULT)
        }

        // The icon is assigned only when it differs from the view's current one.
        if (view.pointerIcon != pointerIcon) {
            view.pointerIcon = pointerIcon
        }
    }
}
