/*
 * Packs several unrelated zero-argument actions into one Function0, choosing the body by caseIndex
 * and casting receiver and arg0 to the types that body needs. Cases 0 and 2 pick a ViewModel
 * provider factory. Case 3 gathers modifier semantics into a configuration held in a shared Ref.
 * Case 4 runs one lookahead placement over a layout node's children. Case 7 reacts to a scroll
 * change for accessibility. The other cases forward to a listener, a host view, a view or an event
 * handler. A receiver or arg0 of the wrong type throws ClassCastException at the cast.
 */
package app.ui.workout

import accessibility.NodeInfoWrapper
import android.graphics.Rect
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import chain.ModifierChain
import collection.NodeVector
import collection.NodeVectorList
import event.Event
import handler.EventHandler
import kotlin.jvm.internal.Ref
import layout.AlignmentState
import layout.Coordinator
import layout.DelegatingModifierNode
import layout.LayoutTreeNode
import layout.LookaheadPass
import layout.LookaheadPlacement
import layout.NodeLayoutState
import layout.NodeVectors
import layout.ParentUsage
import layout.SemanticsProvidingNode
import layout.TailNode
import life.enerjoy.justfit.feature.workout.ui.main.WorkoutListFragment
import life.enerjoy.justfit.guide.GuideFragment
import modifier.ModifierNode
import nodeevents.NodeListener
import platform.AccessibilityHelper
import platform.HostView
import platform.ScrollObservation
import semantics.BoundedSemanticsNode
import semantics.SemanticsTreeNode
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsConfiguration
import android.view.View

/**
 * Lambda whose body is chosen by [caseIndex]; [receiver] and [arg0] are the values it captured.
 */
