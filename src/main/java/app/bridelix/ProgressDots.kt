package app.bridelix

import M0.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * The BrideLix start page's step dots (ComposeUtils.StartNowSection), in compiled form: the first dot is lit once any step is
 * reached ([reached]), the second once the steps go past the first ([first] is false then); unlit dots are grey.
 */
object ProgressDots {
    @JvmStatic
    fun show(modifier: Modifier, reached: Boolean, first: Boolean, composer: Composer, changed: Int) {
        composer.callComposable {
            Row(modifier, horizontalArrangement = Arrangement.spacedBy(6.dp, androidx.compose.ui.Alignment.CenterHorizontally)) {
                Dot(reached)
                Dot(reached && !first)
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun Dot(lit: Boolean) {
        Box(Modifier.size(8.dp).background(if (lit) AppColors.accent else Color(0xFFD9D9D9), CircleShape))
    }
}
