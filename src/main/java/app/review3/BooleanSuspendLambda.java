package app.review3;

import app.coroutine2.Continuation2;
import app.coroutines2.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coroutine3.SuspendLambda;

/**
 * One class serves two suspend lambdas chosen by kind. Kind 0 returns the negated Boolean
 * argument, and any other kind returns it unchanged. Neither branch suspends.
 */
public final class BooleanSuspendLambda extends SuspendLambda implements Function2 {
    public boolean value;

    public final int kind;

    public BooleanSuspendLambda(int i, Continuation2 continuation2, int kind) {
        super(i, continuation2);
        this.kind = kind;
    }

    /**
     * The fresh instance copies this kind, so it takes the same branch. value holds the unboxed
     * argument, and a non-Boolean argument throws ClassCastException.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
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
                return ((BooleanSuspendLambda) create(Boolean.valueOf(booleanValue), (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return ((BooleanSuspendLambda) create(Boolean.valueOf(booleanValue), (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                boolean valueLocal = this.value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                android.support.v4.media.session.a_2.B(obj);
                return !valueLocal;
            }
            default: {
                boolean valueLocal = this.value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                android.support.v4.media.session.a_2.B(obj);
                return valueLocal;
            }
        }
    }
}
