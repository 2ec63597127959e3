/*
 * Carries a content string's compose id, language and text, without the stored entity's other
 * fields.
 */
package xh

data class SimpleContentString(
    val composeId: String,
    val language: String,
    val content: String
)
