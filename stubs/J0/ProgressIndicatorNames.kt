// Library name: material3's CircularProgressIndicator in compiled form under the short name J0.N_2.a (app.ui.workout.
// WorkoutGroupContent's loading indicator): the same call as app.indicators.LoadingIndicator.draw, to which it hands on.
package J0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.indicators.LoadingIndicator

object N_2 {
    @JvmStatic
    fun a(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, mask: Int) =
        LoadingIndicator.draw(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, mask)
}
