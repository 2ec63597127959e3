/*
 * Gives one FlowCollector class four behaviours, picked by an integer mode. The three fields hold
 * different types per mode and are cast back in emit. Mode 0 drops values until the stored suspend
 * predicate first returns false, then forwards every value. Mode 1 hands each value to
 * withContextUnchecked with the stored context. Mode 2 writes a Boolean result into a state flow.
 * Every other mode reacts to StateEvent values.
 */
package coroutines

import animation.AnimationState
import contexts.withContextUnchecked
import events.StateEvent
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableState
import state.TrackedState
import threading.ThreadContext

class ChainedCollector : FlowCollector<Any?> {
    /**
     * The first two constructors set this to 0 and 1, and the third takes any value. Each value
     * other than 0, 1 or 2 runs the last branch of emit.
     */
    private val mode: Int
    private val flag: Any?
    private val upstream: Any?
    private val action: Any?

    constructor(flag: Ref.BooleanRef, upstream: FlowCollector<Any?>, action: suspend (Any?) -> Boolean) {
        this.mode = 0
        this.flag = flag
        this.upstream = upstream
        this.action = action
    }

    constructor(upstream: FlowCollector<Any?>, context: CoroutineContext) {
        this.mode = 1
        this.flag = context
        this.upstream = ThreadContext.elementsOf(context)
        this.action = SuspendBlock(upstream, null, 4)
    }

    constructor(flag: MutableState<*>, upstream: Any?, action: MutableState<*>, mode: Int) {
        this.mode = mode
        this.flag = flag
        this.upstream = upstream
        this.action = action
    }

    override suspend fun emit(value: Any?) {
        when (this.mode) {
            0 -> {
                val flag = this.flag as Ref.BooleanRef
                // Once set, the flag stays true, so the action is never called again and every
                // later value passes through. Example: with an action testing value < 3, inputs 1,
                // 2, 5, 1 forward only 5 and 1.
                if (flag.element) {
                    (this.upstream as FlowCollector<Any?>).emit(value)
                } else if (!(this.action as suspend (Any?) -> Boolean)(value)) {
                    flag.element = true
                    (this.upstream as FlowCollector<Any?>).emit(value)
                }
            }

            1 -> {
                withContextUnchecked(
                    this.flag as CoroutineContext,
                    value,
                    this.upstream,
                    this.action as SuspendBlock,
                )
            }

            2 -> {
                val isInPip = value as Boolean
                val composeSession = this.flag as kotlinx.coroutines.flow.MutableStateFlow<Any?>
                val animationState = this.upstream as AnimationState
                val transition = this.action as MutableState<*>
                composeSession.setValue(
                    if (isInPip) {
                        val onTransitionStart =
                            transition.value as (Any, Any?) -> Boolean
                        onTransitionStart(animationState.source.snapshot(), animationState.target.value)
                    } else {
                        false
                    },
                )
            }

            else -> {
                val event = value as StateEvent
                val lines = (this.flag as MutableState<List<*>>).value
                // A list of zero or one entries leaves both states unchanged and drops the event.
                if (lines.size > 1) {
                    (this.upstream as MutableState<Boolean>).value = true
                    (this.action as TrackedState).update(event.payload)
                }
            }
        }
    }
}
