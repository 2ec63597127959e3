// Stands in for a Facebook SDK instrument entry (an error report): a its file name, b its detail (the message), c its time
// (app.sorting.SortComparator kind 17 orders newest first by c; app.myplan.stage.StringValueHolder saves one when the
// error-report feature is on, if it has a message and a time).
package P6

import org.json.JSONObject

class a_2(@JvmField val a: String?, @JvmField val b: String?, @JvmField val c: Long?) {
    /** A report of [message], stamped now (seconds), filed under its time. */
    constructor(message: String?, time: Long = System.currentTimeMillis() / 1000) : this("error_log_$time.json", message, time)

    /** The report as saved: its message and time as JSON. */
    override fun toString(): String = JSONObject().put("error_message", b).put("timestamp", c).toString()
}
