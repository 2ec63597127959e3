package color

import androidx.compose.ui.graphics.Color

/**
 * Turns a colour that the activity template's config gives as text ("#RRGGBB" or "#AARRGGBB") into a Compose colour
 * value (the packed Long that the background modifiers take).
 */
object ColorParser {
    @JvmStatic
    fun parse(value: String): Long = Color(android.graphics.Color.parseColor(value)).value.toLong()
}
