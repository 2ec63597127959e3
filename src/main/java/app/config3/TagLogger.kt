package app.config3

import app.util.Logger2
import java.util.regex.Pattern

class TagLogger(val tag: String) {
    /**
     * Each thread keeps its own sub-tag; setting it affects only the caller.
     */
    val subTag = ThreadLocal<String?>()
    fun setSubTag(tag: String) {
        subTag.set(tag)
    }

    /** Log lines under this logger's tag (and the caller's sub-tag), only while the log is on. */
    fun d(msg: Any?) = Logger2.d(fullTag(), msg.toString())
    fun debug(msg: Any?) = d(msg)
    fun i(msg: Any?) = Logger2.i(fullTag(), msg.toString())
    fun w(msg: Any?) = Logger2.w(fullTag(), msg.toString())
    fun e(msg: Any?) = Logger2.e(fullTag(), msg.toString())

    private fun fullTag(): String = subTag.get()?.let { "$tag/$it" } ?: tag

    companion object {
        @JvmField
        var enabled = true

        // The same switch under the names that other callers read.
        val TagLogger: Boolean get() = enabled
        val ENABLED: Boolean get() = enabled
        val isEnabled: Boolean get() = enabled
        val isLoggable: Boolean get() = enabled
        val isLogEnabled: Boolean get() = enabled
        val debug: Boolean get() = enabled

        val logger: Logger2 get() = Logger2.logger

        /** Writes the message that [block] gives to [logger], only while the log is on. */
        fun t(logger: Logger2, block: () -> String?) {
            if (enabled) block()?.let { logger.log(it) }
        }

        fun t(tag: String, subTag: String, block: () -> String?) {
            if (enabled) block()?.let { Logger2.d("$tag/$subTag", it) }
        }

        fun message(block: () -> String?) {
            if (enabled) block()?.let { Logger2.d(it) }
        }

        init {
            Pattern.compile("(\\$\\d+)+$")
        }
    }
}
