package app.ui.animation

/** A view's scale and alpha at one point of the pulse (PulseAnimationListener's phases). */
data class ScaleAndAlpha(val scale: Float, val alpha: Float)
