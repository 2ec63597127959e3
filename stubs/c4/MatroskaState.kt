// Stand-in: Media3 MatroskaExtractor's private state (the extractor's private fields, its package-private
// VarintReader and private Track class) under the short names that app.handler.MultiTypeHandler's copy of the
// extractor's element handlers (parseBlockData, setElementValue) uses. Only the touched fields and methods.
package c4

import android.util.SparseArray
import androidx.media3.common.C
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.TrackOutput

/** The extractor's state: d_2 as the element handlers read and write it. */
class d_2 {
    /** Varint reader of block headers. */
    @JvmField val b = VarintReader()
    /** Tracks by number. */
    @JvmField val c = SparseArray<c_2>()
    /** Block bytes read so far (readScratch fills it). */
    @JvmField val i = ByteScratch(4)
    /** Four-byte scratch of short integer elements. */
    @JvmField val k = ByteScratch(4)
    /** A block's additional data. */
    @JvmField val p = ByteScratch(0)
    /** Track entry being read. */
    lateinit var x: c_2
    /** Cue times and cue cluster positions. */
    @JvmField val F = LongList()
    @JvmField val G = LongList()
    @JvmField var H = false
    @JvmField var T = false
    /** Block state: J 0 header, 1 lacing, 2 frames; P track number; Q header length; N frame count; M frame index; R flags. */
    @JvmField var J = 0
    @JvmField var P = 0
    @JvmField var Q = 0
    @JvmField var N = 0
    @JvmField var M = 0
    @JvmField var R = 0
    @JvmField var S = 0
    @JvmField var z = 0
    @JvmField var O: IntArray? = null
    @JvmField var K = 0L
    @JvmField var L = 0L
    @JvmField var E = 0L
    @JvmField var A = 0L
    @JvmField var s = 0L
    @JvmField var U = 0L
    /** Timecode scale in nanoseconds (the Matroska default is 1000000). */
    @JvmField var t = 1_000_000L

    /** Reads the block's bytes up to [length] into [i]. */
    fun k(input: ExtractorInput, length: Int) {
        if (i.limit >= length) return
        i.ensure(length)
        input.readFully(i.a, i.limit, length - i.limit)
        i.limit = length
    }

    /** A timecode in microseconds: timecode × scale (ns) / 1000. */
    fun m(timecode: Long): Long = timecode * t / 1000

    /** Writes [size] bytes of sample data to the track's output and gives the size written. */
    fun n(input: ExtractorInput, track: c_2, size: Int, isBlockGroup: Boolean): Int {
        val output = track.Z!!
        var written = 0
        while (written < size) {
            written += output.sampleData(input, size - written, false)
        }
        return size
    }

    /** Commits one sample to the track's output. */
    fun e(track: c_2, timeUs: Long, flags: Int, size: Int, offset: Int) {
        track.Z!!.sampleMetadata(timeUs, flags, size, offset, track.k)
    }

    /** Element [id] belongs inside a track entry. */
    fun c(id: Int) {
        if (!this::x.isInitialized) throw ParserException.a(null, "Element $id must be in a TrackEntry")
    }

    /** Element [id] belongs inside the cues: the cue lists here always exist, so nothing to check. */
    fun b(id: Int) {}
}

/** A track entry as the element handlers fill it. */
class c_2 {
    @JvmField var Z: TrackOutput? = null
    @JvmField var c: String? = null
    @JvmField var k: TrackOutput.CryptoData? = null
    @JvmField var P: ByteArray? = null
    @JvmField var j: ByteArray? = null
    @JvmField var l: ByteArray? = null
    @JvmField var x: ByteArray? = null
    @JvmField var X = false
    @JvmField var W = false
    @JvmField var z = false
    @JvmField var T = 0L
    @JvmField var U = 0L
    @JvmField var e = 0
    @JvmField var f = 0
    @JvmField var h = 0
    @JvmField var Q = 0
    @JvmField var n = 0
    @JvmField var o = 0
    @JvmField var d = 0
    @JvmField var y = 0
    @JvmField var q = 0
    @JvmField var s = 0
    @JvmField var r = 0
    @JvmField var p = 0
    @JvmField var g = 0
    @JvmField var R = 0
    @JvmField var t = 0
    @JvmField var C = 0
    @JvmField var B = 0
    @JvmField var A = 0
    @JvmField var D = 0
    @JvmField var E = 0
}

/** Reads EBML variable-length integers; c is the length of the last one read. */
class VarintReader {
    private val scratch = ByteArray(8)
    @JvmField var c = 0

    /** The next varint, or C.RESULT_END_OF_INPUT at the end of the input (when allowed), or C.RESULT_MAX_LENGTH_EXCEEDED. */
    fun b(input: ExtractorInput, allowEndOfInput: Boolean, removeLengthMask: Boolean, maximumAllowedLength: Int): Long {
        if (!input.readFully(scratch, 0, 1, allowEndOfInput)) return C.RESULT_END_OF_INPUT.toLong()
        val first = scratch[0].toInt() and 0xff
        var length = 0
        for (bit in 0 until 8) {
            if (first and (0x80 shr bit) != 0) {
                length = bit + 1
                break
            }
        }
        if (length == 0 || length > maximumAllowedLength) return C.RESULT_MAX_LENGTH_EXCEEDED.toLong()
        input.readFully(scratch, 1, length - 1)
        c = length
        var value = (if (removeLengthMask) first and (0x80 shr (length - 1)).inv() else first).toLong()
        for (index in 1 until length) value = (value shl 8) or (scratch[index].toLong() and 0xff)
        return value
    }
}

/** Bytes with a fill limit: a the bytes, F resets to a length, I sets the read position, y reads an unsigned 32-bit big-endian value. */
class ByteScratch(size: Int) {
    @JvmField var a = ByteArray(size)
    @JvmField var limit = 0
    @JvmField var position = 0

    fun ensure(length: Int) {
        if (a.size < length) a = a.copyOf(maxOf(length, a.size * 2))
    }

    fun F(length: Int) {
        ensure(length)
        limit = length
        position = 0
    }

    fun I(position: Int) {
        this.position = position
    }

    fun y(): Long {
        var value = 0L
        repeat(4) { value = (value shl 8) or (a[position++].toLong() and 0xff) }
        return value
    }
}

/** A growing list of longs (a adds one). */
class LongList {
    private var values = LongArray(8)
    var size = 0
        private set

    fun a(value: Long) {
        if (size == values.size) values = values.copyOf(size * 2)
        values[size++] = value
    }

    operator fun get(index: Int): Long = values[index]
}

/** The Matroska copy's ParserException: a(cause, message) is Media3's ParserException.createForMalformedContainer(message, cause). */
abstract class ParserException private constructor() : java.io.IOException() {
    companion object {
        @JvmStatic fun a(cause: Throwable?, message: String?): androidx.media3.common.ParserException =
            androidx.media3.common.ParserException.createForMalformedContainer(message, cause)
    }
}
