package ratealert.decision

/** Why RateAlertPolicy shows no alert; NotShown carries it to the caller. */
enum class DecisionReason {
    RatingIntervalNotReached,
    AlreadyRated,
    MaximumShowCountReached,
    WorkoutDoneTimingAlreadyShown,
    LegacyNewTimingNotEligible,
    LegacyTimingAlreadyShown,
    /** The dialog queue turned the shown request down (the dialog's answer callback reports it). */
    DialogManagerRejected,
}
