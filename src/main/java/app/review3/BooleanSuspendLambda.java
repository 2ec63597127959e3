/*
 * Kotlin suspend lambda over one Boolean that returns it negated for kind 0 and unchanged for any
 * other kind. Calling invoke with a Boolean and a continuation goes through create, which builds a
 * fresh instance holding the unboxed value, and then runs that instance's invokeSuspend at once.
 * No branch ever returns the suspended marker, so the result is produced in a single step.
 */
package app.review3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BooleanSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled in by create on the new instance and read by invokeSuspend.
     */
    public boolean value;

    public final int kind;

    /**
     * The first argument is the arity handed to SuspendLambda; create always passes 2.
     */
    public BooleanSuspendLambda(int i, Continuation continuation2, int kind) {
        super(i, continuation2);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both branches build a new instance with the same kind and copy obj's boolean into it. If
        // obj is not a Boolean, the cast throws.
        switch (this.kind) {
            case 0: {
                BooleanSuspendLambda booleanSuspendLambda = new BooleanSuspendLambda(2, continuation, 0);
                booleanSuspendLambda.value = ((Boolean) obj).booleanValue();
                return booleanSuspendLambda;
            }
            default: {
                BooleanSuspendLambda booleanSuspendLambda = new BooleanSuspendLambda(2, continuation, 1);
                booleanSuspendLambda.value = ((Boolean) obj).booleanValue();
                return booleanSuspendLambda;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return ((BooleanSuspendLambda) create(Boolean.valueOf(booleanValue), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return ((BooleanSuspendLambda) create(Boolean.valueOf(booleanValue), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                boolean valueLocal = this.value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed result is a failure before producing the value. For
                // example, a stored value of true returns false.
                kotlin.ResultKt.throwOnFailure(obj);
                return !valueLocal;
            }
            default: {
                boolean valueLocal = this.value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Returns the stored value unchanged, boxed to Boolean.
                return valueLocal;
            }
        }
    }
}
