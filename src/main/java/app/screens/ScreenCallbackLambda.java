/*
 * Holds the arguments of one of two composable cards so the card can be passed as Compose content.
 * Kind 0 draws BoostDetailKt.infoSection and kind 1 draws StatusCards.StatusCard. Both get resId,
 * iconId, a flags value, the composer, modifier and label in that order, and both ignore the
 * incoming flags.
 */
package app.screens;

import app.widgets.StatusCards;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ScreenCallbackLambda implements Function2 {
    public final int kind;
    public final int resId;
    public final int iconId;
    public final String label;
    public final Modifier modifier;

    /**
     * The two constructors differ only in parameter order: modifier first selects kind 1, and
     * modifier last selects kind 0. The trailing int is not stored by either.
     */
    public ScreenCallbackLambda(Modifier modifier, int resId, int iconId, String label, int i) {
        this.kind = 1;
        this.modifier = modifier;
        this.resId = resId;
        this.iconId = iconId;
        this.label = label;
    }

    public ScreenCallbackLambda(int resId, int iconId, String label, Modifier modifier, int i) {
        this.kind = 0;
        this.resId = resId;
        this.iconId = iconId;
        this.label = label;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The two cases pass different fixed values to updateChangedFlags, 55 here and 439
                // for kind 1, so each value must stay with its own call.
                int iC = ComposeRuntime.updateChangedFlags(55);
                BoostDetailKt.infoSection(this.resId, this.iconId, iC, composer, this.modifier, this.label);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iC2 = ComposeRuntime.updateChangedFlags(439);
                // WelcomeScreens.StatusCard in compiled form is app.widgets.StatusCards' entry (the composable takes its modifier first).
                StatusCards.StatusCard(this.resId, this.iconId, iC2, composer2, this.modifier, this.label);
                return Unit.INSTANCE;
            }
        }
    }
}
