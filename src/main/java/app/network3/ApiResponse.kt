package app.network3

import annotations.JsonName

/**
 * The setters are private, so values come from deserialization. A missing meta reads as code 0 and
 * an empty message.
 */
class ApiResponse<T> {
    @JsonName("meta")
    var meta: Meta = Meta()
        private set

    @JsonName("data")
    var data: T? = null
        private set

    data class Meta(
        @JsonName("code")
        val code: Int = 0,

        @JsonName("message")
        val message: String = ""
    )
}
