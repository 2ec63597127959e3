/*
 * Maps rest message ids to texts. normalizeMessageId turns loose ids into the _NN form.
 * findRestMessage looks that form up among eight bundled string resources. It then prefers the
 * StringResources value stored under the prefixed key and falls back to the bundled text when that
 * value is blank.
 */
package workout2

import life.enerjoy.justfit.R
import app.ui2.StringResources
import app.util9.AppUtils

object WorkoutRestMessages {
    private const val messagePrefix = "workout_rest_message_"

    /**
     * Holds _01 through _08, the same keys that messagesById uses.
     */
    val ids: List<String> = (1..8).map { "_${it.toString().padStart(2, '0')}" }

    private val messagesById = mapOf(
        "_01" to R.string.workout_rest_message_01,
        "_02" to R.string.workout_rest_message_02,
        "_03" to R.string.workout_rest_message_03,
        "_04" to R.string.workout_rest_message_04,
        "_05" to R.string.workout_rest_message_05,
        "_06" to R.string.workout_rest_message_06,
        "_07" to R.string.workout_rest_message_07,
        "_08" to R.string.workout_rest_message_08
    )

    fun normalizeMessageId(id: String): String? {
        // For example, "workout_rest_message_3" and " 3 " both become "3" here.
        val value = id.trim().removePrefix(messagePrefix)
        return when {
            // One or two digits, with or without a leading underscore, are zero-padded: "3" and
            // "_3" give "_03", and "12" gives "_12".
            value.matches(Regex("_?[0-9]{1,2}")) -> {
                "_${value.removePrefix("_").toInt().toString().padStart(2, '0')}"
            }
            // Other forms that start with an underscore pass through unchanged, so lookup fails
            // unless they already read _01 to _08.
            value.startsWith("_") -> value
            else -> null
        }
    }

    fun findRestMessage(id: String): WorkoutRestMessage? {
        val normalizedId = normalizeMessageId(id) ?: return null
        // Ids outside _01 to _08 return null, so no message is built for them.
        val fallbackTextRes = messagesById[normalizedId] ?: return null
        val fallback = AppUtils.getLocalizedString(fallbackTextRes)
        // The key is the prefix plus the digits, such as workout_rest_message_03, and the bundled
        // text is the default; a blank result falls back to that text.
        val firebaseText = StringResources.getString("$messagePrefix${normalizedId.removePrefix("_")}", fallback)
            .trim()
        return WorkoutRestMessage(
            id = normalizedId,
            text = firebaseText.ifBlank { fallback.trim() }
        )
    }
}
