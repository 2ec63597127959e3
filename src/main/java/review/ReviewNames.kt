package review

import ratealert.decision.RateAlertPolicy

/** The rate alert's timings under the name the dialog's answer callback (ResourceHolder kind 6) reads. */
typealias ReviewTrigger = ratealert.decision.AlertTiming

/** Why no rate alert was shown (ratealert.decision.DecisionReason). */
typealias NotShownReason = ratealert.decision.DecisionReason

/**
 * The rate alert's show counts as the dialog's answer callback updates them (RateAlertPolicy's stored values):
 * the WorkoutDone marker, the count of alerts shown, and each timing's own count.
 */
internal object ReviewPrefs {
    var workoutDoneRated: Boolean
        get() = RateAlertPolicy.isWorkoutFirstDoneTimingShown
        set(value) {
            RateAlertPolicy.isWorkoutFirstDoneTimingShown = value
        }

    var successCount: Int
        get() = RateAlertPolicy.rateAlertCount
        set(value) {
            RateAlertPolicy.rateAlertCount = value
        }

    fun getCount(trigger: ReviewTrigger): Int = RateAlertPolicy.getTimingAlertCount(trigger)

    fun setCount(trigger: ReviewTrigger, count: Int) = RateAlertPolicy.setTimingAlertCount(trigger, count)
}
