/*
 * Runs as a three-argument suspend lambda for one press. It launches a PressLambda with the press
 * position, waits in awaitRelease for the press to end, then launches a ReleaseLambda with the
 * Boolean it got back. apply copies its arguments into a fresh instance's value and seen fields
 * and runs it. invokeSuspend then moves through label 0 and 1, keeping the press scope and
 * position across the suspension. Both lambdas go into the same scope and share state and flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package ui.compose

import android.support.v4.media.session.a_2
import app.coroutine.context.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.coroutine3.SuspendLambda
import app.coroutines2.CoroutineSingletons
import app.functional.TriFunction
import app.pressed.ReleaseLambda
import androidx.compose.ui.geometry.Offset
import ui.gestures.PressScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import ui.text.PressLambda

class ConnectionStateCollector(
    val scope: CoroutineScope,
    val state: MutableState<Any?>,
    val flow: MutableInteractionSource,
    completion: Continuation<*>?
) : SuspendLambda(3, completion as Continuation<Any?>?), TriFunction {
    /**
     * 0 means not started and 1 means waiting on awaitRelease; any other value makes invokeSuspend
     * throw.
     */
    var label = 0
    var value: PressScope? = null
    var seen: Long = 0L

    override fun apply(result: Any?, origin: Any?, completion: Any?): Any? {
        val pressScope = result as PressScope
        val position = (origin as Offset).packedValue
        // A new instance per call keeps each press's label, scope and position apart from other
        // presses.
        val collector = ConnectionStateCollector(scope, state, flow, completion as Continuation<*>)
        collector.value = pressScope
        collector.seen = position
        return collector.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var outcome: Any? = result.getOrNull()
        val step = this.label
        if (step != 0) {
            if (step != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            a_2.B(result)
        } else {
            a_2.B(result)
            val pressScope = value
            val position = seen
            CoroutineBuilders.launch(this.scope, null, null, PressLambda(state, position, flow, null, 5), 3)
            // label is set before awaitRelease so that a later resume takes the step 1 branch.
            // There, outcome is the value carried by result.
            this.label = 1
            outcome = pressScope!!.awaitRelease(this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // Reports whether the press was released or cancelled.
        val released = outcome as Boolean
        CoroutineBuilders.launch(this.scope, null, null, ReleaseLambda(state, released, flow, null), 3)
        return Unit
    }
}
