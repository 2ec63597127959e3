// Stand-in for CameraX's CameraCaptureResultImageInfo: the image info of a capture result (app.metadata.CaptureConfig).
package app.capture

import android.graphics.Matrix
import androidx.camera.core.ImageInfo
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import app.metadata.CaptureConfig

class CameraInfoImpl(@JvmField val result: CaptureConfig) : ImageInfo {
    override fun getTagBundle(): TagBundle = result.tagBundle
    override fun getTimestamp(): Long = result.timestamp
    override fun getRotationDegrees(): Int = 0
    override fun getSensorToBufferTransformMatrix(): Matrix = Matrix()
    /**
     * Adds no Exif data in this stub, unlike CameraX, which hands the builder on to the capture
     * result.
     */
    override fun populateExifData(exifBuilder: ExifData.Builder) = Unit
}
