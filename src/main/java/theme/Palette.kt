package theme

import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

/** The theme colours as Compose colours, under the names that this package's callers read. */
object Palette {
    /** The accent: the ruler's highlighted span. */
    val accent: Color = AppColors.accent

    /** The screen background (white). */
    val screenBackground: Color = AppColors.screenBackground
}
