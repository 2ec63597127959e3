/*
 * Defers a call to PaywallContent.showProgramHeader with a stored Modifier, BrideLix config and
 * click callback, run later as a Function2 given a Composer and an Integer. The kind passed to the
 * constructor picks a switch branch, but every branch makes the same call, so each kind renders
 * the same header.
 */
package app.anim;

import androidx.compose.ui.Modifier;

import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaB implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final PathConfig.OnboardingControl.BrideLix brideLix;
    public final int kind;

    /**
     * The fourth int argument is not stored; only kind, modifier, brideLix and the callback reach
     * invoke.
     */
    public ComposeLambdaB(Modifier modifier, PathConfig.OnboardingControl.BrideLix brideLix, Function0 function0, int i, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.brideLix = brideLix;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object value0, Object composer1) {
        int kind = this.kind;
        Composer composer = (Composer) value0;
        ((Integer) composer1).getClass();

        switch (kind) {
            case 0:
                int params = ComposeRuntime.updateChangedFlags(1);
                PaywallContent.showProgramHeader(modifier, brideLix, onClick, composer, params);
                return Unit.INSTANCE;
            case 1:
                int params1 = ComposeRuntime.updateChangedFlags(1);
                PaywallContent.showProgramHeader(modifier, brideLix, onClick, composer, params1);
                return Unit.INSTANCE;
            default:
                int params2 = ComposeRuntime.updateChangedFlags(1);
                PaywallContent.showProgramHeader(modifier, brideLix, onClick, composer, params2);
                return Unit.INSTANCE;
        }
    }
}
