// Stand-ins for CameraX's ImageReaderProxy and its OnImageAvailableListener as app.holder.ResourceHolder (its
// AndroidImageReaderProxy kind) implements them: the reader's frames, size, format, surface, listener and release.
package cameraimpl

import android.view.Surface
import androidx.camera.core.ImageProxy
import java.util.concurrent.Executor

fun interface FrameListener {
    fun onFrameAvailable(reader: Any?)
}

interface ImageReaderAccess {
    fun close()
    fun getHeight2(): Int
    fun getWidth2(): Int
    fun getImageFormat2(): Int
    fun getMaxImages2(): Int
    fun getSurface(): Surface
    fun acquireLatestFrame(): ImageProxy?
    fun acquireNextFrame(): ImageProxy?
    fun setListener(listener: FrameListener, executor: Executor)
    fun release()
}
