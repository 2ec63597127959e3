/*
 * Suspend block that writes a target size into a Compose state holder when it runs. create copies
 * the target and state into a fresh instance bound to the new continuation, and invoke runs that
 * copy's body at once. invokeSuspend never suspends: it rethrows a failed result, then stores the
 * target as a Dp only when it compares above zero.
 */
package app.workout2;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.unit.Dp;

public final class ProgressUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final float target;

    public final MutableState state;

    public ProgressUpdateCoroutine(float target, MutableState state, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair taken by invoke.
        super(2, continuation);
        this.target = target;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored. Each new instance carries only the captured target and
        // state.
        return new ProgressUpdateCoroutine(this.target, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast to CoroutineScope, so a non-scope argument throws here. create then
        // ignores it.
        return ((ProgressUpdateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        float f = this.target;
        // Float.compare ranks NaN above every value, so a NaN target passes and is stored. Zero,
        // -0.0 and negative targets leave the state unchanged.
        if (Float.compare(f, 0.0f) > 0) {
            this.state.setValue(new Dp(f));
        }
        return Unit.INSTANCE;
    }
}
