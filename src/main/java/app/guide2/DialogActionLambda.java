/*
 * Wraps one of three composable calls, TwoOptionSelector, ActionChip or planDialog, as a
 * (composer, flags) function so it can be run again with the same captured inputs. Each
 * constructor fixes variant and loads the shared untyped slots label, action and onDismiss with
 * different types; invoke casts them back per branch. No caller flags are captured: every branch
 * passes b_2.C(1) as its only flags argument.
 */
package app.guide2;

import M0.b_2;
import androidx.compose.ui.Modifier;
import app.plan2.MyPlanData;
import app.function.LambdaFunction;
import app.form2.ComposeUtils;
import app.ui2.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-invokes one of several composables with the captured arguments.
public final class DialogActionLambda implements Function2 {

    /**
     * 0 selects TwoOptionSelector, 1 ActionChip and 2 planDialog; the constructors set only these
     * three values, so the default case handles 2.
     */
    public final int variant;

    /** The modifier parameter forwarded to the target composable. */
    public final Modifier modifier;

    /** Captured primary parameter (type depends on variant). */
    public final Object label;

    /** Captured secondary parameter (type depends on variant). */
    public final Object action;

    /**
     * Passed as the enabled argument in every branch, right after modifier except in planDialog,
     * where it follows the plan data.
     */
    public final boolean enabled;

    /**
     * Holds isEditing, useAlternate or animated depending on the constructor; in cases 0 and 1 it
     * directly precedes the onDismiss callback, in planDialog it directly follows enabled.
     */
    public final boolean flag;

    /** Captured callback (Function0 or Function1 depending on variant). */
    public final Object onDismiss;

    /**
     * Constructor for variant 2 (planDialog).
     */
    public DialogActionLambda(Modifier modifier, MyPlanData version, boolean enabled,
                               boolean isEditing, Function0 editFunction,
                               Function0 saveFunction, int dummy) {
        this.variant = 2;
        this.modifier = modifier;
        this.label = version;
        this.enabled = enabled;
        // label holds the MyPlanData, action the edit function and onDismiss the save function;
        // the default branch passes them in that order.
        this.flag = isEditing;
        this.action = editFunction;
        this.onDismiss = saveFunction;
    }

    /**
     * Constructor for variant 0 (TwoOptionSelector).
     */
    public DialogActionLambda(Modifier modifier, boolean enabled, String label,
                               String primaryText, boolean useAlternate,
                               Function1 alternateText, int dummy) {
        this.variant = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        // action holds a String here, the primary text, and onDismiss a Function1; case 0 casts
        // them back to those types.
        this.action = primaryText;
        this.flag = useAlternate;
        this.onDismiss = alternateText;
    }

    /**
     * Constructor for variant 1 (ActionChip).
     */
    public DialogActionLambda(Modifier modifier, boolean enabled, Integer icon,
                               String text, boolean animated,
                               Function0 changeCallback, int dummy) {
        this.variant = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        // The icon goes to action and the text to label, the reverse of the parameter order; case
        // 1 reads action before label, so ActionChip still receives icon then text.
        this.action = icon;
        this.label = text;
        this.flag = animated;
        this.onDismiss = changeCallback;
    }

    /**
     * Invokes the selected composable with the captured arguments.
     *
     * @param composer runtime for the composition
     * @param changedFlags incoming flags (only checked for null)
     * @return Unit
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // A mismatch between variant and the slot types would surface as a ClassCastException in
        // the casts below.
        switch (variant) {
            case 0: {
                androidx.compose.runtime.Composer composer0 = (androidx.compose.runtime.Composer) composer;
                ((Integer) changedFlags).intValue();
                int stable = b_2.C(1);
                ComponentsKt.TwoOptionSelector(modifier, enabled, (String) this.label, (String) this.action, flag, (Function1) this.onDismiss, composer0, stable);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
                ((Integer) changedFlags).intValue();
                int stable = b_2.C(1);
                ComposeUtils.ActionChip(modifier, enabled, (Integer) this.action, (String) this.label, flag, (Function0) this.onDismiss, composer1, stable);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                ((Integer) changedFlags).intValue();
                int stable = b_2.C(1);
                // The two callbacks stay in constructor order: action, the edit function, comes
                // before onDismiss, the save function.
                StringResources.planDialog(modifier, (MyPlanData) this.label, enabled, flag, (Function0) this.action, (Function0) this.onDismiss, composer2, stable);
                return Unit.INSTANCE;
            }
        }
    }
}
