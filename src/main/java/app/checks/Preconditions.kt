package app.checks

import android.util.Log

/** State and argument checks as the heart, preview and plan code calls them. */
object Preconditions {
    @JvmStatic
    fun check(condition: Boolean) {
        if (!condition) throw IllegalStateException()
    }

    @JvmStatic
    fun checkState(message: String?, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }

    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun logError(tag: String) {
        Log.e(tag, "Unexpected value")
    }
}

fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
