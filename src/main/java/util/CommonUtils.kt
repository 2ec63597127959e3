package util

import org.json.JSONObject

/**
 * Helpers merged under one name: the beat map's JSON reads (a value that is missing, null or of another type reads as
 * null) and the code-point tests of Compose foundation's handwriting gestures (internal there).
 */
object CommonUtils {
    @JvmStatic
    fun optDouble(key: String, json: JSONObject): Double? =
        if (json.has(key) && !json.isNull(key)) runCatching { json.getDouble(key) }.getOrNull() else null

    @JvmStatic
    fun optString(key: String, json: JSONObject): String? =
        if (json.has(key) && !json.isNull(key)) runCatching { json.getString(key) }.getOrNull() else null

    @JvmStatic fun isWhitespace(codePoint: Int): Boolean = Character.isWhitespace(codePoint) || codePoint == 0xA0

    @JvmStatic fun isWhitespaceExceptNewline(codePoint: Int): Boolean = isWhitespace(codePoint) && codePoint != '\n'.code

    @JvmStatic fun isPunctuation(codePoint: Int): Boolean = when (Character.getType(codePoint).toByte()) {
        Character.CONNECTOR_PUNCTUATION, Character.DASH_PUNCTUATION, Character.END_PUNCTUATION, Character.FINAL_QUOTE_PUNCTUATION,
        Character.INITIAL_QUOTE_PUNCTUATION, Character.OTHER_PUNCTUATION, Character.START_PUNCTUATION -> true
        else -> false
    }
}
