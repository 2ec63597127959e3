/*
 * Zero-argument click action that passes a stored Workout to a stored callback. Variant 0 first
 * logs a heart-rate click event, and any other variant only runs the callback.
 */
package app.workout2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.guide4.AppLogger;
import app.workout.Workout;

public final class HeartrateClickAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final Workout workout;

    /**
     * The callback receives the same Workout instance on every invocation, since both are fixed at
     * construction.
     */
    public HeartrateClickAction(Function1 callback, Workout workout, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.workout = workout;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // AppLogger is a Kotlin object: its event log (name, parameters) through its instance, no parameters.
                AppLogger.INSTANCE.logEvent("Workout_Info_Page_Heartrate_Clicked", (java.util.Map) null);
                // The event is logged before the callback runs. If logging throws, the callback is
                // not reached.
                this.callback.invoke(this.workout);
                return Unit.INSTANCE;
            default:
                // Non-zero variants do no logging, so the event is recorded only through variant
                // 0.
                this.callback.invoke(this.workout);
                return Unit.INSTANCE;
        }
    }
}
