/*
 * A pointer-input handler whose body is chosen by kind: kinds 0 and 2 go through n0.F0_2.d, kind 1
 * through U8.a_2.M, and any other kind through app.coroutine.context.F_2.m. The first and second
 * fields are untyped and each case casts them to what it needs, so a kind must be paired with
 * matching objects or invoke throws ClassCastException. Every case returns COROUTINE_SUSPENDED
 * when the inner call suspended and Unit otherwise.
 */
package app.guide;

import app.compose.SwitchLambda;
import app.db.query.RoomTaskFunction;
import app.review3.TrustpilotCallback;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PointerHandlerAction implements PointerInputEventHandler {
    public final int kind;
    public final Object first;
    public final Object second;


    public PointerHandlerAction(int i, Object obj, Object obj2) {
        kind = i;
        first = obj;
        second = obj2;
    }

    /**
     * Fixes kind 2 and stores the function as first and the state as second, the reverse of the
     * parameter order, to match the casts in case 2.
     */
    public PointerHandlerAction(androidx.compose.runtime.MutableState mutableState, Function1 function1) {
        kind = 2;
        second = mutableState;
        first = function1;
    }

    @Override
    public final Object invoke(s1.s activityHost, kotlin.coroutines.Continuation continuation) {
        int kind = this.kind;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (kind) {
            case 0: {
                return n0.F0_2.d(activityHost, new RoomTaskFunction(10), null, new SwitchLambda(4, (e1.q_2) first, (androidx.compose.runtime.MutableState) second), continuation, 5) == coroutineSingletons2 ? coroutineSingletons2 : Unit.INSTANCE;
            }
            case 1: {
                ui.K0_2 composeHost= y1.f_2.x((s1.C_2) activityHost).w0;
                return U8.a_2.M(activityHost, new F0.a_2((h6.p_2) first, new C3.q0_2(composeHost), (ui.compose.Y_2) second, null), continuation) == coroutineSingletons2 ? coroutineSingletons2 : Unit.INSTANCE;
            }
            case 2: {
                return n0.F0_2.d(activityHost, null, null, new TrustpilotCallback(2, (androidx.compose.runtime.MutableState) second, (Function1) first), continuation, 7) == coroutineSingletons2 ? coroutineSingletons2 : Unit.INSTANCE;
            }
            default: {
                return app.coroutine.context.F_2.m(new C5.s(activityHost, (ui.compose.Y_2) first, (I0.b0_2) second, null), continuation) == coroutineSingletons2 ? coroutineSingletons2 : Unit.INSTANCE;
            }
        }
    }
}
