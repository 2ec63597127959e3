package app.parrot

import serialization.JsonName

data class ParrotApiMeta(
    @field:JsonName(value = "code")
    val code: Int = 0,
    @field:JsonName(value = "message")
    val message: String = "",
)
