package app.workout.review

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

/**
 * A view laid over the rest screen (WorkoutRestFragment.playerOverlay) that shows Compose content: RestComposeView's
 * message or player.
 */
open class ComposeOverlayView(context: Context) : FrameLayout(context) {
    private val composeView = ComposeView(context).also { addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) }

    fun setComposeContent(content: @Composable () -> Unit) {
        composeView.setContent(content)
    }
}
