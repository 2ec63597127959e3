// Library names for the shadow layer that app.util7's Modifier.shadowModifier builds: Compose's Shape, ShadowDefaults.unspecifiedColor = Color.Unspecified, and ShadowGraphicsLayerElement (internal to Compose UI) as the public Modifier.shadow that creates it.
package graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object ShadowDefaults {
    val unspecifiedColor: Color = Color.Unspecified
}

fun ShadowGraphicsLayerElement(elevation: Float, shape: Shape, clip: Boolean, ambientColor: Color, spotColor: Color): Modifier =
    Modifier.shadow(Dp(elevation), shape, clip, ambientColor, spotColor)
