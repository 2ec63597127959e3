package util

import coil.request.StringFormatter

/**
 * The event and its crash-log line in one call (app.workout.review.WorkoutDoneFragmentAction kind 0): StringFormatter.format
 * with no parameters, in this call's order (event, parameter name, name, prefix, logged name).
 */
object EventMessages {
    @Suppress("UNUSED_PARAMETER")
    fun create(event: String, paramName: String, name: String, prefix: String, loggedName: String): String =
        StringFormatter.format(event, emptyMap(), prefix, loggedName, paramName)
}
