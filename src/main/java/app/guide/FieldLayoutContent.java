/*
 * Captures the arguments of AuthScreens.showResendSection and replays that call against the
 * Composer given to invoke. Eight values are stored as passed and forwarded in the same order,
 * with the Composer inserted before the final flag int.
 */
package app.guide;

import account.login.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FieldLayoutContent implements Function2 {
    public final LoginViewModel scope;
    public final int index;
    public final Function0 factory;
    public final Function1 onChange;
    public final androidx.compose.ui.Modifier modifier;
    public final float startPadding;
    public final float endPadding;
    public final float topPadding;
    public final int flags;


    public FieldLayoutContent(LoginViewModel loginViewModel, int i, Function0 function0, Function1 function1, androidx.compose.ui.Modifier modifier2, float f, float f2, float f3, int i2) {
        scope= loginViewModel;
        index = i;
        factory = function0;
        onChange = function1;
        modifier = modifier2;
        startPadding = f;
        endPadding = f2;
        topPadding = f3;
        flags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object number) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i = ((Integer) number).intValue();
        // Only flags is transformed: its lowest bit is set and the result goes through M0.b_2.C,
        // so flags 4 becomes 5 before that call. The boxed second argument is unboxed, so a
        // non-Integer throws.
        int i2 = M0.b_2.C(flags | 1);
        LoginViewModel loginViewModel= scope;
        int i3 = index;
        Function0 function0 = factory;
        Function1 function1 = onChange;
        androidx.compose.ui.Modifier modifier2 = modifier;
        float f = startPadding;
        AuthScreens.showResendSection(loginViewModel, i3, function0, function1, modifier2, f, endPadding, topPadding, composer2, i2);
        return Unit.INSTANCE;
    }
}
