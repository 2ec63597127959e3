package app.animation

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** An animated offset that UiEffectCoroutine kind 6 springs back to 0. */
class AnimationHolder(val state: AnimationState<Float, AnimationVector1D> = AnimationState(0f))
