// Stands in for Compose ui's AndroidComposeView and its accessibility delegate as app.ui.workout.DispatchingLambda uses
// them: HostView (a key event or a pointer event dispatched to the view), View; AccessibilityHelper (the
// virtual view ids, the current semantics nodes, the focused nodes' infos and bounds, the scroll events per id, subtree
// changes) and ScrollObservation (a scrolled node's ranges and their last values).
package platform

import accessibility.NodeInfoWrapper
import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.ScrollAxisRange
import semantics.BoundedSemanticsNode

open class HostView(context: Context) : View(context) {
    companion object {
        @JvmStatic
        fun onKeyEvent(view: HostView, event: KeyEvent): Boolean = view.dispatchKeyEvent(event)

        @JvmStatic
        fun onPointerEvent(event: MotionEvent, view: HostView): Boolean = view.dispatchTouchEvent(event)
    }
}

class AccessibilityHelper(val view: View) {
    var accessibilityFocusedViewId = Int.MIN_VALUE
    var inputFocusedViewId = Int.MIN_VALUE
    var accessibilityFocusedNodeInfo: NodeInfoWrapper? = null
    var inputFocusedNodeInfo: NodeInfoWrapper? = null
    val nodes = HashMap<Int, BoundedSemanticsNode>()
    val horizontalScrollEvents = HashMap<Int, ScrollAxisRange>()
    val verticalScrollEvents = HashMap<Int, ScrollAxisRange>()
    val changedSubtrees = ArrayList<Any>()

    /** The virtual view id of a semantics node id. */
    fun virtualViewIdFor(semanticsNodeId: Int): Int = semanticsNodeId

    fun currentNodes(): Map<Int, BoundedSemanticsNode> = nodes

    /** The node's bounds on the screen: its bounds offset by the view's place on the screen. */
    fun boundsInScreen(node: BoundedSemanticsNode): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(node.bounds).apply { offset(location[0], location[1]) }
    }

    fun notifySubtreeChanged(layoutNode: Any) {
        changedSubtrees.add(layoutNode)
    }
}

class ScrollObservation(
    val semanticsNodeId: Int,
    var horizontalRange: ScrollAxisRange?,
    var verticalRange: ScrollAxisRange?,
) {
    var oldX: Float? = null
    var oldY: Float? = null
}
