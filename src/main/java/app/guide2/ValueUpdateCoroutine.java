/*
 * Three-argument suspend function that delivers a float to whichever Function1 is currently stored
 * in state. invoke takes a scope, a Number and a continuation, builds a fresh instance with the
 * same state and mode, stores the number as a float in value, and runs invokeSuspend at once. The
 * body never suspends. It reads the callback from state at run time, so a callback swapped into
 * state later is the one that gets called. Both modes do the same work.
 */
package app.guide2;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueUpdateCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final MutableState state;
    /**
     * Float for the current run, set by invoke before invokeSuspend.
     */
    public float value;
    public final int mode;

    public ValueUpdateCoroutine(MutableState mutableState, Continuation continuation, int i) {
        // Arity 3 matches the scope, number and continuation that invoke takes.
        super(3, continuation);
        this.mode = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Any Number works, so a Double 2.7 becomes 2.7f; a null throws.
        float floatValue = ((Number) obj2).floatValue();
        Continuation continuation = (Continuation) obj3;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                ValueUpdateCoroutine valueUpdateCoroutine = new ValueUpdateCoroutine(mutableState, continuation, 0);
                valueUpdateCoroutine.value = floatValue;
                return valueUpdateCoroutine.invokeSuspend(Unit.INSTANCE);
            default:
                ValueUpdateCoroutine valueUpdateCoroutine2 = new ValueUpdateCoroutine(mutableState, continuation, 1);
                valueUpdateCoroutine2.value = floatValue;
                return valueUpdateCoroutine2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                float f = this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before the callback is
                // touched.
                kotlin.ResultKt.throwOnFailure(obj);
                ((Function1) mutableState.getValue()).invoke(new Float(f));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                float f2 = this.value;
                ((Function1) mutableState.getValue()).invoke(new Float(f2));
                return Unit.INSTANCE;
        }
    }
}
