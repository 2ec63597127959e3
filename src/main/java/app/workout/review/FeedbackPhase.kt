package app.workout.review

/**
 * Where a workout feedback overlay is: hidden, primed (shown, not yet started), playing (elapsed
 * time runs live), then paused or settled with its elapsed time kept (FeedbackPresentation).
 */
enum class FeedbackPhase {
    Hidden,
    Primed,
    Playing,
    Paused,
    Settled,
}
