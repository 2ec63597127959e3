// Stand-ins: CameraX ImageReaderProxy's close (Closeable2) and its OnImageAvailableListener (ResultCallback: the
// reader that has a frame), as app.util2.TaggedWrapper and app.holder.ResourceHolder use them.
package app.imaging

interface Closeable2 {
    fun close()
}

fun interface ResultCallback {
    fun onImageAvailable(reader: Any?)
}
