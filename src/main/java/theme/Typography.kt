package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.style.AppTextStyles

/**
 * The app font's base styles by weight, which WorkoutComposables copies its sizes and colours into:
 * Regular (400), Medium (500), Bold (700), Heavy (900).
 */
object Typography {
    @JvmField val Regular: TextStyle = AppTextStyles.body.copy(fontWeight = FontWeight.W400)
    @JvmField val Medium: TextStyle = AppTextStyles.body.copy(fontWeight = FontWeight.W500)
    @JvmField val Bold: TextStyle = AppTextStyles.body.copy(fontWeight = FontWeight.W700)
    @JvmField val Heavy: TextStyle = AppTextStyles.body.copy(fontWeight = FontWeight.W900)
}
