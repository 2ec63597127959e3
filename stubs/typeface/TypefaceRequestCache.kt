// Stand-in for Compose ui-text's TypefaceRequestCache (its lock and results are internal): resolutions by request, under lock.
package typeface

import androidx.collection.SimpleArrayMap
import font.FontRequest
import font.FontResolution

class TypefaceRequestCache {
    val lock = Any()
    val results = SimpleArrayMap<FontRequest, FontResolution>()
}
