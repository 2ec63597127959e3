package utils

/** The debug log line of an analytics event: the prefix ("event: ") and the event's name. */
object EventHelpers {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun eventMessage(event: String, label: String, key: String, prefix: String, name: String): String = prefix + name
}
