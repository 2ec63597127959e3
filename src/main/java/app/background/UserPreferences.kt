package app.background

import experiment.GuideTopicExp as FocusPart

/**
 * The guide settings that the plan calendar reads (app.exercise.CalendarScreen: focusPart == FocusPart.Rough leaves the
 * calendar out): [focusPart] is the guide-version experiment's variant that the guide-topic data loads, as
 * planning.PlanPreferences.style() reads it.
 */
class UserPreferences(private val topic: GuideTopicData) {
    val focusPart: FocusPart get() = topic.loadGuideVersion()

    companion object {
        @JvmStatic
        fun current(): UserPreferences = UserPreferences(LevelServices.getSecondary())
    }
}
