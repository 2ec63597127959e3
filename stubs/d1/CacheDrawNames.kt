// Library names: Compose's CacheDrawScope; a = its cache parameters (internal: BuildDrawCacheParams, which
// gives the layout direction and size).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")

package d1

import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.draw.CacheDrawScope

val CacheDrawScope.a: BuildDrawCacheParams get() = cacheParams
