// Library names: Compose Material's defaults as analytics.ServiceFactory's kinds 15-23 give them (the theme's
// CompositionLocal defaults): the light Colors from packed colours, Typography (MotionDefaults), RippleConfiguration
// (FeedbackView), TextStyle.Default (TextStyleDefaults.instance), Shapes (ShapeDefaults), Dp (Dimension) and the elevation
// overlay (BorderDefaults.instance, a stand-in for the library's private DefaultElevationOverlay).
package theme

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

typealias ColorPalette = Colors

/** The light palette of twelve packed colours, in Colors' order (primary ... onError). */
fun ColorPalette(
    primary: Long, primaryVariant: Long, secondary: Long, secondaryVariant: Long, background: Long, surface: Long,
    error: Long, onPrimary: Long, onSecondary: Long, onBackground: Long, onSurface: Long, onError: Long,
): ColorPalette = lightColors(
    Color(primary.toULong()), Color(primaryVariant.toULong()), Color(secondary.toULong()), Color(secondaryVariant.toULong()),
    Color(background.toULong()), Color(surface.toULong()), Color(error.toULong()), Color(onPrimary.toULong()),
    Color(onSecondary.toULong()), Color(onBackground.toULong()), Color(onSurface.toULong()), Color(onError.toULong()),
)

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
typealias FeedbackView = androidx.compose.material.RippleConfiguration

object TextStyleDefaults {
    val instance: androidx.compose.ui.text.TextStyle get() = androidx.compose.ui.text.TextStyle.Default
}
