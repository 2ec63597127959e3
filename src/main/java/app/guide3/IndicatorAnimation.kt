package app.guide3

import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * The unit value page's constraint blocks placed from another element (WorkoutCardContent: IndicatorAnimation(ref,
 * scale, 3..6)): the same (reference, scale, kind) blocks as ChainSpacingConstraints, whose kinds 3-6 are these.
 */
typealias IndicatorAnimation = ChainSpacingConstraints

/** Mode 1's guideline of the unit value page (WorkoutCardContent; its divider is centred on it by ConstrainAction 16). */
fun ConstraintLayoutScope.createGuideline(fraction: Float) = createGuidelineFromTop(fraction)
