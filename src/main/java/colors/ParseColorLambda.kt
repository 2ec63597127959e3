package colors

import androidx.compose.ui.graphics.Color

/**
 * Parses a colour string ("#RRGGBB" or "#AARRGGBB", as the server's configs give them) into a Compose Color (kind 5:
 * the activity template's join button background; its caller turns a string that does not parse into no colour).
 */
class ParseColorLambda(private val color: String, val kind: Int) : Function0<Color> {
    override fun invoke(): Color = Color(android.graphics.Color.parseColor(color))
}
