package ratealert.decision

/** Why RateAlertPolicy shows no alert; NotShown carries it to the caller. */
enum class DecisionReason {
    RatingIntervalNotReached,
    AlreadyRated,
    MaximumShowCountReached,
    WorkoutDoneTimingAlreadyShown,
    LegacyNewTimingNotEligible,
    LegacyTimingAlreadyShown,
}
