// Library names: Glide's ImageHeaderParser as compiled code reaches it (getStreamType = getType(InputStream),
// getBufferType = getType(ByteBuffer); getOrientation keeps its name).
package imaging

import com.bumptech.glide.load.ImageHeaderParser
import java.io.InputStream
import java.nio.ByteBuffer

fun ImageHeaderParser.getStreamType(inputStream: InputStream): ImageHeaderParser.ImageType = getType(inputStream)

fun ImageHeaderParser.getBufferType(buffer: ByteBuffer): ImageHeaderParser.ImageType = getType(buffer)
