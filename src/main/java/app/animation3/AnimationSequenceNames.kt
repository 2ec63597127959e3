package app.animation3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** One of [AnimationSequence]'s fixed animations of [animatable] (the recommend page's cards: RecommendPageJob), run to its end. */
suspend fun animationSequence(animatable: Animatable<Float, AnimationVector1D>, stateIndex: Int) = AnimationSequence(stateIndex, animatable).play()
