package app.workout

import json.JsonName

/**
 * A missing "closed" key reads as not closed.
 */
data class SetExtra(
    @JsonName("closed")
    val isClosed: Boolean = false
) {

    override fun toString(): String = "JfSetExtra(closed=$isClosed)"
}
