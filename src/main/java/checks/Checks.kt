package checks

import android.util.Log

/** The argument and state checks that the merged library code calls: each throws on a failed check. */
object Checks {
    @JvmStatic
    fun checkState(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }

    @JvmStatic
    fun checkState(condition: Boolean) {
        if (!condition) throw IllegalStateException()
    }

    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    /** Whether [tag] logs at [level] (a android.util.Log priority). */
    @JvmStatic
    fun log(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)
}
