@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/**
 * A line of text in [color] with [textStyle] at [fontSize], both packed (as graphics.ColorValues and com.bumptech.glide.c_2.q
 * give them; app.guide3.WorkoutCard).
 */
@Composable
fun TextComponent(text: String, color: Long, fontSize: Long, textStyle: androidx.compose.ui.text.TextStyle, modifier: Modifier = Modifier) =
    Text(text, modifier, Color(color.toULong()), style = textStyle.copy(fontSize = TextUnit(fontSize)))
