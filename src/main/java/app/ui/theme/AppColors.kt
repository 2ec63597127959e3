package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The app's theme colours that Compose screens name (values as res/values/colors.xml gives them). */
object AppColors {
    /** The brand orange of the main buttons (colour "primary"). */
    val primary = Color(0xFFFF6A3D)

    /** The page background of the guide's boxes (white). */
    val background = Color.White

    /** The accent (colour "accent"): a selected choice's text and icon. */
    val accent = Color(0xFFFF6A3D)
    val selectedTint = accent

    /** Body text (colour "text_primary"). */
    val textColor = Color(0xFF1F1F1F)

    /** Page, screen and surface backgrounds (colour "app_base_color", white). */
    val pageBackground = Color.White
    val screenBackground = Color.White
    val Surface = Color.White
    @get:JvmName("getBackgroundAlias") val Background = Color.White

    /** The dim behind a sheet or an overlay (60% black). */
    val overlay = Color(0x99000000)
    val backgroundDim = overlay
}
