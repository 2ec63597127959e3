/*
 * Defers one of two workout composables, run later as a Function2 given a Composer and an Integer.
 * Argument order in the constructor sets kind: Modifier first gives kind 0, which calls
 * PaywallContent.showImageRow, and Workout first gives kind 1, which calls
 * WorkoutComposables.WorkoutInfoCard.
 */
package app.anim;

import androidx.compose.ui.Modifier;

import app.ui.workout2.WorkoutComposables;
import app.workout.Workout;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaC implements Function2 {
    public final Modifier modifier;
    public final Workout workout;
    public final int kind;

    public ComposeLambdaC(Modifier modifier, Workout workout, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.workout = workout;
    }

    @Override
    public final Object invoke(Object value0, Object value1) {

        int kind = this.kind;
        Composer composer = (Composer) value0;
        ((Integer) value1).getClass();
        switch (kind) {
            case 0:
                int params = ComposeRuntime.updateChangedFlags(1);
                PaywallContent.showImageRow(modifier, workout, composer, params);
                return Unit.INSTANCE;
            default:
                int params1 = ComposeRuntime.updateChangedFlags(1);
                // WorkoutInfoCard takes its arguments in reverse order, with flags and composer
                // first and then modifier and workout.
                WorkoutComposables.WorkoutInfoCard(params1, composer, modifier, workout);
                return Unit.INSTANCE;
        }
    }

    public ComposeLambdaC(Workout workout, Modifier modifier, int flags) {
        this.kind = 1;
        this.workout = workout;
        this.modifier = modifier;
    }
}
