/*
 * Compose content callback that draws one of three composables for a stored Workout, picked by
 * variant. Variant 0 draws the thumbnail, 1 draws the image, and any other value draws the summary
 * from ComposeParcelUtils.
 */
package app.workout2;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.workout2.WorkoutComposables;
import app.workout.Workout;
import com.bumptech.glide.ComposeParcelUtils;

public final class ActionsLambda implements Function2 {
    public final int variant;
    public final Workout workout;

    /**
     * The changed argument is accepted but not stored. Only the workout and variant reach invoke.
     */
    public ActionsLambda(Workout workout, int changed, int variant) {
        this.variant = variant;
        this.workout = workout;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                ((Number) changed).intValue();
                WorkoutComposables.WorkoutThumbnail(this.workout, (Composer) composer, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((Number) changed).intValue();
                WorkoutComposables.WorkoutImage(this.workout, (Composer) composer, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Number) changed).intValue();
                // The summary gets updateChangedFlags(7), while the thumbnail and image get
                // updateChangedFlags(1). The incoming changed value is unboxed in every branch but
                // forwarded in none.
                ComposeParcelUtils.WorkoutSummary(this.workout, (Composer) composer, ComposeRuntime.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
