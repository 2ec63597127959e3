@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package io.peek

/**
 * A source that reads the upstream source's buffered data without consuming it, requesting more
 * from the upstream when needed.
 *
 * It becomes invalid once the upstream source is read directly.
 */
internal class PeekSource constructor(private val upstream: BufferedSource) :
    Source {

    /** For the buffer of both the upstream and this source. */
    private val buffer = upstream.getBuffer()


    /**
     * Head segment seen when this source latched on; null while the upstream buffer is empty.
     */
    private var peekSegment = buffer.head
    private var peekPos = peekSegment?.pos ?: -1
    private var closed = false
    private var position: Long = 0


    override fun read(sink: Buffer, byteCount: Long): Long {
        // A negative count is rejected even after close.
        if (!(byteCount >= 0L)) {
            val message = "byteCount < 0: $byteCount"
            throw IllegalArgumentException(message.toString())
        }
        check(!closed) { "closed" }

        // Source becomes invalid if there is an expectation that there is a peek segment, but the
        // buffer's head is somehow different. This could happen if the PeekSource is still being used
        // while the upstream is called directly.
        check(
            peekSegment == null || peekSegment === buffer.head &&
                    peekPos == buffer.head!!.pos
        ) { "Peek source is invalid because upstream source was used" }

        // A zero count returns before anything is requested from upstream.
        if (byteCount == 0L) return 0L

        // Try to make sure that the desired byte is loaded.
        // If true, then we can assume that upstream filled its buffer with at least position + 1 bytes,
        // and buffer.head is non-null.
        if (!upstream.request(position + 1)) return -1L

        // Latch onto the upstream's head segment if this source has none yet.
        if (peekSegment == null && buffer.head != null) {
            peekSegment = buffer.head
            peekPos = buffer.head!!.pos
        }

        // request(position + 1) succeeded, so at least one byte is available. With size 10,
        // position 4 and count 100, 6 bytes are copied.
        val bytesToRead = minOf(byteCount, buffer.size - position)
        buffer.copyTo(sink, position, bytesToRead)
        // Position is an offset into the upstream buffer; copying does not consume it.
        position += bytesToRead
        return bytesToRead
    }

    override fun timeout(): Timeout {
        return upstream.timeout()
    }

    override fun close() {
        // Only this source is marked closed; the upstream stays open.
        closed = true
    }
}
