/*
 * Wraps a continuation so that calling it first logs an analytics event with the animation's
 * current progress and the part type name, then runs the continuation.
 */
package app.guide.ui

import app.animation4.LottieViewHolder
import app.user.TrainingEachTimeType
import common.trackEventWithParams

/**
 * A kind of 0 selects the animation-end event; any other value selects the next-click event.
 */
class GuideTrackingAction(
    val callViewModelToLoadState: LottieViewHolder,
    val enumSourceToInspect: TrainingEachTimeType,
    val fun1Ok: () -> Unit,
    val kind: Int
) : () -> Unit {

    /**
     * Progress is read at call time, and the continuation runs after logging in both cases.
     */
    override fun invoke() {
        if (kind == 0) {
            trackEventWithParams(
                "Goal1Page_AnimationEnd",
                mapOf(
                    Pair("Progress", callViewModelToLoadState.lottieView.progress),
                    Pair("PartType", enumSourceToInspect.name)
                )
            )
        } else {
            trackEventWithParams(
                "Goal1Page_Next_Click",
                mapOf(
                    Pair("Progress", callViewModelToLoadState.lottieView.progress),
                    Pair("PartType", enumSourceToInspect.name)
                )
            )
        }
        fun1Ok.invoke()
    }
}
