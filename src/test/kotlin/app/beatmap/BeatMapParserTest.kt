/*
 * Tests CursorUtil.parseBeatMap under Robolectric, which supplies android.graphics.Color. One test
 * parses a map with two notes and a non-object entry, then checks the speed, the note size, the
 * song length and the fields each note gets by default. The other checks that a map without beats
 * gives null.
 */
package app.beatmap

import android.app.Application
import android.graphics.Color
import app.beat.BeatType
import app.beat.NoteShape
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BeatMapParserTest {

    @Test
    fun parsesNotesWithTheirDefaultsAndTheTrackLength() {
        // The second entry is a bare string, so only two notes come back; !! fails the test if
        // parsing returns null.
        val map = CursorUtil.parseBeatMap(
            """{"speed": 80, "beatDiameter": 30, "track": {"durationMs": 9000}, "beats": [
                {"id": "beat_07", "type": "HOLD", "hitTimeMs": 1000},
                "not a beat",
                {"icon": "circle", "hitTimeMs": 500, "color": "#FF0000"}]}"""
        )!!
        // The JSON gives 80, yet 100 is expected, so the map does not keep the speed as written.
        assertEquals(100f, map.speed)
        assertEquals(30f, map.noteSize)
        // With a track, the song length can only lengthen the map (notes end at 1200).
        assertEquals(9000.0, map.songDurationMs!!, 0.0)
        // The notes keep their listed order, so the hold at 1000 ms comes before the tap at 500
        // ms.
        val (hold, tap) = map.beats
        // The id "beat_07" gives icon id 7. "HOLD" becomes BeatType.Hold, a missing icon gives a
        // square, and a missing duration gives 200 ms.
        assertEquals(listOf("beat_07", 7, BeatType.Hold, NoteShape.Square, 200.0), listOf(hold.id, hold.iconId, hold.type, hold.symbol, hold.durationMs))
        // A note with no color gets #A5FFFC.
        assertEquals(Color.parseColor("#A5FFFC"), hold.color)
        // The skipped entry still counts: the third entry is beat_2, numbered by its position.
        assertEquals(listOf("beat_2", 3, BeatType.Tap, NoteShape.Circle, Color.RED), listOf(tap.id, tap.iconId, tap.type, tap.symbol, tap.color))
    }

    @Test
    fun noBeatsGiveNoMap() {
        // A speed alone is not enough: an empty beats array gives null.
        assertNull(CursorUtil.parseBeatMap("""{"speed": 300, "beats": []}"""))
    }
}
