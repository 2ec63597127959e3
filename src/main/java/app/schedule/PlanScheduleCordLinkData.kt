/*
 * Holds a CordLinkPosition, a selected flag and two drawable ids that default to the unchosen and
 * chosen dots.
 */
package app.schedule

import life.enerjoy.justfit.R
import app.ui.lambda2.CordLinkPosition

data class PlanScheduleCordLinkData(
    val position: CordLinkPosition,
    val isSelected: Boolean,
    val todoImageId: Int = R.drawable.ic_dot_unchoose,
    val finishImageId: Int = R.drawable.ic_dot_choose
)
