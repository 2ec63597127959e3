// Library names: kotlinx.coroutines.flow under the renamed package coroutines (Java callers use the
// real names). FlowWrapper and M_2 are the read-only view of a MutableStateFlow (asStateFlow).
package coroutines

import kotlinx.coroutines.flow.emitAll

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineScope

typealias MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
typealias FlowWrapper = StateFlow<Any?>
typealias M_2 = StateFlow<Any?>

@Suppress("UNCHECKED_CAST")
fun FlowWrapper(state: kotlinx.coroutines.flow.MutableStateFlow<*>): StateFlow<Any?> =
    (state as kotlinx.coroutines.flow.MutableStateFlow<Any?>).asStateFlow()

@Suppress("UNCHECKED_CAST")
fun M_2(state: kotlinx.coroutines.flow.MutableStateFlow<*>): StateFlow<Any?> =
    (state as kotlinx.coroutines.flow.MutableStateFlow<Any?>).asStateFlow()

/** StateFlow builders as compiled code calls them. */
object FlowBuilder {
    /** MutableStateFlow(value) under the name create. */
    @JvmStatic fun <T> create(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = MutableStateFlow(value)
    /** MutableSharedFlow(extraBufferCapacity = capacity, onBufferOverflow = overflow). */
    @JvmStatic fun create(capacity: Int, overflow: kotlinx.coroutines.channels.BufferOverflow): kotlinx.coroutines.flow.MutableSharedFlow<Any?> =
        kotlinx.coroutines.flow.MutableSharedFlow(0, capacity, overflow)
    @JvmStatic fun <T> mutableStateFlow(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = MutableStateFlow(value)
    @JvmStatic fun <T> stateFlow(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = MutableStateFlow(value)
    @JvmStatic fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)
}

/** The same builders under their short names: b MutableStateFlow, n stateIn. */
object S {
    /** emitAll(channel) (consume: the channel is consumed), called with the caller's continuation. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun h(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, channel: kotlinx.coroutines.channels.ReceiveChannel<Any?>,
                     consume: Boolean, continuation: kotlin.coroutines.Continuation<*>): Any? {
        val emit: suspend () -> Any? = { collector.emitAll(channel) }
        return (emit as Function1<kotlin.coroutines.Continuation<*>, Any?>).invoke(continuation)
    }
    @JvmStatic fun <T> b(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = MutableStateFlow(value)
    @JvmStatic fun <T> n(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)
}

/** SharingStarted.Eagerly under its short names. */
object V_2 {
    @JvmField val a: SharingStarted = SharingStarted.Eagerly
}

object SharingPolicy {
    @JvmField val DEFAULT: SharingStarted = SharingStarted.Eagerly
}

/** kotlinx.coroutines builders as compiled code calls them (app.coroutine.context.CoroutineBuilders). */
typealias CoroutineBuilders = app.coroutine.context.CoroutineBuilders

/** ReadonlyStateFlow's flow (the state it reads, kotlinx-internal): the read-only view is its own source here. */
val FlowWrapper.flow: FlowWrapper get() = this

/** Flow.collect(collector) as compiled code calls it, with the caller's continuation (WorkoutReviewCoroutine kind 0). */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.collect(collector: kotlinx.coroutines.flow.FlowCollector<T>, continuation: kotlin.coroutines.Continuation<*>): Any? {
    val run: suspend () -> Unit = { collect(collector) }
    return (run as Function1<kotlin.coroutines.Continuation<*>, Any?>).invoke(continuation)
}
