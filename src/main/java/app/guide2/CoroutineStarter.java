/*
 * Packs six small suspend bodies into one coroutine class, chosen by mode. Each call of invoke
 * casts its first argument to the type its mode expects, builds a fresh instance through create
 * with that argument in value, and runs invokeSuspend straight away. No body suspends, so each
 * call returns its result in one step. Modes 0 and 1 push a zero delta into a FloatCallbackHolder,
 * modes 2 to 4 return a Boolean test of a state object, and the last mode returns Unit.
 */
package app.guide2;

import runtime.RuntimeState;

import states.IdleState;
import states.ViewState;

import coroutines.StateSnapshot;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoroutineStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Argument of the current run, set only by create; its type depends on mode.
     */
    public Object value;
    public final int mode;

    /**
     * The first argument is the arity handed to SuspendLambda; create always passes 2, matching
     * the two-argument invoke.
     */
    public CoroutineStarter(int i, Continuation delegate, int i2) {
        super(i, delegate);
        this.mode = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each new instance keeps the mode of the one that created it, and any mode outside 0 to 4
        // becomes 5.
        switch (this.mode) {
            case 0:
                CoroutineStarter coroutineStarter = new CoroutineStarter(2, completion, 0);
                coroutineStarter.value = obj;
                return coroutineStarter;
            case 1:
                CoroutineStarter coroutineStarter2 = new CoroutineStarter(2, completion, 1);
                coroutineStarter2.value = obj;
                return coroutineStarter2;
            case 2:
                CoroutineStarter coroutineStarter3 = new CoroutineStarter(2, completion, 2);
                coroutineStarter3.value = obj;
                return coroutineStarter3;
            case 3:
                CoroutineStarter coroutineStarter4 = new CoroutineStarter(2, completion, 3);
                coroutineStarter4.value = obj;
                return coroutineStarter4;
            case 4:
                CoroutineStarter coroutineStarter5 = new CoroutineStarter(2, completion, 4);
                coroutineStarter5.value = obj;
                return coroutineStarter5;
            default:
                CoroutineStarter coroutineStarter6 = new CoroutineStarter(2, completion, 5);
                coroutineStarter6.value = obj;
                return coroutineStarter6;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // A first argument of the wrong type throws ClassCastException here, before any
                // body runs.
                return ((CoroutineStarter) create((FloatCallbackHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CoroutineStarter) create((FloatCallbackHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CoroutineStarter) create((RuntimeState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((CoroutineStarter) create((ViewState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((CoroutineStarter) create((StateSnapshot) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CoroutineStarter) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.mode;
        switch (i) {
            case 0:
                FloatCallbackHolder holder = (FloatCallbackHolder) this.value;
                // Rethrows the failure if this coroutine was resumed with a failed Result; every
                // branch calls this before its own work.
                kotlin.ResultKt.throwOnFailure(obj);
                holder.invoke(0.0f);
                return Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                ((FloatCallbackHolder) this.value).invoke(0.0f);
                return Unit.INSTANCE;
            case 2:
                kotlin.ResultKt.throwOnFailure(obj);
                // True only for the ShutDown state, compared by identity.
                if (((RuntimeState) this.value) == RuntimeState.ShutDown) {
                    return true;
                }
                return false;
            case 3:
                kotlin.ResultKt.throwOnFailure(obj);
                // False for IdleState or any subtype of it, and true for every other state; a null
                // value is not an IdleState and so also gives true.
                if (!(((ViewState) this.value) instanceof IdleState)) {
                    return true;
                }
                return false;
            case 4:
                kotlin.ResultKt.throwOnFailure(obj);
                // True for every snapshot except START, which is compared by identity.
                if (((StateSnapshot) this.value) != StateSnapshot.START) {
                    return true;
                }
                return false;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                String o = (String) this.value;
                return Unit.INSTANCE;
        }
    }
}
