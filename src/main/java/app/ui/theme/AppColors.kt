package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The app's theme colours that Compose screens name (values as res/values/colors.xml gives them). */
object AppColors {
    /** The brand orange of the main buttons (colour "primary"). */
    val primary = Color(0xFFFF6A3D)

    /** The page background of the guide's boxes (white). */
    val background = Color.White
}
