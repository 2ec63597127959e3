package workout

import app.media.AssetMediaSource
import app.media.FileMediaSource
import app.media.UrlMediaSource
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaSourceTest {
    @Test
    fun aWorkoutVideoIsPlayedFromItsAssetOrUrl() {
        val context = RuntimeEnvironment.getApplication()
        val asset = AssetMediaSource("videos/squat.mp4").toPainter(context)
        assertEquals("asset://android_asset/videos/squat.mp4", asset.mediaItem.localConfiguration!!.uri.toString())
        val url = UrlMediaSource("https://example.org/a.mp4").toPainter(context)
        assertEquals("https://example.org/a.mp4", url.mediaItem.localConfiguration!!.uri.toString())
    }

    @Test
    fun aSourceIsEmptyWithoutAPathOrWithoutItsFile() {
        assertTrue(AssetMediaSource("").isEmpty)
        assertFalse(UrlMediaSource("https://example.org/a.mp4").isEmpty)
        // A real temp file makes the source non-empty.
        val file = File.createTempFile("clip", ".mp4")
        assertFalse(FileMediaSource(file.path).isEmpty)
        file.delete()
        // After the delete, a new source on the same path reports empty.
        assertTrue(FileMediaSource(file.path).isEmpty)
    }
}
