/*
 * Composable lambda that captures every argument of a progress-ring call and replays it when
 * Compose invokes it with a Composer and a changed value it does not use. It draws the ring
 * through AppUtils.ProgressRing with the stored progress, total, colours, label and description
 * resources, stroke width, size and animation flag.
 */
package app.myplan.stage;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.core.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StageCardContentLambda implements Function2 {
    public final Modifier modifier;
    public final int progress;
    public final int total;
    public final long progressColor;
    public final long trackColor;
    public final int labelRes;
    public final int descriptionRes;
    public final float strokeWidth;
    public final float size;
    public final boolean animated;
    public final int changed;
    public final int defaults;

    public StageCardContentLambda(Modifier modifier, int progress, int total, long progressColor, long trackColor, int labelRes, int descriptionRes, float strokeWidth, float size, boolean animated, int changed, int defaults) {
        this.modifier = modifier;
        this.progress = progress;
        this.total = total;
        this.progressColor = progressColor;
        this.trackColor = trackColor;
        this.labelRes = labelRes;
        this.descriptionRes = descriptionRes;
        this.strokeWidth = strokeWidth;
        this.size = size;
        this.animated = animated;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 of the captured flags before updating them marks the ring for
        // recomposition; for example, captured flags 4 become 5. The caller's own changed value is
        // only cast to Integer and never used.
        int updatedFlags = ComposeRuntime.updateChangedFlags(changed | 1);
        AppUtils.ProgressRing(modifier, progress, this.total, progressColor, trackColor, labelRes, this.descriptionRes, strokeWidth, size, animated, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }
}
