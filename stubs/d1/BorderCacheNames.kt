// Library names: CacheDrawScope's members that foundation's border drawing (CallbackDispatcher kind 23) uses under short
// names: its cache parameters' d() = size (packed floats), b(block) = onDrawWithContent(block) (`import d1.*`).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package d1

import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

fun BuildDrawCacheParams.d(): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

@Suppress("UNCHECKED_CAST")
fun CacheDrawScope.b(block: Function1<*, *>): DrawResult = onDrawWithContent(block as ContentDrawScope.() -> Unit)
