// Library name: the app's soft shadow modifier (app.ui.effects.softShadow) in compiled form under the name
// ScreenContentLambda calls: alpha, corner radius, blur radius and vertical offset in dp, then the default mask
// (the same shadow as effects.ShadowModifiers.softShadow, with the blur as a Float).
package effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.effects.softShadow

object Shadows {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun shadow(modifier: Modifier, alpha: Float, cornerRadius: Float, blurRadius: Float, offsetY: Float, mask: Int): Modifier =
        modifier.softShadow(alpha, cornerRadius.dp, blurRadius.dp, offsetY.dp)
}
