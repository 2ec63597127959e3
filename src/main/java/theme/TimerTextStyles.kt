package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.style.AppTextStyles

/**
 * The countdown's text styles (com.bumptech.glide.ComposeParcelUtils: its digit boxes, the labels under them and the
 * separators between them), in the app's type family; the callers give the sizes.
 */
object TimerTextStyles {
    val digit: TextStyle = AppTextStyles.number
    val label: TextStyle = AppTextStyles.unit
    val separator: TextStyle = AppTextStyles.number.copy(fontWeight = FontWeight.Bold)
}
