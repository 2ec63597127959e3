/*
 * Acts as a one-argument function whose behaviour is picked by classId. Id 0 forwards an
 * accessibility event through the view's parent and returns that call's result. Any other id
 * treats the argument as a LayoutNode, observes its snapshot reads when it qualifies, and returns
 * Unit.
 */
package ui

import android.view.accessibility.AccessibilityEvent
import tasks.NodeTask

class ViewEventHandler(
    private val owner: AccessibilityDelegate,
    private val classId: Int,
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (classId) {
            0 -> {
                val accessibilityEvent = obj as AccessibilityEvent
                return owner.view.parent.requestSendAccessibilityEvent(owner.view, accessibilityEvent)
            }
            else -> {
                val layoutNode = obj as LayoutNode
                // Reads are observed only for a node listed in its own observerLayoutModifiers.
                if (layoutNode.observerLayoutModifiers.contains(layoutNode)) {
                    owner.view.snapshotObserver.observeReads(
                        layoutNode,
                        owner.observeCallback,
                        NodeTask(7, layoutNode, owner)
                    )
                }
                return Unit
            }
        }
    }
}