class DispatchingLambda(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val arg0: Any?,
) : Function0<Any?> {
    /**
     * Returns the factory in cases 0 and 2 and the host view's result in cases 5 and 6; every
     * other case returns Unit.
     */
    override fun invoke(): Any? {
        // Any caseIndex outside 0 to 8, including negative values, falls to the else branch, where
        // receiver must be an EventHandler and arg0 an Event.
        return when (caseIndex) {
            0 -> {
                // Reading the Lazy resolves the owner here. If the owner does not supply a default
                // factory, the fragment's own default factory is used instead.
                val owner = (arg0 as Lazy<Any?>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as WorkoutListFragment).defaultViewModelProviderFactory
            }
            1 -> {
                (receiver as NodeListener).onNode(arg0 as ModifierNode)
                Unit
            }
            // Same as case 0, except the fallback factory comes from the GuideFragment receiver.
            2 -> {
                val owner = (arg0 as Lazy<Any?>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as GuideFragment).defaultViewModelProviderFactory
            }
            3 -> {
                // Walks the chain from tail to head and applies every semantics node (kind bit 8)
                val chain: ModifierChain = (receiver as LayoutTreeNode).nodes
                val configRef = arg0 as Ref.ObjectRef<Any?>
                // The head's aggregate kind set sums up the chain, so when bit 8 is absent there,
                // the whole walk is skipped.
                if (((chain.head as ModifierNode).aggregateChildKindSet and 8) != 0) {
                    var node: ModifierNode? = chain.tail as TailNode
                    // Follows parent links, so each node of the chain is visited once, starting at
                    // the tail.
                    while (node != null) {
                        if ((node.kindSet and 8) != 0) {
                            // current starts at the chain node and may step into delegates. stack
                            // holds extra delegate branches and is only created when a delegating
                            // node has two or more delegates with bit 8.
                            var current: ModifierNode? = node
                            var stack: NodeVector? = null
                            while (current != null) {
                                if (current is SemanticsProvidingNode) {
                                    // A clearing node puts a new configuration, flagged as
                                    // clearing, into configRef. Values applied to the earlier
                                    // configuration are then no longer reachable through
                                    // configRef, and later nodes write into the new one.
                                    if (current.shouldClearDescendantSemantics()) {
                                        val config = SemanticsConfiguration()
                                        configRef.element = config
                                        config.isClearingSemantics = true
                                    }
                                    // Merging is set on whichever configuration configRef holds at
                                    // this point, which may be the one just created.
                                    if (current.shouldMergeDescendantSemantics()) {
                                        (configRef.element as SemanticsConfiguration).isMergingSemanticsOfDescendants = true
                                    }
                                    // The caller must set configRef.element to a
                                    // SemanticsConfiguration before invoking, because this cast
                                    // does not accept null unless a clearing node has just
                                    // replaced it.
                                    current.applySemantics(configRef.element as SemanticsConfiguration)
                                } else if ((current.kindSet and 8) != 0 && current is DelegatingModifierNode) {
                                    // Only a delegating node that itself carries bit 8 is opened.
                                    // Its delegates are scanned through their child links.
                                    var delegate: ModifierNode? = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            // Example: delegates A, B and C, where A and C have
                                            // bit 8 and B does not. A gives count 1 and becomes
                                            // current. C gives count 2, so the stack is created, A
                                            // moves from current onto it, and C is pushed after
                                            // it.
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                // Moving current onto the stack on the second match
                                                // keeps the first delegate from being lost when
                                                // current is cleared.
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one match, the loop goes on with that delegate
                                    // directly and leaves the stack alone. With zero or several
                                    // matches, the next node comes from the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // The next pending branch comes from the stack; the inner loop
                                // ends once this leaves current null.
                                current = NodeVectors.pop(stack)
                            }
                        }
                        node = node.parent
                    }
                }
                Unit
            }
            4 -> {
                // One lookahead placement: reset child bookkeeping, set the alignment flag on
                // child layers, call placeChildren, then compare place orders to find children
                // that were not placed this time.
                val pass = receiver as LookaheadPass
                val layoutState: NodeLayoutState = pass.layoutState
                layoutState.nextChildPlaceOrder = 0
                val children = layoutState.layoutNode.childrenVector()
                val childContent = children.content
                val childCount = children.size
                for (index in 0 until childCount) {
                    val child = (childContent[index] as LayoutTreeNode).layoutState.lookaheadPass!!
                    child.previousPlaceOrder = child.placeOrder
                    // Int.MAX_VALUE marks a child as not placed in this pass. The old order is
                    // kept in previousPlaceOrder for the comparison after placement.
                    child.placeOrder = Int.MAX_VALUE
                    // Only InLayoutBlock is cleared; other ParentUsage values are left as they
                    // are.
                    if (child.measuredByParent == ParentUsage.InLayoutBlock) {
                        child.measuredByParent = ParentUsage.NotUsed
                    }
                }
                val layoutNode = layoutState.layoutNode
                val resetChildren = layoutNode.childrenVector()
                val resetContent = resetChildren.content
                val resetCount = resetChildren.size
                for (index in 0 until resetCount) {
                    val child = (resetContent[index] as LayoutTreeNode).layoutState.lookaheadPass!!
                    // Cleared before placement; whatever value it holds after placeChildren is
                    // copied into previousUsedDuringParentLayout at the end.
                    child.alignmentLines.usedDuringParentLayout = false
                }
                val lookaheadLayer = pass.innerCoordinator().lookaheadLayer
                // With no lookahead layer on the inner coordinator, no child layer flag is touched
                // either before or after placement.
                if (lookaheadLayer != null) {
                    val placingForAlignment = lookaheadLayer.isPlacingForAlignment
                    val childList = layoutNode.children() as NodeVectorList
                    val listSize = (childList.vector as NodeVector).size
                    for (index in 0 until listSize) {
                        val childLayer = ((childList.get(index) as LayoutTreeNode).nodes.outerCoordinator as Coordinator).currentLookaheadLayer()
                        if (childLayer != null) {
                            childLayer.isPlacingForAlignment = placingForAlignment
                        }
                    }
                }
                (arg0 as LookaheadPlacement).measureResult().placeChildren()
                // Turns the flag off on every child layer after placeChildren, so it only covers
                // this placement call.
                if (pass.innerCoordinator().lookaheadLayer != null) {
                    val childList = layoutNode.children() as NodeVectorList
                    val listSize = (childList.vector as NodeVector).size
                    for (index in 0 until listSize) {
                        val childLayer = ((childList.get(index) as LayoutTreeNode).nodes.outerCoordinator as Coordinator).currentLookaheadLayer()
                        if (childLayer != null) {
                            childLayer.isPlacingForAlignment = false
                        }
                    }
                }
                val placedChildren = layoutNode.childrenVector()
                val placedContent = placedChildren.content
                val placedCount = placedChildren.size
                for (index in 0 until placedCount) {
                    val child = (placedContent[index] as LayoutTreeNode).layoutState.lookaheadPass!!
                    val previousOrder = child.previousPlaceOrder
                    val order = child.placeOrder
                    // Example: a child with previousPlaceOrder 2 that is still at Int.MAX_VALUE
                    // now has its subtree marked as not placed. A child at Int.MAX_VALUE both
                    // before and after is left alone, as is any child that now has a real order.
                    if (previousOrder != order && order == Int.MAX_VALUE) {
                        child.markSubtreeAsNotPlaced(true)
                    }
                }
                val updatedChildren = layoutNode.childrenVector()
                val updatedContent = updatedChildren.content
                val updatedCount = updatedChildren.size
                for (index in 0 until updatedCount) {
                    val child = (updatedContent[index] as LayoutTreeNode).layoutState.lookaheadPass!!
                    val lines: AlignmentState = child.alignmentLines
                    // Keeps this pass's value as the previous one for the next run of this case.
                    lines.previousUsedDuringParentLayout = lines.usedDuringParentLayout
                }
                Unit
            }
            // Returns whatever HostView.onKeyEvent returns for this view and event.
            5 -> HostView.onKeyEvent(receiver as HostView, arg0 as KeyEvent)
            6 -> {
                val view = receiver as HostView
                // The event comes first and the view second here, the reverse of case 5.
                HostView.onPointerEvent(arg0 as MotionEvent, view)
            }
            7 -> {
                val helper = arg0 as AccessibilityHelper
                // Compares each scroll axis value with the value stored on the previous call to
                // decide whether accessibility state needs refreshing.
                val observation = receiver as ScrollObservation
                val horizontalRange: ScrollAxisRange? = observation.horizontalRange
                val verticalRange: ScrollAxisRange? = observation.verticalRange
                val oldX = observation.oldX
                val oldY = observation.oldY
                // An axis with no range or no earlier value counts as a zero delta. Example: oldX
                // 10 and a current value of 25 give deltaX 15, so the refresh runs. On the first
                // call oldX is null, so nothing is refreshed and only the values are stored.
                val deltaX = if (horizontalRange != null && oldX != null) (horizontalRange.value.invoke() as Number).toFloat() - oldX else 0.0f
                val deltaY = if (verticalRange != null && oldY != null) (verticalRange.value.invoke() as Number).toFloat() - oldY else 0.0f
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val virtualViewId = helper.virtualViewIdFor(observation.semanticsNodeId)
                    val accessibilityFocusedNode = helper.currentNodes().get(helper.accessibilityFocusedViewId) as BoundedSemanticsNode?
                    if (accessibilityFocusedNode != null) {
                        // An IllegalStateException while computing bounds leaves the node's bounds
                        // as they were and does not stop the rest of the update.
                        try {
                            val nodeInfo: NodeInfoWrapper? = helper.accessibilityFocusedNodeInfo
                            if (nodeInfo != null) {
                                val rect: Rect = helper.boundsInScreen(accessibilityFocusedNode)
                                nodeInfo.info.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                            // The bounds are left as they were.
                        }
                    }
                    // The same bounds refresh, applied to the node that has input focus.
                    val inputFocusedNode = helper.currentNodes().get(helper.inputFocusedViewId) as BoundedSemanticsNode?
                    if (inputFocusedNode != null) {
                        try {
                            val nodeInfo: NodeInfoWrapper? = helper.inputFocusedNodeInfo
                            if (nodeInfo != null) {
                                val rect: Rect = helper.boundsInScreen(inputFocusedNode)
                                nodeInfo.info.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                            // The bounds are left as they were.
                        }
                    }
                    helper.view.invalidate()
                    // The scroll ranges are recorded under the scrolled node's virtual id only
                    // when that node, its semantics node and its layout node all exist. The
                    // subtree change is then reported for that layout node.
                    val scrolledNode = helper.currentNodes().get(virtualViewId) as BoundedSemanticsNode?
                    if (scrolledNode != null) {
                        val semanticsNode: SemanticsTreeNode? = scrolledNode.semanticsNode
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.layoutNode
                            if (layoutNode != null) {
                                if (horizontalRange != null) {
                                    helper.horizontalScrollEvents.set(virtualViewId, horizontalRange)
                                }
                                if (verticalRange != null) {
                                    helper.verticalScrollEvents.set(virtualViewId, verticalRange)
                                }
                                helper.notifySubtreeChanged(layoutNode)
                            }
                        }
                    }
                }
                // Stored whether or not a change was found, so the next call measures from the
                // current position.
                if (horizontalRange != null) {
                    observation.oldX = horizontalRange.value.invoke() as Float?
                }
                if (verticalRange != null) {
                    observation.oldY = verticalRange.value.invoke() as Float?
                }
                Unit
            }
            // Detaches the listener from the view; the case returns Unit rather than the call's
            // result.
            8 -> {
                (receiver as View).removeOnAttachStateChangeListener(arg0 as View.OnAttachStateChangeListener)
                Unit
            }
            else -> {
                (receiver as EventHandler).handle(arg0 as Event)
                Unit
            }
        }
    }
}
