/*
 * Holds every argument of AuthScreens.showVerificationForm and replays that call when invoked with
 * a Composer and a boxed int. The constructor only stores its parameters, in the same order the
 * call later passes them, so the fields and the parameter list must change together. invoke casts
 * its first argument to Composer and its second to Integer, so any other argument types throw
 * ClassCastException.
 */
package app.guide;

import account.login.LoginViewModel;
import email.SheetSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentSlotContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final LoginViewModel content;
    public final boolean enabled;
    public final boolean readOnly;
    public final SheetSpec colors;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onValueChange;
    public final Function0 onFocus;
    public final Function0 onBlur;
    public final Function0 onDone;
    public final Function0 onNext;
    public final boolean singleLine;
    public final int maxLines;
    public final Function0 placeholder;
    public final int changed;
    public final int changedFlags;


    public ContentSlotContent(androidx.compose.ui.Modifier modifier2, LoginViewModel loginViewModel, boolean z, boolean z2, SheetSpec sheetSpec, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Function0 function04, Function0 function05, Function0 function06, boolean z3, int i, Function0 function07, int i2, int i3) {
        modifier = modifier2;
        content = loginViewModel;
        enabled = z;
        readOnly = z2;
        colors = sheetSpec;
        onClick = function0;
        onLongClick = function02;
        onValueChange = function1;
        onFocus = function03;
        onBlur = function04;
        onDone = function05;
        onNext = function06;
        singleLine = z3;
        maxLines = i;
        placeholder = function07;
        changed = i2;
        changedFlags = i3;
    }

    @Override
    public final Object invoke(Object composer, Object number) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i = (Integer) number;
        // changed gets its lowest bit set before it goes through M0.b_2.C, while changedFlags goes
        // through unmodified. The two results fill the last two int parameters of the call, in
        // that order.
        int i2 = M0.b_2.C(changed | 1);
        int i3 = M0.b_2.C(changedFlags);
        AuthScreens.showVerificationForm(modifier, content, enabled, readOnly, colors, onClick, onLongClick, onValueChange, onFocus, onBlur, onDone, onNext, singleLine, maxLines, placeholder, composer2, i2, i3);
        // The result is always Unit, because the work lies in the side effects of the composable
        // call.
        return Unit.INSTANCE;
    }
}
