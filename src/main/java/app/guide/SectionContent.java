/*
 * Captures the arguments of AuthScreens.showLoginScreen and replays that call with the Composer
 * handed to invoke. Eighteen values are stored as passed and forwarded in the same order, with the
 * Composer and two ints appended.
 */
package app.guide;

import account.login.LoginViewModel;
import app.compose.ResourceMapper;
import email.SheetSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final LoginViewModel content;
    public final ResourceMapper state;
    public final boolean enabled;
    public final boolean checked;
    public final SheetSpec colors;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onChange;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final Function0 onSkip;
    public final boolean expanded;
    public final int count;
    public final Function0 onDismiss;
    public final boolean loading;
    public final int flags;


    /**
     * Parameters are assigned in the order they are declared, so their positions must track the
     * showLoginScreen call below.
     */
    public SectionContent(androidx.compose.ui.Modifier modifier2, LoginViewModel loginViewModel, ResourceMapper resourceMapper, boolean z, boolean z2, SheetSpec sheetSpec, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, boolean z3, int i, Function0 function08, boolean z4, int i2, int i3) {
        modifier = modifier2;
        content = loginViewModel;
        state = resourceMapper;
        enabled = z;
        checked = z2;
        colors = sheetSpec;
        onClick = function0;
        onLongClick = function02;
        onChange = function1;
        onStart = function03;
        onEnd = function04;
        onCancel = function05;
        onRetry = function06;
        onSkip = function07;
        expanded = z3;
        count= i;
        onDismiss = function08;
        loading = z4;
        flags = i3;
    }

    @Override
    public final Object invoke(Object composer, Object number) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) number).intValue();
        // The boxed second argument is only unboxed, which still throws if it is not an Integer.
        // The first int comes from the fixed constant 3073 passed through M0.b_2.C, so it depends
        // neither on that argument nor on any constructor value. flags goes on unchanged as the
        // last argument.
        int changed= M0.b_2.C(3073);
        AuthScreens.showLoginScreen(modifier, content, state, enabled, checked, colors, onClick, onLongClick, onChange, onStart, onEnd, onCancel, onRetry, onSkip, expanded, count, onDismiss, loading, composer2, changed, flags);
        return Unit.INSTANCE;
    }
}
