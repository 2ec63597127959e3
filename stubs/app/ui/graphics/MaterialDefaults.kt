// Library names: Compose Material's Shapes and Typography (analytics.ServiceFactory kinds 20 and 21), and a stand-in for
// its private DefaultElevationOverlay (kind 17): the app's palette is light, where the overlay leaves the colour as it is.
package app.ui.graphics

import androidx.compose.material.ElevationOverlay
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object BorderDefaults {
    val instance: ElevationOverlay = object : ElevationOverlay {
        @Composable
        override fun apply(color: Color, elevation: Dp): Color = color
    }
}
