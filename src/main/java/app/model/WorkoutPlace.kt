package app.model

import profile.Intensity

/** The workout-place answer as the guide's analytics labels it (GuideAnalyticsClick, other kinds). */
enum class WorkoutPlace {
    YOGA_MAT, BED_WITH_COACH, NO_PREFERENCE;

    companion object {
        /** The label of the stored answer (OnboardingViewModel.workoutPlaceFlow holds an Intensity). */
        fun of(place: Intensity): WorkoutPlace = when (place) {
            Intensity.YogaMat -> YOGA_MAT
            Intensity.CouchBed -> BED_WITH_COACH
            Intensity.NoPreference -> NO_PREFERENCE
        }
    }
}
