// Stand-in: the size members of CameraX's ImageReaderProxy as app.util2.TaggedWrapper implements them.
package app.sizing

interface Sized {
    fun getWidth(): Int
    fun getHeight(): Int
}
