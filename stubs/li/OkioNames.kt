// Library names: Okio under the short names that compiled code calls (app.compose3.LambdaDispatcher kind 5):
// b_2.c(source) = Source.buffer(); BufferedSource.B(offset, bytes) = rangeEquals (`import li.B`).
package li

import okio.BufferedSource
import okio.ByteString
import okio.Source
import okio.buffer

object b_2 {
    @JvmStatic
    fun c(source: Source): BufferedSource = source.buffer()
}

fun BufferedSource.B(offset: Long, bytes: ByteString): Boolean = rangeEquals(offset, bytes)
