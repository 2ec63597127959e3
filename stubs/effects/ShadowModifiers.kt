// Library name: the app's soft shadow modifier (app.ui.effects.softShadow) in compiled form under the name
// ui.dialog.RatingDialogUi calls: alpha, corner radius, blur radius and vertical offset in dp (mask: defaults, none here).
package effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.effects.softShadow

object ShadowModifiers {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun softShadow(modifier: Modifier, alpha: Float, cornerRadius: Float, blurRadius: Int, offsetY: Float, mask: Int): Modifier =
        modifier.softShadow(alpha, cornerRadius.dp, blurRadius.dp, offsetY.dp)
}
