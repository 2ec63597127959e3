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

    /** The shared title, value and body styles under the names the plan settings rows read (AppTextStyles' own). */
    @JvmField val titleStyle: TextStyle = AppTextStyles.titleStyle
    @JvmField val valueStyle: TextStyle = AppTextStyles.valueText
    @JvmField val bodyStyle: TextStyle = AppTextStyles.bodyStyle
}
