/*
 * Gson model of a reply's status block, defaulting to code 0 and an empty message.
 */
package app.parrot

import com.google.gson.annotations.SerializedName


data class ParrotApiMeta(
    @field:SerializedName(value = "code")
    val code: Int = 0,
    @field:SerializedName(value = "message")
    val message: String = "",
)
