/*
 * Captures an ActivityTemplateState, an enabled flag and an elevation, and replays
 * ShareScreenComponents.templatePreview with them whenever invoked with a Composer.
 */
package app.review3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.main.actions.ActivityTemplateState;

public final class RecomposeReviewLambda implements Function2 {
    public final ActivityTemplateState modifier;

    public final boolean enabled;

    public final float elevation;

    public final int changedFlags;

    public RecomposeReviewLambda(ActivityTemplateState modifier, boolean enabled, float elevation, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Forces bit 0 on in changedFlags before adjustment, so 12 becomes 13.
        int i = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
        ShareScreenComponents.templatePreview(this.modifier, this.enabled, this.elevation, composer, i);
        return Unit.INSTANCE;
    }
}
