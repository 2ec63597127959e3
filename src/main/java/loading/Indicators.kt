package loading

import M0.callComposable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

/** Loading indicators in compiled form. */
object Indicators {
    /**
     * The web page's loading spinner (WorkoutComposables' WebPage): shown while [visible]; [color] is a packed colour, 0 for the
     * accent; [size] and [track] are the compiled call's unused optional arguments (passed null).
     */
    @JvmStatic
    fun Spinner(modifier: Modifier, size: Any?, visible: Boolean, color: Long, track: Any?, composer: Composer, changed: Int) {
        composer.callComposable {
            if (visible) CircularProgressIndicator(modifier, color = if (color == 0L) AppColors.accent else Color(color.toULong()))
        }
    }
}
