package app.beat

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BeatViewTest {

    private fun beat(type: BeatType, hitTimeMs: Double, durationMs: Double) =
        WorkoutRhythmRuntimeBeat("1", 6, type, NoteShape.Circle, Color.WHITE, null, hitTimeMs, durationMs, null, emptyList())

    /** Draws the chart at [timeMs] on a recording canvas. */
    private fun draw(beat: WorkoutRhythmRuntimeBeat, timeMs: Double): Canvas {
        val view = BeatView(ApplicationProvider.getApplicationContext())
        view.chart = WorkoutRhythmRuntimeConfig(null, 260f, 40f, listOf(beat))
        view.currentTime = timeMs
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 800, 120)
        val canvas = Canvas(Bitmap.createBitmap(800, 120, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        return canvas
    }

    @Test
    fun tapBeatDrawsItsShapeAndHoldBeatDrawsItsBar() {
        // A tap beat at the judge line draws its fallback shape (icon 6: a circle) over what both draw;
        // a hold beat about to reach the line draws its bar and head instead, and no circle.
        val tap = shadowOf(draw(beat(BeatType.Tap, 1000.0, 0.0), 1000.0))
        val hold = shadowOf(draw(beat(BeatType.Hold, 1000.0, 2000.0), 900.0))
        assertEquals(hold.ovalPaintHistoryCount + 1, tap.ovalPaintHistoryCount)
    }
}
