/*
 * Crash record of a possibly null message and a formatted timestamp.
 */
package crash.report

import java.io.Serializable

data class CrashInfo(
    val message: String?,
    val time: String
):Serializable {
}
