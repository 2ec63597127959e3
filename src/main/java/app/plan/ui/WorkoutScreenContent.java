/*
 * Composable content for the plan expiry dialog with two kinds: the one-argument constructor gives
 * kind 0 and the two-argument one gives kind 1, ignoring its int. Kind 0 draws the expiry content
 * only when the composer says it must run and registers a remembered dismiss callback with a back
 * handler; kind 1 just draws the content.
 */
package app.plan.ui;

import app.billing.SharedUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import coil.request.ComposerDefaults;

public final class WorkoutScreenContent implements Function2 {

    public final int kind;
    public final PlanExpireDialog owner;

    public WorkoutScreenContent(PlanExpireDialog planExpireDialog) {
        this.kind = 0;
        this.owner = planExpireDialog;
    }

    public WorkoutScreenContent(PlanExpireDialog planExpireDialog, int i) {
        this.kind = 1;
        this.owner = planExpireDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int z = PlanExpireDialog.$stable;
                // For an int argument of 2, (2 & 3) == 2 makes the third argument false and 2 & 1
                // gives 0; when shouldExecute returns false the group is skipped.
                if (coil.request.ComposerMembersKt.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    this.owner.PlanExpireContent(composer, 0);
                    boolean changed = composer.changed(this.owner);
                    Object rememberedValue = composer.rememberedValue();
                    // The dismiss callback is rebuilt only when the owner changed or nothing was
                    // remembered yet, so recompositions reuse one ViewResetAction instance.
                    if (changed || rememberedValue == ComposerDefaults.Empty) {
                        rememberedValue = new ViewResetAction(this.owner, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    SharedUtils.composeBackHandler(false, (Function0) rememberedValue, composer, 0, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                obj2.getClass();
                int z2 = PlanExpireDialog.$stable;
                this.owner.PlanExpireContent(composer2, ComposeRuntime.computeKey(1));
                return Unit.INSTANCE;
        }
    }
}
