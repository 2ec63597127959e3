// Stand-in for Compose UI's internal PopupLayout state as app.review.DispatchFunction0 kind 1 reads it (whether the
// popup's position can be calculated): the parent's layout coordinates and the measured content size.
package popup

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class PopupLayoutState {
    var parentLayoutCoordinates: LayoutCoordinates? = null
    var popupContentSize: IntSize? = null

    companion object {
        @JvmStatic
        fun parentCoordinates(state: PopupLayoutState): LayoutCoordinates? = state.parentLayoutCoordinates
    }
}

/** LayoutCoordinates.isAttached in the call form that the compiled code uses. */
fun LayoutCoordinates.isAttached(): Boolean = isAttached
