package app.analytics

import coil.request.StringFormatter

/**
 * The event sink as WorkoutPlayerListener records a playback failure: record(event, paramName, params, name) tracks
 * the event with its parameters (StringFormatter.logEvent's form). Java callers that name a placement under this
 * name (ProfileOptionAction: AnalyticsSink.Profile) mean app.placement.InAppPlacement.
 */
object AnalyticsSink {
    @JvmStatic
    fun record(event: String, paramName: String, params: Map<String, Any?>?, name: String) =
        StringFormatter.logEvent(event, paramName, params, name)
}
