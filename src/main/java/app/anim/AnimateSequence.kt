package app.anim

import animation.AnimatedFloat

/** Runs the preset animation [index] of this package's AnimationSequence on [animatable] (RevealCoroutine, ProfileHeader). */
suspend fun animateSequence(animatable: AnimatedFloat, index: Int) = AnimationSequence(index, animatable).run()
