package app.callbacks

/** String building for toString()s, file names and debug lines: a value between two texts. */
object FormatUtils {
    @JvmStatic fun format(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun c(value: Any?, prefix: String, suffix: String): String = format(value, prefix, suffix)
    @JvmStatic fun concat(value: Any?, prefix: String, suffix: String): String = format(value, prefix, suffix)
    @JvmStatic fun joinWithIndex(index: Int, prefix: String, suffix: String): String = format(index, prefix, suffix)

    /** A state's name: an enum's constant name, else its text. */
    @JvmStatic fun stateName(state: Any?): String = (state as? Enum<*>)?.name ?: state.toString()

    /** A state's position: an enum's ordinal, else the number itself. */
    @JvmStatic fun stateOrdinal(state: Any?): Int = (state as? Enum<*>)?.ordinal ?: (state as Number).toInt()
}
