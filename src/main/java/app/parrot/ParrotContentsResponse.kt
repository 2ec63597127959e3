package app.parrot

import serialization.JsonName

data class ParrotContentsResponse(
    @field:JsonName(value = "meta")
    val meta: ParrotApiMeta = ParrotApiMeta(),
    @field:JsonName(value = "data")
    val data: ContentsData = ContentsData()
) {
    data class ContentsData(
        @field:JsonName(value = "latest_update_unix")
        val latestUpdateUnix: Long = 0,
        @field:JsonName(value = "updates")
        val updates: Map<String, Content> = emptyMap()
    ) {
        data class Content(
            @field:JsonName(value = "content")
            val content: String = "",

            @field:JsonName(value = "language")
            val language: String = "",

            @field:JsonName(value = "state")
            val state: Int = 0,

            @field:JsonName(value = "updateAt")
            val updateAt: Long = 0,

            @field:JsonName(value = "project_name")
            val projectName: String = ""
        )
    }
}
