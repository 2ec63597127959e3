// Stand-ins for CameraX's package-private AndroidImageProxy (ImageFrame: a platform Image as an ImageProxy, its planes,
// crop rect and image info with the image's timestamp) and AndroidImageReaderProxy's listener relay
// (ImageListenerWrapper: each available image is announced to the listener, with the reader, on the executor).
package camera

import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import android.media.ImageReader
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import cameraimpl.FrameListener
import java.nio.ByteBuffer
import java.util.concurrent.Executor

/**
 * Wraps a platform Image as an ImageProxy and reads size, format, crop and planes straight from
 * it. Its image info has rotation 0 and an identity matrix. Unlike the image info CameraX gives
 * this proxy, populateExifData here writes nothing, so no orientation reaches the Exif builder.
 */
class ImageFrame(private val image: Image) : ImageProxy {
    private val planes: Array<ImageProxy.PlaneProxy> = image.planes.map { plane ->
        object : ImageProxy.PlaneProxy {
            override fun getRowStride(): Int = plane.rowStride
            override fun getPixelStride(): Int = plane.pixelStride
            override fun getBuffer(): ByteBuffer = plane.buffer
        }
    }.toTypedArray()
    private val info = object : ImageInfo {
        override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
        override fun getTimestamp(): Long = image.timestamp
        override fun getRotationDegrees(): Int = 0
        override fun getSensorToBufferTransformMatrix(): Matrix = Matrix()
        override fun populateExifData(exifBuilder: ExifData.Builder) = Unit
    }

    override fun close() = image.close()
    override fun getCropRect(): Rect = image.cropRect
    override fun setCropRect(rect: Rect?) { image.cropRect = rect }
    override fun getFormat(): Int = image.format
    override fun getHeight(): Int = image.height
    override fun getWidth(): Int = image.width
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = planes
    override fun getImageInfo(): ImageInfo = info
    @ExperimentalGetImage
    override fun getImage(): Image = image
}

class ImageListenerWrapper(
    private val reader: Any?,
    private val executor: Executor,
    private val listener: FrameListener,
) : ImageReader.OnImageAvailableListener {
    override fun onImageAvailable(imageReader: ImageReader) {
        executor.execute { listener.onFrameAvailable(reader) }
    }
}
