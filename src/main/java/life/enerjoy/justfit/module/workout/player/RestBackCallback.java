/*
 * Kotlin function object of one argument that ignores its argument and returns Unit.
 * WorkoutRestFragment registers its shared INSTANCE as a back-press callback.
 */
package life.enerjoy.justfit.module.workout.player;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class RestBackCallback extends Lambda implements Function1 {
    public static final RestBackCallback INSTANCE = new RestBackCallback();

    // Swallows back presses while the rest screen is shown.
    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

    public RestBackCallback() {
        super(1);
    }
}
