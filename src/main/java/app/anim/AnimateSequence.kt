package app.anim

import animation.AnimatedFloat
import app.animation3.AnimationSequence

/** Runs the fixed animation [stateIndex] of app.animation3.AnimationSequence on [animatable] (RevealCoroutine, ProfileHeader). */
suspend fun animateSequence(animatable: AnimatedFloat, stateIndex: Int) = AnimationSequence(stateIndex, animatable).play()
