package app.animation3

import animation.AnimatedFloat

/** One of [AnimationSequence]'s fixed animations of [animatable] (the recommend page's cards: RecommendPageJob), run to its end. */
suspend fun animationSequence(animatable: AnimatedFloat, stateIndex: Int) = AnimationSequence(stateIndex, animatable).play()
