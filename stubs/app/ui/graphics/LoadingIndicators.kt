// Library name: material3's CircularProgressIndicator in compiled form under the name circular (WorkoutScreenKt's loading
// overlay): the same call as app.indicators.LoadingIndicator.draw, to which it hands on.
package app.ui.graphics

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.indicators.LoadingIndicator

object LoadingIndicators {
    @JvmStatic
    fun circular(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, mask: Int) =
        LoadingIndicator.draw(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, mask)
}
