package tracking

/**
 * What the workout play screen has reported of its playback: the last playback instance whose start
 * was reported, so that each instance is reported once (WorkoutPlayViewModel.shouldReportState).
 */
class PlaybackReportTracker {
    var lastReportedId: String = ""
}
