/*
 * Coroutine body that reads an integer from a Compose State, wraps it with a UnitSystem in a
 * UnitValue and reports it to a captured callback. The coroutine machinery calls invoke, which
 * uses create to make a fresh instance bound to the new Continuation and then runs invokeSuspend
 * on it. The captured callback, unit system and state are shared unchanged between the original
 * and each copy. All four variants run the same body, and that body never suspends.
 */
package app.guide3;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.units.UnitValue;
import units.UnitSystem;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateEmitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the merged coroutine bodies this instance runs.
    public final int variant;
    public final Function1 $block;
    public final UnitSystem $volume;
    public final State $valueState;

    /**
     * super(2, ...) declares an arity of two, for the CoroutineScope and the Continuation. variant
     * is stored so that copies made by create run the matching branch.
     */
    public StateEmitLambda(Function1 function1, UnitSystem unitSystem, State state, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.$block = function1;
        this.$volume = unitSystem;
        this.$valueState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Variants 0 to 2 are copied as they are. Any other value, including negatives, is copied
        // as 3, which runs the same body in invokeSuspend.
        switch (this.variant) {
            case 0:
                return new StateEmitLambda(this.$block, this.$volume, this.$valueState, continuation2, 0);
            case 1:
                return new StateEmitLambda(this.$block, this.$volume, this.$valueState, continuation2, 1);
            case 2:
                return new StateEmitLambda(this.$block, this.$volume, this.$valueState, continuation2, 2);
            default:
                return new StateEmitLambda(this.$block, this.$volume, this.$valueState, continuation2, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (variant) {
            case 0:
                // The scope argument is cast but not used by the body. Each call builds a new
                // instance, so repeated invocations do not share coroutine state.
                return ((StateEmitLambda) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StateEmitLambda) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((StateEmitLambda) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateEmitLambda) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        State valueState = this.$valueState;
        UnitSystem volume = this.$volume;
        Function1 block = this.$block;
        switch (variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when the incoming result carries a failure, so the
                // callback is skipped in that case.
                kotlin.ResultKt.throwOnFailure(obj);
                // The State value must be a Number, and intValue truncates it, so 72.9 becomes 72
                // before being paired with the unit system. The coroutine then completes with
                // Unit.
                block.invoke(new UnitValue(volume, ((Number) valueState.getValue()).intValue()));
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                block.invoke(new UnitValue(volume, ((Number) valueState.getValue()).intValue()));
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                block.invoke(new UnitValue(volume, ((Number) valueState.getValue()).intValue()));
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                block.invoke(new UnitValue(volume, ((Number) valueState.getValue()).intValue()));
                return Unit.INSTANCE;
            }
        }
    }
}
