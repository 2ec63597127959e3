/*
 * Wraps short, non-suspending actions as a suspend function of one continuation. invoke makes a
 * fresh copy bound to the given continuation and runs its body at once with Unit. The bodies hide
 * the owner's cursor, refresh the cursor, reapply the current cursor visibility, refresh the
 * handles, or end an Animatable's animation.
 */
package app.ui.selection;

import androidx.compose.animation.core.Animatable;
import animation.AnimatableEnd;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind picks one TextFieldState action (0 to 3) or, for any other value, a reset of an
 * Animatable.
 */
public final class TextFieldSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Fixed at construction; create only ever produces kinds 0 to 4.
     */
    public final int kind;
    /**
     * A TextFieldState for kinds 0 to 3 and an Animatable otherwise. create enforces this by
     * casting, so a wrong type throws ClassCastException there.
     */
    public final Object receiver;

    public TextFieldSuspendLambda(Object receiver, Continuation continuation, int kind) {
        // Arity 1: the only parameter is the completion continuation.
        super(1, continuation);
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Continuation create(Continuation completion) {
        switch (this.kind) {
            case 0:
                return new TextFieldSuspendLambda((TextFieldState) this.receiver, completion, 0);
            case 1:
                return new TextFieldSuspendLambda((TextFieldState) this.receiver, completion, 1);
            case 2:
                return new TextFieldSuspendLambda((TextFieldState) this.receiver, completion, 2);
            case 3:
                return new TextFieldSuspendLambda((TextFieldState) this.receiver, completion, 3);
            // Every kind above 3 or below 0 is copied as 4, which still reaches the Animatable
            // branch.
            default:
                return new TextFieldSuspendLambda((Animatable) this.receiver, completion, 4);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Each call runs on a new object, so nothing carries over between invocations
                // except the shared receiver.
                return ((TextFieldSuspendLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((TextFieldSuspendLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((TextFieldSuspendLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((TextFieldSuspendLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TextFieldSuspendLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // No branch suspends; each one performs a single call and returns Unit.
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed incoming result is rethrown here, before the action, so the side effect
                // runs only on success.
                kotlin.ResultKt.throwOnFailure(obj);
                ((TextFieldState) this.receiver).cursorVisible = false;
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                ((TextFieldState) this.receiver).updateCursor();
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                TextFieldState state = (TextFieldState) this.receiver;
                state.updateVisibility(state.cursorVisible);
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                ((TextFieldState) this.receiver).updateHandles();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                AnimatableEnd.endAnimation((Animatable) this.receiver);
                return Unit.INSTANCE;
        }
    }
}
