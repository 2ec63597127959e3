package workout2

import java.io.Serializable

/** A stretch of an action's content that was played, from start to end in milliseconds. */
data class CoverageInterval(
    val start: Long,
    val end: Long,
) : Serializable
