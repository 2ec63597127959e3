/*
 * Runs one of several pointer-gesture loops, chosen by `kind`, and casts `target` to the type that
 * loop expects. Each branch builds a block or task from the target and runs it in Compose's
 * pointer input scope. It runs either once per gesture through awaitEachGesture, once inside a
 * single awaitPointerEventScope, or inside a coroutineScope. A target that does not match its kind
 * fails with a ClassCastException when the branch starts.
 */
package app.workout.handlers

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.callbacks.ActionCallback
import app.drag.DragGestureTask
import app.gestures.tasks.TapGestureTask
import app.nodes.NodeLocals
import app.nodes.callbacks.NodeCallback
import app.overlay.OverlayCallback
import app.overlay.OverlayNode
import app.overlay.PointerDefaults
import app.pointer.GestureBlock
import app.pointer.tasks.SelectionGestureTask
import app.position.PositionCallback
import app.press.PressBlock
import app.press.PressTracker
import app.state.GestureState
import app.tasks.GestureCallback
import app.textinput.SelectionObserver
import app.workout.review.ActionGestureHandler
import app.workout.review.ActionNode
import app.workout.review.ActionPressTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope

/**
 * Any kind other than 0 to 5 falls into the drag branch, so the target must then be an
 * OverlayNode.
 */
class SuspendingPointerHandler(private val target: Any, private val kind: Int) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            0 -> {
                // Wraps tryShowContextMenu as a bound function reference; dispatcher kind 0
                // receives the gesture Offset and casts the receiver back to
                // ActivitySessionHolder.
                val showMenu = WorkoutLambdaDispatcher(
                    1, target as ActivitySessionHolder, ActivitySessionHolder::class.java,
                    "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 0
                )
                awaitEachGesture(GestureBlock(showMenu, null, 0))
            }
            1 -> {
                awaitEachGesture(PressBlock(target as PressTracker, null, 0))
            }
            2 -> {
                // Unlike kinds 0, 1 and 4, this block runs in one pointer event scope and is not
                // restarted by awaitEachGesture for every gesture.
                awaitPointerEventScope(GestureBlock(target as Function1<*, *>, null, 1))
            }
            3 -> {
                coroutineScope(SelectionGestureTask(this, target as SelectionObserver, null, 11))
            }
            4 -> {
                awaitEachGesture(GestureBlock(target as ActionGestureHandler, null, 2))
            }
            5 -> {
                val node = target as ActionNode
                val pressTask = ActionPressTask(node, null)
                val callback = ActionCallback(node, 25)
                // the default press handler is loaded here but not used
                PointerDefaults.pressHandler
                // The tap task receives the press task and the callback, each built from the same
                // ActionNode.
                coroutineScope(TapGestureTask(this, pressTask, null, null, callback, null, 6))
            }
            else -> {
                // One GestureState is shared by the node, gesture and position callbacks, so all
                // three see the same drag state.
                val state = GestureState()
                val windowPosition = Ref.LongRef()
                val node = target as OverlayNode
                // The node's window position is read once, when input handling starts; the LongRef
                // lets PositionCallback share this same mutable cell.
                windowPosition.element = NodeLocals.requireCoordinates(node).toWindowPosition(0L)
                val nodeCallback = NodeCallback(16, node, state)
                val gestureCallback = GestureCallback(state, this, node, 26)
                val firstCallback = OverlayCallback(node, 0)
                val secondCallback = OverlayCallback(node, 1)
                val positionCallback = PositionCallback(node, windowPosition, state, 23)
                coroutineScope(
                    DragGestureTask(this, node, nodeCallback, gestureCallback, firstCallback, secondCallback, positionCallback, null)
                )
            }
        }
    }
}
