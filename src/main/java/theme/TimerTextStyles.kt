package theme

import androidx.compose.ui.text.TextStyle
import app.style.AppTextStyles

/**
 * The timer's text styles as com.bumptech.glide.ComposeParcelUtils reads them: a digit and the separator between digits in
 * the app's number style, the unit label in its unit style (A READING).
 */
object TimerTextStyles {
    val digit: TextStyle get() = AppTextStyles.number
    val separator: TextStyle get() = AppTextStyles.number
    val label: TextStyle get() = AppTextStyles.unit
}
