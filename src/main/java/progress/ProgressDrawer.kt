package progress

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.style.ColorPalette

/**
 * Kind 1 (ProfileComposables.ProgressBar): the onboarding's step bar, one segment per counted step with a 2 px gap
 * between, drawn in a light track and filled in the primary colour up to the animated progress (0 to 1) of the whole bar.
 */
class ProgressDrawer(val stepCount: Int, val progress: State<Float>, val kind: Int) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val count = maxOf(stepCount, 1)
        val gap = 2f
        val segment = (scope.size.width - gap * (count - 1)) / count
        val filled = scope.size.width * progress.value.coerceIn(0f, 1f)
        for (index in 0 until count) {
            val left = index * (segment + gap)
            scope.drawRect(TRACK, Offset(left, 0f), Size(segment, scope.size.height))
            val fill = (filled - left).coerceIn(0f, segment)
            if (fill > 0f) scope.drawRect(ColorPalette.colorPrimary, Offset(left, 0f), Size(fill, scope.size.height))
        }
    }

    private companion object {
        val TRACK = Color(0xFFEEEEEE)
    }
}
