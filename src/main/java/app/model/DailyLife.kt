package app.model

import profile.DailyLifeType

/** The daily-life answer as the guide's analytics labels it (GuideAnalyticsClick kind 0). */
enum class DailyLife {
    OFFICE_SEATED, HOME_SEATED, STANDING, AGILE, POST_PARTUM;

    companion object {
        /** The label of the stored answer (OnboardingViewModel.dailyLifeFlow holds a DailyLifeType). */
        fun of(type: DailyLifeType): DailyLife = when (type) {
            DailyLifeType.WorkSeated -> OFFICE_SEATED
            DailyLifeType.HomeSedentary -> HOME_SEATED
            DailyLifeType.WorkingOnFoot -> STANDING
            DailyLifeType.WalkingDaily -> AGILE
        }
    }
}
