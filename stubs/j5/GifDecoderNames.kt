// Stand-ins for coil-gif's ImageDecoderDecoder internals (coil.decode, Coil 2) under the short names that
// app.compose3.LambdaDispatcher kind 5 (the decoder's decode block) uses: w_2 the decoder's private source (a) and
// options (b: its context a) and its toImageDecoderSource (b(source)); Coil's ImageSource (L() its source);
// r_2 the two GIF headers; q_2 the internal FrameDelayRewritingSource (GIF frame delays below the minimum of 2
// hundredths become the default 10, so animations play at a sane speed); z_2 an ImageSource over a buffered source with
// a cache folder; u_2 the header listener that keeps the decoder (to close it) and decodes in software.
package j5

import android.content.Context
import android.graphics.ImageDecoder
import coil.decode.ImageSource
import java.io.File
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import okio.Buffer
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8
import okio.Source
import okio.Timeout

fun ImageSource.L(): BufferedSource = source()

class w_2(@JvmField val a: ImageSource, @JvmField val b: Options) {
    class Options(@JvmField val a: Context)

    /** The source as the platform decoder takes it: its file when it has one, else its bytes. */
    fun b(source: ImageSource): ImageDecoder.Source {
        val path = source.fileOrNull()
        return if (path != null) {
            ImageDecoder.createSource(path.toFile())
        } else {
            ImageDecoder.createSource(ByteBuffer.wrap(source.source().readByteArray()))
        }
    }
}

object r_2 {
    @JvmField val a = "GIF87a".encodeUtf8()
    @JvmField val b = "GIF89a".encodeUtf8()
}

class q_2(private val delegate: BufferedSource) : Source {
    private var rewritten: Buffer? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        val buffer = rewritten ?: Buffer().also {
            delegate.readAll(it)
            rewriteFrameDelays(it)
            rewritten = it
        }
        return buffer.read(sink, byteCount)
    }

    // Each graphic control extension (21 F9 04, flags, delay low, delay high) with a delay below 2 gets 10.
    private fun rewriteFrameDelays(buffer: Buffer) {
        val bytes = buffer.readByteArray()
        var i = 0
        while (i + 5 < bytes.size) {
            if (bytes[i] == 0x21.toByte() && bytes[i + 1] == 0xF9.toByte() && bytes[i + 2] == 0x04.toByte()) {
                val delay = (bytes[i + 4].toInt() and 0xFF) or ((bytes[i + 5].toInt() and 0xFF) shl 8)
                if (delay < 2) {
                    bytes[i + 4] = 10
                    bytes[i + 5] = 0
                }
                i += 6
            } else {
                i++
            }
        }
        buffer.write(bytes)
    }

    override fun timeout(): Timeout = delegate.timeout()

    override fun close() = delegate.close()
}

fun z_2(source: BufferedSource, cacheDirectory: () -> File, metadata: ImageSource.Metadata?): ImageSource =
    coil.decode.ImageSource(source, cacheDirectory(), metadata)

class u_2(
    private val decoder: Ref.ObjectRef<ImageDecoder?>,
    private val owner: w_2,
    private val isSampled: Ref.BooleanRef,
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(imageDecoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        decoder.element = imageDecoder
        imageDecoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
        isSampled.element = false
    }
}
