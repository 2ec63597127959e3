// Stand-in for the phone's camera (a device; under Robolectric no camera exists): a fingertip held
// on the lens with the flash on, given as YUV_420_888 frames whose red tint pulses at a set heart
// rate. It hands them, in real time, to the analyzer that the heart-rate check binds.
package camera

import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.SettableImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import java.nio.ByteBuffer
import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.sin

class SyntheticCamera(val beatsPerMinute: Int, val width: Int = 64, val height: Int = 48) {

    /** The frame at [elapsedMs] after the start: red and blue fixed, green (so the hue) following the pulse. */
    fun frameAt(elapsedMs: Long, timestamp: Long): ImageProxy {
        val phase = 2 * PI * elapsedMs * beatsPerMinute / 60000.0
        val r = 200.0
        val g = 35.0 + 3.0 * sin(phase)
        val b = 20.0
        val y = 0.299 * r + 0.587 * g + 0.114 * b
        val u = (b - y) / 1.771 + 128
        val v = (r - y) / 1.4022 + 128
        val planes = arrayOf(plane(y, width * height), plane(u, width * height / 2), plane(v, width * height / 2))
        return Frame(planes, timestamp)
    }

    /** Hands [frames] frames to [analyzer], one each [intervalMs] of real time, on the calling thread. */
    fun feed(analyzer: ImageAnalysis.Analyzer, frames: Int, intervalMs: Long) {
        val start = System.currentTimeMillis()
        for (i in 0 until frames) {
            val wait = start + i * intervalMs - System.currentTimeMillis()
            if (wait > 0) Thread.sleep(wait)
            val now = System.currentTimeMillis()
            val frame = frameAt(now - start, now * 1_000_000)
            analyzer.analyze(SettableImageProxy(frame, Size(width, height), frame.imageInfo))
        }
    }

    /** A plane of [size] bytes whose mean is [value]: the fraction is spread over the pixels. */
    private fun plane(value: Double, size: Int): ImageProxy.PlaneProxy {
        val bytes = ByteArray(size)
        for (i in 0 until size) {
            val dither = (i * 0.6180339887) % 1.0
            bytes[i] = floor(value + dither).toInt().coerceIn(0, 255).toByte()
        }
        return Plane(bytes)
    }

    private inner class Plane(val bytes: ByteArray) : ImageProxy.PlaneProxy {
        override fun getRowStride(): Int = width
        override fun getPixelStride(): Int = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
    }

    private inner class Frame(val frames: Array<ImageProxy.PlaneProxy>, val time: Long) : ImageProxy {
        private var crop = Rect(0, 0, this@SyntheticCamera.width, this@SyntheticCamera.height)
        private val info = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp(): Long = time
            override fun getRotationDegrees(): Int = 0
            override fun getSensorToBufferTransformMatrix(): Matrix = Matrix()
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }

        override fun close() {}
        override fun getCropRect(): Rect = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, this@SyntheticCamera.width, this@SyntheticCamera.height) }
        override fun getFormat(): Int = ImageFormat.YUV_420_888
        // the camera's size (a bare width or height here would be the frame's own getter)
        override fun getHeight(): Int = this@SyntheticCamera.height
        override fun getWidth(): Int = this@SyntheticCamera.width
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = frames
        override fun getImageInfo(): ImageInfo = info
        @ExperimentalGetImage
        override fun getImage(): android.media.Image? = null
    }
}
