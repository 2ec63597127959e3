// Stand-ins for the library interfaces that app.util2.TaggedWrapper implements (its merged kinds): CameraX's
// ImageReaderProxy (ImageInfo: the reader's frames, format, surface, listener), a future's AsyncFunction (Cancelable:
// apply) and androidx.core ContentInfoCompat's Compat (its clip, flags, source, platform content). Which library
// member sat in which of TaggedWrapper's nine interfaces is not told by any file: they are grouped by library class.
package app.animation

import android.content.ClipData
import android.view.ContentInfo
import android.view.Surface
import androidx.camera.core.ImageProxy
import app.imaging.ResultCallback
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

interface ImageInfo {
    fun getMetadata(): ImageProxy?
    fun getActiveMetadata(): ImageProxy?
    fun getImageFormat(): Int
    fun getMaxImages(): Int
    fun getSurface(): Surface
    fun clearListener()
    fun addListener(listener: ResultCallback, executor: Executor)
}

interface Cancelable {
    fun apply(input: Any?): ListenableFuture<Any?>
    fun getClip2(): ClipData
    fun getFlags2(): Int
    fun getSource2(): Int
    fun getContentInfo(): ContentInfo
}
