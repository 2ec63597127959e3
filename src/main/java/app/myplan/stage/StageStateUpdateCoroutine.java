/*
 * Suspend lambda holding one Compose MutableState that it acts on once without suspending. Ids 0
 * and 2 set the state to true, while id 1 reads the state as a zero-argument function and calls
 * it. create makes a copy for a new continuation, keeping the state, and invoke calls create and
 * then invokeSuspend with Unit.
 */
package app.myplan.stage;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StageStateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int id;
    public final MutableState state;

    public StageStateUpdateCoroutine(MutableState state, Continuation continuation, int id) {
        super(2, continuation);
        this.id = id;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies keep ids 0 and 1, and any other id becomes 2, which behaves the same as 0.
        switch (id) {
            case 0:
                return new StageStateUpdateCoroutine(state, continuation, 0);
            case 1:
                return new StageStateUpdateCoroutine(state, continuation, 1);
            default:
                return new StageStateUpdateCoroutine(state, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (id) {
            case 0:
                return ((StageStateUpdateCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StageStateUpdateCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StageStateUpdateCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int id = this.id;
        MutableState state = this.state;
        switch (id) {
            case 0:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Each branch first rethrows any failure the coroutine was resumed with, so no
                    // state change happens after a failed resume.
                    kotlin.ResultKt.throwOnFailure(obj);
                    // Writing true to the MutableState makes any composable that reads it
                    // recompose with the new value.
                    state.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(obj);
                    ((Function0) state.getValue()).invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(obj);
                    state.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
        }
    }
}
