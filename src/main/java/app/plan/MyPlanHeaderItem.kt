package app.plan

import app.profile.ProfileStage
import app.schedule.PlanLevel

/**
 * The plan tab's header: "<totalDayNumber> days, <area>, <goal>" (app.dispatch4.TaskDispatcher
 * kind 1 maps both enums by ordinal to their strings) and the day the user is at. isPast is set
 * once the round has gone past the plan's last day.
 */
data class MyPlanHeaderItem(
    val mainGoalType: ProfileStage,
    val trainingAreaGroup: PlanLevel,
    val totalDayNumber: Int,
    val targetDayNumber: Int,
    val isPast: Boolean
)
