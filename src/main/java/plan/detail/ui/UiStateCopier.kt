package plan.detail.ui

/**
 * The plan tab's back-to-day button: shown while the target day's row (targetPosition, -1 for
 * none) is off screen, pointing up when it lies above; dayNumber is the day it names.
 */
data class UiStateCopier(
    val isVisible: Boolean,
    val upDirection: Boolean,
    val targetPosition: Int,
    val dayNumber: Int
)
