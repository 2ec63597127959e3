package app.config3

import java.util.regex.Pattern

class TagLogger(tag: String) {
    /**
     * Each thread keeps its own sub-tag; setting it affects only the caller.
     */
    val subTag = ThreadLocal<String?>()
    fun setSubTag(tag: String) {
        subTag.set(tag)
    }

    companion object {
        var enabled = true

        init {
            Pattern.compile("(\\$\\d+)+$")
        }
    }
}
