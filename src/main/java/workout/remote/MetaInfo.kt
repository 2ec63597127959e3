package workout.remote

import serialization.JsonName

/**
 * Holds only the numeric "code" read from a response's "meta" block.
 */
data class MetaInfo(
    @JsonName("code") val code: Int
)
