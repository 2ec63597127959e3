package app.camera

import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import java.nio.ByteBuffer

fun ImageProxy.planes(): Array<ImageProxy.PlaneProxy> = planes

fun ImageProxy.PlaneProxy.buffer(): ByteBuffer = buffer

fun ImageProxy.getFrameInfo(): ImageInfo = imageInfo
