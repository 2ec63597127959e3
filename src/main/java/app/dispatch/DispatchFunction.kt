/*
 * Packs many unrelated callbacks into one function object: caseIndex picks the behaviour, first
 * and second hold captured values, and argument is the value passed at each call. The cases
 * complete or cancel a pending future from a Deferred, signal a channel on a file name, fail
 * queued DataStore updates, and route activity results. They also update modifiers, place content,
 * reposition popups, dispatch touch events, record alignment lines, and register component
 * callbacks. Others dispose text input sessions, remove frame callbacks, search focus targets and
 * set composition content. Most cases return Unit; cases 6, 12, 13 and 14 return a dispose or
 * session object, and case 18 returns a Boolean.
 */
package app.dispatch

import actors.CompletionCallback
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import com.facebook.login.LoginFragment as ActivityProvider
import app.activity.ActivityResult
import channels.BlockingSendTask
import channels.BufferedQueue
import channels.ChannelFailure
import channels.ChannelProducer
import channels.ChannelResult
import composables.RestartableContent
import kotlinx.coroutines.Deferred
import coroutines.runBlockingIn
import datastore.UpdateMessage
import effects.IndexedDisposeResult
import focus.IdMatcher
import futures.PendingDeepLink
import geometry.OffsetValues
import graphics.GraphicsLayerNode
import graphics.LayerNode
import input.TouchInputFilter
import layout.LinePair
import layout.LineRegistry
import layout.LineSet
import layout.LineState
import layout.OverlayLayout
import layout.Placeable
import layout.PlacementScope
import mathutil.Rounding
import motion.AnimatedZIndexNode
import node.AlignmentLineBuilder
import node.LayoutNode
import node.WeakEntry
import platform.ConfigurationCallbacks
import platform.DensityCallbacks
import platform.FrameAwaiter
import platform.FrameClock
import platform.FrameDispatcher
import platform.InputSessionOwner
import platform.InputSessionScope
import platform.ViewLookup
import platform.ViewTreeOwners
import platform.WrappedComposition
import platform.WrappedContent
import pointer.TouchInteropFilter
import pointer.ViewDispatchState
import popup.PopupDisposeResult
import popup.PopupLayout
import popup.PositionProvider
import requests.RequestCodes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import tasks.IndexedAction
import text.RequestSlot
import textinput.TextInputNode
import androidx.compose.ui.Modifier
import ui.ZIndexNode
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext

/**
 * caseIndex is fixed at construction. Indexes 0 through 18 have their own branches, and any other
 * index falls to the composition-content case.
 */
