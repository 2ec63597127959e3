/*
 * Coroutine body that pushes the current value of one MyPlanSettingViewModel state into its update
 * flow. id picks the pair: 0 pending selection, 1 current selection, 2 focus areas, any other
 * injured areas. invoke builds a fresh instance through create and runs invokeSuspend. That method
 * follows a two-state label machine: label 0 reads the value and emits it, and label 1 is the
 * resume after emitting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.lambdas2

import android.support.v4.media.session.a_2
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.markers.SuspendMarker
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

class StateEmitter(
    @JvmField val caller: MyPlanSettingViewModel,
    completion: Continuation<Any?>?,
    @JvmField val id: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<Any?>?, Any?> {
    /**
     * label is 0 before the first run and 1 once emitValue has been called; any other value makes
     * invokeSuspend throw.
     */
    @JvmField
    var label = 0

    /**
     * Ids 0 to 2 are kept and any other becomes 3. For example, id 7 yields id 3, which still
     * takes the injured-areas branch.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return when(id){
            0-> StateEmitter(caller, completion as Continuation<Any?>?, 0)
            1-> StateEmitter(caller, completion as Continuation<Any?>?, 1)
            2-> StateEmitter(caller, completion as Continuation<Any?>?, 2)
            else-> StateEmitter(caller, completion as Continuation<Any?>?, 3)
        }
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<Any?>?): Any? {
        // A fresh instance per invoke starts with label 0, so each call emits once.
        return (create(p1, p2 as kotlin.coroutines.Continuation<*>) as StateEmitter).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed after emitValue: the result goes to a_2.B and the coroutine finishes with
            // Unit.
            a_2.B(result)
        } else {
            a_2.B(result)
            val viewModel = caller
            // Pushes the current value of a state into its update flow.
            when(id){
                0->{
                    val target = viewModel.pendingSelectionUpdates
                    // The value is read once, at emit time, so later changes need another run.
                    val value = viewModel.pendingSelection.value
                    // label moves to 1 before emitValue, so a resume lands in the finished branch
                    // instead of emitting again.
                    label = 1
                    target.emitValue(value)
                }
                1->{
                    val target = viewModel.currentSelectionUpdates
                    val value = viewModel.currentSelection.value
                    label = 1
                    target.emitValue(value)
                }
                2->{
                    val target = viewModel.focusAreasUpdates
                    val value = viewModel.focusAreas.value
                    label = 1
                    target.emitValue(value)
                }
                else->{
                    val target = viewModel.injuredAreasUpdates
                    val value = viewModel.injuredAreas.value
                    label = 1
                    target.emitValue(value)
                }
            }
            if (Unit === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
