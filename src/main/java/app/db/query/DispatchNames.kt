package app.db.query

import androidx.compose.animation.core.Animatable
import androidx.fragment.app.DialogFragment
import app.screens.BoostOnboardingFragment
import life.enerjoy.justfit.lanvafen.guide.WSGuideFragment
import androidx.compose.animation.core.AnimationVector1D

// Members that DispatchFunction calls under other names than the classes give.

/** Kind 9, the Boost onboarding's start click: the onboarding's own start (into the workout tab). */
fun BoostOnboardingFragment.startBoost() = startWorkoutFlow()

/** The default kind: the guide is left for training, as its onResume does once the morning alert was checked. */
fun WSGuideFragment.dismissGuide(startTrainingImmediately: Boolean) = navigateToTraining(startTrainingImmediately)

/** Kind 21: DialogFragment's dismissInternal(allowStateLoss, fromOnDismiss) in its public form. */
fun DialogFragment.dismissInternal(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
    if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
}

/** Kind 27: a new player from the holder. */
fun media.PlayerHolder.create() = createPlayer()

/** Kind 28: the animatable's current value. */
fun Animatable<Float, AnimationVector1D>.currentValue(): Float = value

/**
 * Kind 15 calls this on the push scheduler before building its device-rule API: reaching the object runs its set-up
 * (the object's initializer); nothing else is told of it.
 */
@Suppress("UnusedReceiverParameter")
fun app.coroutines.PushAlarmScheduler.prepare() = Unit
