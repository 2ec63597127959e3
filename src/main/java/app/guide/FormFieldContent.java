/*
 * Builds one input field inside a composition. It chains pointer, focus, key, focus-change and
 * layout behaviour onto a padded fill modifier, then hands the field's current value, a change
 * handler and that modifier to x0.k_2.a. Each handler object is cached in the composer's
 * remembered slots and is rebuilt only when the inputs it captures change. The focusedValue and
 * errorState holders are passed into several handlers, so they all work on the same state objects
 * rather than on copies.
 */
package app.guide;

import account.login.ComposeLambda;
import account.login.LoginViewModel;
import account.login.MultiActionFunction;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormFieldContent implements Function2 {
    public final float padding;
    public final e1.q_2 focusRequester;
    public final androidx.compose.runtime.MutableState focusState;
    public final LoginViewModel onFocusChange;
    public final androidx.compose.ui.autofill.Autofill nextFocus;
    public final androidx.compose.ui.autofill.AutofillNode previousFocus;
    public final J1.N_2 interactionSource;
    public final androidx.compose.runtime.MutableState focusedValue;
    public final androidx.compose.runtime.MutableState errorState;


    public FormFieldContent(float padding, e1.q_2 focusRequester, androidx.compose.runtime.MutableState focusState, LoginViewModel onFocusChange, androidx.compose.ui.autofill.Autofill nextFocus, androidx.compose.ui.autofill.AutofillNode previousFocus, J1.N_2 interactionSource, androidx.compose.runtime.MutableState focusedValue, androidx.compose.runtime.MutableState errorState) {
        this.padding = padding;
        this.focusRequester = focusRequester;
        this.focusState = focusState;
        this.onFocusChange = onFocusChange;
        this.nextFocus = nextFocus;
        this.previousFocus = previousFocus;
        this.interactionSource = interactionSource;
        this.focusedValue = focusedValue;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object composer, Object number) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i = (Integer) number;
        // The field is built only when M0.ComposerMembersKt.O accepts the composer, given the
        // lowest flag bit and whether the low two bits differ from 2. Otherwise the group is
        // skipped and its previous output is kept.
        if(M0.ComposerMembersKt.O(composer2, i & 1, (i & 3) != 2)) {
            androidx.compose.runtime.MutableState focusedValue= this.focusedValue;
            // The value is read from the state holder here, during composition, so a change to
            // focusedValue makes this composition read it again.
            O1.w_2 value = (O1.w_2) focusedValue.getValue();
            FillElement fillElement = androidx.compose.foundation.layout.d_2.c;
            androidx.compose.ui.Modifier paddedModifier= androidx.compose.foundation.layout.a_2.k(padding, 0.0f, 2, fillElement);
            Unit unit = Unit.INSTANCE;
            // Every cached handler follows one pattern. It reads the next remembered slot and
            // compares it with the M0.m_2.a marker. It creates and stores a new object only when
            // the slot holds that marker or when a changed/changedInstance check on its inputs is
            // true. The slots are read by position, so reordering these reads or making one of
            // them conditional would hand a handler another handler's cached object.
            Object pointerHandler = composer2.rememberedValue();
            e1.q_2 focusRequester= this.focusRequester;
            java.lang.Object emptyMarker = M0.m_2.a;
            if(pointerHandler == emptyMarker) {
                // The pointer handler is created only when the slot holds the marker, so it keeps
                // the first focusRequester and focusedValue it was given.
                pointerHandler = new PointerHandlerAction(0, focusRequester, focusedValue);
                composer2.updateRememberedValue(pointerHandler);
            }
            androidx.compose.ui.Modifier paddedModifier2= androidx.compose.ui.focus.a_2.a(s1.y_2.a(paddedModifier, unit, (PointerInputEventHandler) pointerHandler), focusRequester);
            androidx.compose.ui.Modifier modifier2= paddedModifier2;
            androidx.compose.runtime.MutableState focusState= this.focusState;
            boolean changedRef = composer2.changed(focusState);
            LoginViewModel loginViewModel = onFocusChange;
            boolean changed = changedRef | composer2.changedInstance(loginViewModel);
            Object keyHandler = composer2.rememberedValue();
            androidx.compose.runtime.MutableState errorState= this.errorState;
            // Rebuilt when either focusState or onFocusChange changes, since the key handler
            // captures both.
            if(changed || keyHandler == emptyMarker) {
                keyHandler = new BackspaceKeyHandler(loginViewModel, focusState, focusedValue, errorState);
                composer2.updateRememberedValue(keyHandler);
            }
            androidx.compose.ui.Modifier paddedModifier3= androidx.compose.ui.input.key.a_2.b(modifier2, (Function1) keyHandler);
            androidx.compose.ui.Modifier modifier3= paddedModifier3;
            androidx.compose.ui.autofill.Autofill nextFocus= this.nextFocus;
            boolean z = composer2.changedInstance(nextFocus);
            androidx.compose.ui.autofill.AutofillNode previousFocus= this.previousFocus;
            boolean changed2 = z | composer2.changedInstance(previousFocus);
            Object focusHandler = composer2.rememberedValue();
            // Both nextFocus and previousFocus are captured, so a change in either one rebuilds
            // the focus handler.
            if(changed2 || focusHandler == emptyMarker) {
                focusHandler = new ComposeLambda(nextFocus, previousFocus, focusedValue, 3);
                composer2.updateRememberedValue(focusHandler);
            }
            androidx.compose.ui.Modifier paddedModifier4= androidx.compose.ui.focus.a_2.b(modifier3, (Function1) focusHandler);
            androidx.compose.ui.Modifier paddedModifier5= paddedModifier4;
            boolean changedPrevious = composer2.changedInstance(previousFocus);
            Object layoutHandler = composer2.rememberedValue();
            if(changedPrevious || layoutHandler == emptyMarker) {
                layoutHandler = new MultiActionFunction(previousFocus, 9);
                composer2.updateRememberedValue(layoutHandler);
            }
            androidx.compose.ui.Modifier modifier4= androidx.compose.ui.layout.a_2.d(paddedModifier5, (Function1) layoutHandler);
            androidx.compose.ui.Modifier paddedModifier6= modifier4;
            // The brush is built from the transparent color, and the button state from fixed
            // numbers, on every composition; neither is remembered.
            graphics.N_2 brush= new graphics.N_2(graphics.Colors.Transparent);
            ui.compose.P_2 buttonState= new ui.compose.P_2(8, 7, 115);
            boolean changedDialog = composer2.changedInstance(loginViewModel);
            Object changeHandler = composer2.rememberedValue();
            if(changedDialog || changeHandler == emptyMarker) {
                changeHandler = new ComposeLambda(loginViewModel, focusedValue, errorState, 4);
                composer2.updateRememberedValue(changeHandler);
            }
            x0.k_2.a(value, (Function1) changeHandler, paddedModifier6, false, interactionSource, buttonState, null, true, 0, 0, null, null, brush, AuthScreens.suggestionLambda, composer2, 102236160, 221184, 16024);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
