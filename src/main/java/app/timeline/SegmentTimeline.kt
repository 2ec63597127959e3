package app.timeline

import M0.callComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** A timeline of segments in compiled form (app.compose.LambdaDispatcher kind 20). */
object SegmentTimeline {
    /** The segments one under the other, each drawn by [content] (a composable lambda of the segment). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun render(segments: List<*>, content: Function3<*, *, *, *>, composer: Composer, changed: Int) {
        composer.callComposable {
            Column {
                for (segment in segments) {
                    (content as Function3<Any?, Composer, Int, Unit>).invoke(segment, currentComposer, 0)
                }
            }
        }
    }
}
