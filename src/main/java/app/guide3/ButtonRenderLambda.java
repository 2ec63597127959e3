/*
 * Holds the arguments of one UiUtils.GoalCurveContent call and replays it when invoked with a
 * Composer, passing the fields in the order they were captured. It stores no defaults mask, only
 * the changed value, which is turned into flags on each invoke.
 */
package app.guide3;

import app.compose2.VariantQuestion;
import app.ui.UiUtils;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonRenderLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final VariantQuestion question;
    public final int changed;

    public ButtonRenderLambda(Modifier modifier2, boolean z, Function0 function0, String str, String str2, boolean z2, VariantQuestion variantQuestion, int i) {
        this.modifier = modifier2;
        this.enabled = z;
        this.onClick = function0;
        this.title = str;
        this.subtitle = str2;
        this.selected = z2;
        this.question = variantQuestion;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is only cast to Integer and dereferenced, so it must be a non-null Integer; its
        // value is ignored.
        Composer GoalCurveContent = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the stored changed value is set before conversion, so 4 becomes 5.
        int iChanged = ComposeRuntime.changedFlags(this.changed | 1);
        UiUtils.GoalCurveContent(this.modifier, this.enabled, this.onClick, this.title, this.subtitle, this.selected, this.question, GoalCurveContent, iChanged);
        return Unit.INSTANCE;
    }
}
