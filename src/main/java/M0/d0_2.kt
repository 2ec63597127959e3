package M0

import analytics.Analytics

/**
 * The outlined analytics call that the compiled code makes as u(event, "name", params, event):
 * the event goes to the app's event log with its parameters.
 */
object d0_2 {
    @JvmStatic
    fun u(event: String, argumentName: String, params: Map<String, Any?>, label: String) {
        Analytics.logEvent(event, params)
    }

    /**
     * The outlined event call that returns its debug log line: the event and its parameters go to the
     * event log (as u), and the line is prefix + name ("event: " + the event's name).
     */
    @JvmStatic
    fun h(event: String, params: Map<String, Any?>, prefix: String, name: String, argumentName: String): String {
        u(event, argumentName, params, name)
        return prefix + name
    }

    /** The outlined string concatenation of three parts (a + b + c). */
    @JvmStatic
    fun f(first: String?, second: String?, third: String?): String = first + second + third

    /** The outlined data-class toString start: [prefix], the long [value], then [next] (the next field's label), to append on. */
    @JvmStatic
    fun q(prefix: String, next: String, value: Long): StringBuilder = StringBuilder(prefix).append(value).append(next)
}
