/*
 * Reads a Compose State once and hands its value to a one-argument callback. invoke builds a new
 * instance through create and runs invokeSuspend on it right away. No body suspends, so the
 * callback runs within that call and the coroutine then completes with Unit. Reusing this lambda
 * is possible because each start works on its own copy.
 */
package app.guide3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import profile.BodyType;
import units.UnitSystem;
import androidx.compose.runtime.State;
import app.units.UnitValue;

// Passes the current state value to onSelected; classId selects how the value is wrapped.
public final class UnitSelectionSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 passes the raw value, 1 and 2 cast it to BodyType, and 3 and 4 wrap it as an Imperial or
     * Metric UnitValue.
     */
    public final int classId;
    public final Function1 onSelected;
    /**
     * Read only when invokeSuspend runs, so the callback gets the value current at that moment,
     * not the value at construction.
     */
    public final State state;

    public UnitSelectionSuspend(Function1 function1, State state, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.onSelected = function1;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept, since no body uses it. Any classId above 3 is copied as
        // 4.
        switch (this.classId) {
            case 0:
                return new UnitSelectionSuspend(this.onSelected, this.state, continuation, 0);
            case 1:
                return new UnitSelectionSuspend(this.onSelected, this.state, continuation, 1);
            case 2:
                return new UnitSelectionSuspend(this.onSelected, this.state, continuation, 2);
            case 3:
                return new UnitSelectionSuspend(this.onSelected, this.state, continuation, 3);
            default:
                return new UnitSelectionSuspend(this.onSelected, this.state, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.classId;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (id) {
            case 0:
                UnitSelectionSuspend unitSelectionSuspend = (UnitSelectionSuspend) create(scope, continuation);
                return unitSelectionSuspend.invokeSuspend(Unit.INSTANCE);
            case 1:
                UnitSelectionSuspend unitSelectionSuspend2 = (UnitSelectionSuspend) create(scope, continuation);
                return unitSelectionSuspend2.invokeSuspend(Unit.INSTANCE);
            case 2:
                UnitSelectionSuspend unitSelectionSuspend3 = (UnitSelectionSuspend) create(scope, continuation);
                return unitSelectionSuspend3.invokeSuspend(Unit.INSTANCE);
            case 3:
                UnitSelectionSuspend unitSelectionSuspend4 = (UnitSelectionSuspend) create(scope, continuation);
                return unitSelectionSuspend4.invokeSuspend(Unit.INSTANCE);
            default:
                UnitSelectionSuspend unitSelectionSuspend5 = (UnitSelectionSuspend) create(scope, continuation);
                return unitSelectionSuspend5.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.classId) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows a failed resume value; when the body is started through
                // invoke it receives Unit and continues.
                kotlin.ResultKt.throwOnFailure(result);
                this.onSelected.invoke(this.state.getValue());
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // The cast throws ClassCastException if the State holds anything other than a
                // BodyType; a null value passes the cast.
                this.onSelected.invoke((BodyType) this.state.getValue());
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                this.onSelected.invoke((BodyType) this.state.getValue());
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // intValue truncates toward zero, so a Double of 70.9 becomes 70. The UnitSystem
                // comes from the case, not from the State.
                this.onSelected.invoke(new UnitValue(UnitSystem.Imperial, ((Number) this.state.getValue()).intValue()));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Works like case 3 but tags the value Metric: a state of 175 yields
                // UnitValue(Metric, 175).
                this.onSelected.invoke(new UnitValue(UnitSystem.Metric, ((Number) this.state.getValue()).intValue()));
                return Unit.INSTANCE;
        }
    }
}
