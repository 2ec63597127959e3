package palette

import androidx.compose.ui.graphics.Color
import app.style.ColorPalette

/** Colours under the names that compiled-form lists read (app.screens.ListItemLambda: the row's arrow tint). */
object AppColors {
    /** The rows' trailing arrow: the secondary grey of the app's palette. */
    @JvmStatic val iconTint: Color get() = ColorPalette.colorSecondaryGray
}
