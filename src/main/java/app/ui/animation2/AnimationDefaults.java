/*
 * Shared statics: a spring spec from AnimatableKt.spring and the WorkoutViewModel singleton.
 */
package app.ui.animation2;

import animation.AnimatableKt;
import animation.SpringAnimationSpec;

public abstract class AnimationDefaults {

    public static final SpringAnimationSpec defaultSpring = AnimatableKt.spring(0.0f, 400.0f, null, 5);

    public static final WorkoutViewModel workoutViewModel = WorkoutViewModel.INSTANCE;
}
