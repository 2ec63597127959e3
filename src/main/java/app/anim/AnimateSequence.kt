package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** Runs the preset animation [index] of this package's AnimationSequence on [animatable] (RevealCoroutine, ProfileHeader). */
suspend fun animateSequence(animatable: Animatable<Float, AnimationVector1D>, index: Int) = AnimationSequence(index, animatable).run()
