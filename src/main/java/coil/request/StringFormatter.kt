package coil.request

import app.profile.TrackingHelper

/**
 * The app's outlined event and string helpers (not a Coil class). logEvent/report track an event
 * with its parameters; format/eventMessage track it and give its crash-log line, prefix + name;
 * concat and start build strings.
 */
object StringFormatter {
    @JvmStatic
    fun logEvent(event: String, paramName: String, params: Map<String, Any?>?, name: String) {
        TrackingHelper.trackEvent(event, params)
    }

    @JvmStatic
    fun report(event: String, paramName: String, params: Map<String, Any?>?, name: String) = logEvent(event, paramName, params, name)

    /** The same tracking under the name trackEvent (WorkoutActionInfoActivity's page view). */
    @JvmStatic
    fun trackEvent(event: String, paramName: String, params: Map<String, Any?>?, name: String) = logEvent(event, paramName, params, name)

    @JvmStatic
    fun format(event: String, params: Map<String, Any?>, prefix: String, name: String, paramName: String): String {
        TrackingHelper.trackEvent(event, params)
        return prefix + name
    }

    @JvmStatic
    fun eventMessage(event: String, params: Map<String, Any?>, prefix: String, name: String, paramName: String): String =
        format(event, params, prefix, name, paramName)

    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = first + second + third

    /** "first" + a + "second" + b + "third", left open for the rest. */
    @JvmStatic
    fun start(a: Int, b: Int, first: String, second: String, third: String): StringBuilder =
        StringBuilder().append(first).append(a).append(second).append(b).append(third)
}
