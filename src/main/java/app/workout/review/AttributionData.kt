package app.workout.review

/** The feedback overlay's design canvas: portrait 375 x 812 or landscape 812 x 375 (FeedbackMetrics.kind). */
enum class AttributionData {
    PhonePortrait,
    PhoneLandscape,
}
