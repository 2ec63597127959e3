/*
 * Plays a video held in a ByteBuffer through MediaDataSource: each readAt moves the buffer's
 * shared position to the asked offset and copies what fits.
 */
package app.video

import android.media.MediaDataSource
import java.nio.ByteBuffer

/** A MediaDataSource that reads a video held in memory. */
class ByteDataSource(private val buffer: ByteBuffer) : MediaDataSource() {

    override fun readAt(position: Long, dest: ByteArray, offset: Int, size: Int): Int {
        if (position >= buffer.limit()) {
            return -1
        }
        buffer.position(position.toInt())
        // A read near the end is cut short: 100 bytes asked with 30 left copies 30.
        val count = minOf(size, buffer.remaining())
        buffer.get(dest, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() {
    }
}
