// Stands in for Firebase Crashlytics' CommonUtils stream helpers as app.workout.review.ValueHolder's settings-file read
// calls them: readFully reads a stream as UTF-8 text, closeQuietly closes and ignores the failure.
package fileutil

import java.io.Closeable
import java.io.IOException
import java.io.InputStream

object StreamUtils {
    @JvmStatic
    fun readFully(stream: InputStream): String = stream.readBytes().toString(Charsets.UTF_8)

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
        }
    }
}
