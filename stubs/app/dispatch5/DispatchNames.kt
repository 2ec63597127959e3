// Library names for app.dispatch5.DispatchingSuspendLambda's library kinds (merged kotlinx.coroutines and Compose
// internals; no app caller), in its own package so that its members resolve without imports:
// SendChannel (g = send), ReceiveChannel, Channel, b_2 the channel iterator (b = hasNext, c = next),
// l_2/j_2 stand in for ChannelResult and its Closed (value class and internal class: plain holders), and the
// member names the kinds call on served types (Flow.collect as b, Mutex lock/unlock as i/m, Job.join, Continuation
// cancel as j, Rect.intersect as d, IntRange first/last as a/b, ScrollState's value/max states, TextFieldValue's text
// and packed selection, a pointer change's packed position, DataStore.updateData as a, SnapshotStateObserver.observeReads
// as d, MutableInteractionSource.emit as a, ChannelFlow.produceImpl as g), suspend ones called with the caller's continuation.
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.dispatch5

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.datastore.core.DataStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.sync.Mutex

/** A channel result: the value, or a j_2 when the channel is closed or the send failed. */
class l_2(@JvmField val holder: Any?)

/** The closed (or failed) result and its cause. */
class j_2(@JvmField val cause: Throwable?)

/** The channel's iterator: b(continuation) = hasNext, c() = next. */
class b_2(channel: ReceiveChannel<Any?>) {
    private val iterator: ChannelIterator<Any?> = channel.iterator()
    fun b(continuation: Continuation<*>): Any? = callSuspend(continuation) { iterator.hasNext() }
    fun c(): Any? = iterator.next()
}

/** Runs a suspend block with the caller's continuation: COROUTINE_SUSPENDED or the value. */
internal fun callSuspend(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
    (block as Function1<Continuation<*>, Any?>).invoke(continuation)

fun SendChannel<Any?>.g(continuation: Continuation<*>, element: Any?): Any? = callSuspend(continuation) { send(element) }
fun Flow<Any?>.b(collector: FlowCollector<Any?>, continuation: Continuation<*>): Any? =
    callSuspend(continuation) { collect(collector) }
fun ChannelFlow<Any?>.g(scope: CoroutineScope): ReceiveChannel<Any?> = produceImpl(scope)
fun Mutex.i(continuation: Continuation<*>): Any? = callSuspend(continuation) { lock() }
fun Mutex.m(owner: Any?) = unlock(owner)
fun Job.join(continuation: Continuation<*>): Any? = callSuspend(continuation) { join() }
fun MutableInteractionSource.a(interaction: Interaction, continuation: Continuation<*>): Any? =
    callSuspend(continuation) { emit(interaction) }
fun DataStore<Any?>.a(transform: suspend (Any?) -> Any?, continuation: Continuation<*>): Any? =
    callSuspend(continuation) { updateData(transform) }

/** Cancels a cancellable continuation (or a pending request's continuation) with the cause. */
fun Continuation<*>.j(cause: Throwable?) {
    when (this) {
        is CancellableContinuation<*> -> cancel(cause)
        is ac.PendingContinuation -> cancel(cause)
        else -> resumeWith(Result.failure(cause ?: java.util.concurrent.CancellationException()))
    }
}

fun Rect.d(other: Rect): Rect = intersect(other)
val IntRange.a: Int get() = first
val IntRange.b: Int get() = last

/** One of a scroll state's Int states, read with f(). */
class IntReading(private val read: () -> Int) {
    fun f(): Int = read()
}
val ScrollState.d: IntReading get() = IntReading { maxValue }
val ScrollState.a: IntReading get() = IntReading { value }

val TextFieldValue.a: AnnotatedString get() = annotatedString
val TextFieldValue.b: Long get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xffffffffL)
val AnnotatedString.b: String get() = text

val PointerInputChange.c: Long get() = (position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xffffffffL)

fun SnapshotStateObserver.d(scope: Any, onChanged: Any?, block: Any?) =
    observeReads(scope, onChanged as (Any) -> Unit, block as () -> Unit)

/** MutableStateFlow's update in compiled form: j(expected, value), expected null = set unconditionally (kind 3's choice). */
fun kotlinx.coroutines.flow.MutableStateFlow<Any?>.j(expected: Any?, value: Any?): Boolean =
    if (expected == null) {
        this.value = value
        true
    } else {
        compareAndSet(expected, value)
    }
