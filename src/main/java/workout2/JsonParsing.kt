/*
 * Lenient Gson readers that turn failed reads into null, false, an empty map, Default or an empty
 * string instead of throwing.
 */
package workout2

import com.google.gson.Gson
import com.google.gson.JsonElement
import app.config2.AccountS2sConfigManager

object JsonParsing {
    val gson: Gson = Gson()

    fun asStringOrNull(n: JsonElement?): String? = n?.let {
        runCatching { it.asString }.getOrNull()
    }

    fun asBooleanOrFalse(n: JsonElement?): Boolean {
        if (n == null) {
            return false
        }
        // If asBoolean throws, a case-insensitive "true" string still counts; anything else ends
        // as false.
        val isNumeric = runCatching { n.asBoolean }.getOrNull()

        return (isNumeric
            ?: asStringOrNull(n)?.equals("true", ignoreCase = true))
            ?: false
    }

    fun parseMap(s: String): Map<String, String> {
        if (s.isEmpty()) {
            return emptyMap()
        }

        // One non-string value or malformed JSON empties the whole result, not just that entry;
        // JSON null also gives an empty map.
        return runCatching {
            gson.fromJson<Map<String, JsonElement>>(s, StringJsonMapTypeToken().type)
                ?.mapValues { (_, v) ->
                    if (v.isJsonPrimitive && v.asJsonPrimitive.isString) v.asString
                    else throw IllegalStateException()
                }
        }.getOrNull() ?: emptyMap()
    }

    // Any sound other than the allowed one falls back to Default.
    fun parseSoundOrDefault(
        n: JsonElement?,
        allowedSound: CountdownSound
    ): CountdownSound {
        // The text is lowercased first, so matching ignores case; null or non-string input lands
        // on Default.
        val activeSound = when (asStringOrNull(n)?.lowercase()) {
            "280826tone" -> CountdownSound.ActiveTone
            "tone" -> CountdownSound.Tone
            "voice" -> CountdownSound.Voice
            "tone_voice" -> CountdownSound.ToneVoice
            "countdown_321go" -> CountdownSound.Countdown321Go
            "260826completion_tone" -> CountdownSound.CompletionTone
            "training_finish" -> CountdownSound.TrainingFinish
            else -> CountdownSound.Default
        }

        return activeSound.takeIf { it == allowedSound } ?: CountdownSound.Default
    }

    /**
     * Any exception from the lookup yields an empty string; otherwise the fetched value is
     * trimmed.
     */
    fun normalizeText(s: String): String = runCatching {
        AccountS2sConfigManager.getString(
            "issue-9ne0d58b5",
            s,
            ""
        ).trim()
    }.getOrDefault("")
}
