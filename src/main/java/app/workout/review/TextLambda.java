/*
 * Composable wrapper that draws the stored text through AppUtils.drawText with its alpha, font
 * size, two Padding values and a control frame.
 */
package app.workout.review;

import app.util9.AppUtils;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import style.Padding;

public final class TextLambda implements Function2 {

    public final String text;
    public final float alpha;
    public final float fontSize;
    public final Padding padding;
    public final Padding margin;
    public final FeedbackControlFrame color;

    /**
     * The last int is not stored; the frame parameter is kept in the field color.
     */
    public TextLambda(String str, float f7, float f8, Padding padding2, Padding padding3, FeedbackControlFrame scaledDensity, int i) {
        this.text = str;
        this.alpha = f7;
        this.fontSize = f8;
        this.padding = padding2;
        this.margin = padding3;
        this.color = scaledDensity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer r_ = (Composer) obj;
        ((Integer) obj2).getClass();
        // The same fixed value goes through updateChangedFlags on every call; obj2 is only cast,
        // so null or a non-Integer throws.
        int i = ComposeRuntime.updateChangedFlags(27649);
        AppUtils.drawText(this.text, this.alpha, this.fontSize, this.padding, this.margin, this.color, r_, i);
        return Unit.INSTANCE;
    }
}