class DispatchFunction(val caseIndex: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (caseIndex) {
        0 -> {
            // A null cause completes the completer with the Deferred's value and any other
            // non-cancellation throwable completes it exceptionally. A CancellationException
            // cancels the delegate future, and the completer's references are cleared only if that
            // cancel succeeds.
            val cause = argument as Throwable?
            val completer = first as PendingDeepLink
            if (cause != null) {
                if (cause is CancellationException) {
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } else {
                    completer.completeExceptionally(cause)
                }
            } else {
                completer.complete((second as Deferred<*>).completedValue())
            }
            Unit
        }
        1 -> {
            // Acts only when the reported name equals the captured file's name. A non-blocking
            // trySend comes first, and only a ChannelFailure falls back to BlockingSendTask
            // through runBlockingIn.
            if ((argument as String?) == (first as File).name) {
                val producer = second as ChannelProducer
                val sent = producer.channel.trySend(Unit)
                if (sent is ChannelFailure) {
                    runBlockingIn(EmptyCoroutineContext, BlockingSendTask(producer, Unit))
                }
            }
            Unit
        }
        2 -> {
            val cause = argument as Throwable?
            (first as CompletionCallback).invoke(cause)
            // The queue is closed with the cause before draining, after the completion callback
            // has already run.
            val queue = (second as com.google.firebase.messaging.s).d as BufferedQueue
            queue.closeWith(false, cause)
            // fail every message still waiting in the queue
            do {
                val message = ChannelResult.valueOrNull(queue.tryReceive())
                // The loop stops at the first receive that yields no value. Each received
                // message's ack fails with the cause, or with a CancellationException when the
                // cause is null.
                val handled = if (message != null) {
                    (message as UpdateMessage).ack.failWith(
                        cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    )
                    Unit
                } else {
                    null
                }
            } while (handled != null)
            Unit
        }
        3 -> {
            val result = argument as ActivityResult
            // A resultCode of -1 is Android's RESULT_OK and is routed under the request code for
            // index 1. Any other code finishes the activity instead.
            if (result.resultCode == -1) {
                (first as ActivityProvider).resultRouter().dispatchResult(RequestCodes.forIndex(1), result.resultCode, result.data)
            } else {
                (second as FragmentActivity).finish()
            }
            Unit
        }
        4 -> {
            val modifier = argument as Modifier
            (first as LayoutNode).updateModifier(modifier.then(second as Modifier))
            Unit
        }
        5 -> {
            (argument as PlacementScope).place(first as Placeable, 0, 0, (second as ZIndexNode).zIndex)
            Unit
        }
        6 -> {
            val popup = first as PopupLayout
            popup.setPositionProvider(second as PositionProvider)
            popup.updatePosition()
            PopupDisposeResult()
        }
        // Cases 7 and 8 place at the scope's default position with a layer block. They differ only
        // in the node type the block comes from.
        7 -> {
            PlacementScope.placeWithLayer(argument as PlacementScope, first as Placeable, (second as LayerNode).layerBlock)
            Unit
        }
        8 -> {
            PlacementScope.placeWithLayer(argument as PlacementScope, first as Placeable, (second as GraphicsLayerNode).layerBlock)
            Unit
        }
        9 -> {
            (argument as PlacementScope).place(first as Placeable, 0, 0, (second as AnimatedZIndexNode).zIndexState.floatValue())
            Unit
        }
        10 -> {
            val event = argument as MotionEvent
            val filter = second as TouchInteropFilter
            // actionMasked 0 is ACTION_DOWN. Only the down event's handler result sets the
            // dispatch state; later events are forwarded and their result is ignored.
            if (event.actionMasked == 0) {
                val inputFilter = first as TouchInputFilter
                val onTouchEvent = filter.onTouchEvent
                inputFilter.dispatchState = if (onTouchEvent.invoke(event) as Boolean) ViewDispatchState.Dispatching else ViewDispatchState.NotDispatching
            } else {
                val onTouchEvent = filter.onTouchEvent
                onTouchEvent.invoke(event)
            }
            Unit
        }
        11 -> {
            val builder = argument as AlignmentLineBuilder
            val layout = first as OverlayLayout
            // Nothing is recorded and the builder stays unused unless the overlay has active
            // entries.
            if (layout.state.activeCount.current() > 0) {
                builder.used = true
                val coordinator = builder.coordinator
                val coordinates = coordinator.coordinates()
                // Offset and size are captured only while the builder's offset still equals this
                // constant, so later passes keep the first captured values.
                if (OffsetValues.isEqual(builder.offset, 9223372034707292159L)) {
                    builder.offset = Rounding.round(coordinates.positionOf(0L))
                    builder.size = coordinates.size()
                }
                coordinator.ownerNode().alignmentTracker.requestUpdate()
                val packedSize = coordinates.size()
                val entries = (second as LineRegistry).entries
                // the size is packed as width in the high and height in the low 32 bits
                val width = (packedSize shr 32).toInt()
                // For example, a packed value of 0x0000006400000032 gives width 100 and height 50.
                val height = (packedSize and 0xffffffffL).toInt()
                // Each registered pair always records its start and end lines. The inner start and
                // end lines are recorded only while that entry's visible flag is true, and a
                // missing entry throws on the non-null assertion.
                for (key in androidx.compose.ui.layout.b_2.b) {
                    val lineState = entries.get(key)!! as LineState
                    val pair = key as LinePair
                    androidx.compose.ui.layout.b_2.a(builder, pair.start, lineState.startValue, width, height)
                    if (lineState.visible.value as Boolean) {
                        androidx.compose.ui.layout.b_2.a(builder, lineState.innerStart, lineState.innerStartValue, width, height)
                        androidx.compose.ui.layout.b_2.a(builder, lineState.innerEnd, lineState.innerEndValue, width, height)
                    }
                    androidx.compose.ui.layout.b_2.a(builder, pair.end, lineState.endValue, width, height)
                }
                // Rect state i is paired with line set i, so both lists must keep the same length
                // and order. Each rect's four edges are recorded against that set's four lines.
                if (layout.state.rectStates.isNotEmpty()) {
                    val rectStates = layout.state.rectStates
                    val content = rectStates.content
                    val count = rectStates.size
                    for (index in 0 until count) {
                        val rectState: State<Any?> = content[index] as MutableState<Any?>
                        val lineSet = layout.state.lineSets.get(index) as LineSet
                        val rect = rectState.value as Rect
                        builder.record(lineSet.left(), rect.left)
                        builder.record(lineSet.top(), rect.top)
                        builder.record(lineSet.right(), rect.right)
                        builder.record(lineSet.bottom(), rect.bottom)
                    }
                }
            }
            Unit
        }
        12 -> {
            // Callbacks are registered on the application context. The returned result keeps the
            // original context and callbacks, with index 17 here and 18 in case 13.
            val context = first as Context
            val applicationContext = context.applicationContext
            val callbacks = second as ConfigurationCallbacks
            applicationContext.registerComponentCallbacks(callbacks)
            IndexedDisposeResult(17, context, callbacks)
        }
        13 -> {
            val context = first as Context
            val applicationContext = context.applicationContext
            val callbacks = second as DensityCallbacks
            applicationContext.registerComponentCallbacks(callbacks)
            IndexedDisposeResult(18, context, callbacks)
        }
        14 -> InputSessionScope(first as TextInputNode, IndexedAction(second as InputSessionOwner, 18))
        15 -> {
            val session = first as InputSessionScope
            // Under the session lock the session is marked disposed. Each entry whose WeakEntry
            // still yields a slot with a request has that request released and cleared, other
            // entries are skipped, and then the list is emptied.
            synchronized(session.lock) {
                session.disposed = true
                val requests = session.requests
                val content = requests.content
                val size = requests.size
                for (index in 0 until size) {
                    val slot = (content[index] as WeakEntry).get() as RequestSlot?
                    if (slot != null) {
                        val request = slot.request
                        if (request != null) {
                            slot.release(request)
                            slot.request = null
                        }
                    }
                }
                session.requests.clear()
            }
            // After the lock is released, the owner's current session is set to null and its host
            // is stopped.
            val holder = (second as InputSessionOwner).sessionHolder
            holder.current.set(null)
            holder.host.stop()
            Unit
        }
        16 -> {
            // Cases 16 and 17 withdraw a frame awaiter. Case 16 removes it from the dispatcher's
            // pending list under the dispatcher lock, and case 17 removes it from the
            // choreographer.
            val dispatcher = first as FrameDispatcher
            val callback = second as FrameAwaiter
            synchronized(dispatcher.lock) {
                dispatcher.pendingCallbacks.remove(callback)
            }
            Unit
        }
        17 -> {
            (first as FrameClock).choreographer.removeFrameCallback(second as FrameAwaiter)
            Unit
        }
        18 -> {
            // Returns true only when the view found for the argument's next-focus-forward id is
            // the captured second view; a null second matches a failed search.
            var current = argument as View
            val root = first as View
            val nextFocusForwardId = current.nextFocusForwardId
            val matcher = IdMatcher(nextFocusForwardId, 2)
            var skipped: View? = null
            var found: View? = null
            // walk up the parents until a view matching the next focus id is found
            while (true) {
                val candidate = ViewLookup.findMatching(current, matcher, skipped)
                // When nothing matches and current isn't the root, the search moves to the parent
                // and passes the child just searched as skipped. It stops at a match, at the root,
                // or at a parent that isn't a View, and found stays null unless a match was
                // returned.
                if (candidate == null && current !== root) {
                    val parent = current.parent
                    if (parent != null && parent is View) {
                        skipped = current
                        current = parent
                        continue
                    }
                } else {
                    found = candidate
                }
                break
            }
            found === (second as View?)
        }
        else -> {
            val owners = argument as ViewTreeOwners
            @Suppress("UNCHECKED_CAST")
            val content = second as Function2<Any?, Any?, Any?>
            val composition = first as WrappedComposition
            // A disposed composition ignores the call. The first call stores the content and adds
            // the composition as a lifecycle observer. Later calls also set the content at once,
            // but only while the lifecycle is at least CREATED.
            if (!composition.disposed) {
                val lifecycle = owners.lifecycleOwner.lifecycle()
                composition.lastContent = content
                if (composition.addedToLifecycle == null) {
                    composition.addedToLifecycle = lifecycle
                    lifecycle.addObserver(composition)
                } else if (lifecycle.currentState().isAtLeast(Lifecycle.State.CREATED)) {
                    val original = composition.original
                    val wrapped = WrappedContent(composition, content, 1)
                    original.setContent(RestartableContent(1330788943, wrapped, true))
                }
            }
            Unit
        }
    }
}
