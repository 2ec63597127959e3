package t6

import M0.d0_2

/**
 * The outlined event call without parameters that compiled code makes as d(event, "name", event, "event: ", event):
 * the event goes to the event log (as M0.d0_2.h does with parameters) and the debug log line, prefix + name, is returned.
 */
object d_2 {
    @JvmStatic
    fun d(event: String, argumentName: String, label: String, prefix: String, name: String): String =
        d0_2.h(event, emptyMap(), prefix, name, argumentName)
}
