/*
 * Gson model of a content reply: a status meta plus data holding the latest update time and a map
 * of content entries keyed by string. Every field has a default, so a missing JSON field reads as
 * zero, empty text, an empty map or a default nested object.
 */
package app.parrot

import com.google.gson.annotations.SerializedName


data class ParrotContentsResponse(
    @field:SerializedName(value = "meta")
    val meta: ParrotApiMeta = ParrotApiMeta(),
    @field:SerializedName(value = "data")
    val data: ContentsData = ContentsData()
) {
    data class ContentsData(
        @field:SerializedName(value = "latest_update_unix")
        val latestUpdateUnix: Long = 0,
        @field:SerializedName(value = "updates")
        val updates: Map<String, Content> = emptyMap()
    ) {
        data class Content(
            @field:SerializedName(value = "content")
            val content: String = "",

            @field:SerializedName(value = "language")
            val language: String = "",

            @field:SerializedName(value = "state")
            val state: Int = 0,

            @field:SerializedName(value = "updateAt")
            val updateAt: Long = 0,

            @field:SerializedName(value = "project_name")
            val projectName: String = ""
        )
    }
}
