/*
 * Composable wrapper that renders WorkoutReviewComposables.ReviewLabel from the text, canvas,
 * frame, radius, shape and style it captured.
 */
package app.workout.review;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import style.Shape;

public final class CardLambda implements Function2 {

    public final String text;
    public final RestCanvas request;
    public final RestFrame layout;
    public final float cornerRadius;
    public final Shape card;
    public final long style;
    public final int localeOverride;

    /**
     * All seven values are stored as given; none is checked.
     */
    public CardLambda(String text, RestCanvas request, RestFrame layout, float cornerRadius, Shape card, long style, int localeOverride) {
        this.text = text;
        this.request = request;
        this.layout = layout;
        this.cornerRadius = cornerRadius;
        this.card = card;
        this.style = style;
        this.localeOverride = localeOverride;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The caller's changed value is unboxed and dropped, and only the stored localeOverride
        // feeds the flags. Bit 0 is always set: 6 becomes 7, and 7 stays 7.
        int i = ComposeRuntime.updateChangedFlags(localeOverride | 1);

        WorkoutReviewComposables.ReviewLabel(text, request, layout, cornerRadius, card, style, composer, i);
        return Unit.INSTANCE;
    }
}
