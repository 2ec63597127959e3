/*
 * Composable content lambda that captures a plan view model, its callbacks and display flags, and
 * on invoke forwards all twelve captured values unchanged to StringResources.renderScreenContent
 * together with the Composer.
 */
package app.plan.ui;

import app.ui2.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

public final class ScreenContentAction implements Function2 {
    public final PlanViewModel source;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final Function1 onAction;
    public final Function1 onLoad;
    public final boolean showHint;
    public final boolean enabled;
    public final Function0 onRetry;
    public final boolean titled;
    public final String label;
    public final boolean visible;

    /**
     * The final int argument is not stored; every other argument maps one-to-one, in order, to a
     * field.
     */
    public ScreenContentAction(PlanViewModel planViewModel, Function1 function1, Function1 function12, Function0 function0, Function1 function13, Function1 function14, boolean z, boolean z2, Function0 function02, boolean z3, String str, boolean z4, int i) {
        this.source = planViewModel;
        this.onSelect = function1;
        this.onChange = function12;
        this.onDismiss = function0;
        this.onAction = function13;
        this.onLoad = function14;
        this.showHint = z;
        this.enabled = z2;
        this.onRetry = function02;
        this.titled = z3;
        this.label = str;
        this.visible = z4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be non-null: getClass throws NullPointerException otherwise,
        // before any rendering.
        obj2.getClass();
        // Values are passed in the order the constructor takes them, so reordering fields in
        // either place changes which callback renderScreenContent receives.
        StringResources.renderScreenContent(this.source, this.onSelect, this.onChange, this.onDismiss, this.onAction, this.onLoad, this.showHint, this.enabled, this.onRetry, this.titled, this.label, this.visible, composer, ComposeRuntime.computeKey(3073));
        return Unit.INSTANCE;
    }
}
