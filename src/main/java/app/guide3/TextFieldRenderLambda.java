/*
 * Replays one UiUtils.RangeText call, forwarding the captured modifier, question, text, start and
 * end values and fraction with the Composer passed to invoke.
 */
package app.guide3;

import app.compose2.VariantQuestion;
import app.ui.UiUtils;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldRenderLambda implements Function2 {
    public final Modifier modifier;
    public final VariantQuestion variantQuestion;
    public final String text;
    public final int startValue;
    public final int endValue;
    public final float fraction;

    /**
     * Arguments map in order: i to startValue, i2 to endValue and f to fraction.
     */
    public TextFieldRenderLambda(Modifier modifier2, VariantQuestion variantQuestion, String str, int i, int i2, float f, int i3) {
        this.modifier = modifier2;
        this.variantQuestion = variantQuestion;
        this.text = str;
        this.startValue = i;
        this.endValue = i2;
        this.fraction = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer RangeText = (Composer) obj;
        ((Integer) obj2).getClass();
        // No changed value is kept, so the flags come from the constant 1 on every invoke; obj2
        // need only be a non-null Integer.
        int iChanged = ComposeRuntime.changedFlags(1);
        UiUtils.RangeText(this.modifier, this.variantQuestion, this.text, this.startValue, this.endValue, this.fraction, RangeText, iChanged);
        return Unit.INSTANCE;
    }
}
