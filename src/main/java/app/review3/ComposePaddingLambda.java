/*
 * Captures two colors, a shape value and four padding floats for
 * ShareScreenComponents.sectionHeader. It replays that call whenever invoked with a Composer.
 */
package app.review3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

public final class ComposePaddingLambda implements Function2 {
    public final long startColor;

    public final long endColor;

    public final int shape;

    public final float paddingStart;

    public final float paddingTop;

    public final float paddingEnd;

    public final float paddingBottom;

    public ComposePaddingLambda(long startColor, long endColor, int shape, float paddingStart, float paddingTop, float paddingEnd, float paddingBottom, int i) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.shape = shape;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from a fixed constant rather than from a constructor argument, so every
        // replay passes the same value.
        int j = ComposeRuntime.updateChangedFlags(1797559);
        // Values go in constructor order, followed by composer and the flags.
        ShareScreenComponents.sectionHeader(this.startColor, this.endColor, this.shape, this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, composer, j);
        return Unit.INSTANCE;
    }
}
