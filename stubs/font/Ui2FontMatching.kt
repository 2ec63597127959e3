// Stand-ins for Compose ui-text's font resolution internals that app.compose.SwitchLambda kinds 16/17 (a merged copy of the
// font-list typeface adapter and the typeface request cache) touch: the resolver's loaders and fallback, the request, the
// font entries of a font-list family, the async load cache, and the results.
package font

import androidx.collection.LruCache
import androidx.collection.SimpleArrayMap
import androidx.compose.ui.text.font.FontWeight as LibraryFontWeight
import kotlinx.coroutines.CoroutineScope

val LibraryFontWeight.Companion.NORMAL: LibraryFontWeight get() = LibraryFontWeight.Normal

/** One font of a font-list family: its weight and style (0 normal, 1 italic). */
open class FontEntry(val weight: LibraryFontWeight, val style: Int)

/** A family made of a list of fonts. */
class FontEntryList(val fonts: List<FontEntry>)

/** What a typeface is asked for: the family, weight, style and the loader's cache key. */
data class FontRequest(val family: Any?, val weight: LibraryFontWeight, val style: Int, val loaderKey: Any?)

/** A typeface load's result as the request cache keeps it. */
open class FontResolution(val value: Any?, private val cacheable: Boolean) {
    fun isCacheable(): Boolean = cacheable
}

/** A resolved typeface (cacheable or not). */
class FontResult(typeface: Any?, cacheable: Boolean) : FontResolution(typeface, cacheable)

/** A typeface that is still loading: it resolves when the pending load ends. */
class FontLoadingResult(val pendingLoad: PendingFontLoad) : FontResolution(pendingLoad.typeface, false)

/** Cache key and value of the async font cache. */
data class FontCacheKey(val font: FontEntry)

class FontCacheValue(val result: Any?)

/** The async loader's cache: loaded fonts and remembered failures, both under lock. */
class FontCache {
    val lock = Any()
    val resultMap = SimpleArrayMap<FontCacheKey, FontCacheValue>()
    val permanentCache = LruCache<FontCacheKey, FontCacheValue>(16)
}

/** Loads a font on the platform. */
fun interface NativeFontLoader {
    fun load(font: FontEntry): Any?
}

class FontAsyncLoader(val cache: FontCache, val scope: CoroutineScope)

class FontResolver(val asyncLoader: FontAsyncLoader, val nativeLoader: NativeFontLoader, val fallback: (FontRequest) -> Any?)

/** Fonts of a request that load after the first answer: each is loaded in turn, and the first typeface is handed on. */
class PendingFontLoad(
    val pending: List<*>,
    val typeface: Any?,
    val request: FontRequest,
    val cache: FontCache,
    val onAsyncComplete: Function1<*, *>,
    val nativeLoader: NativeFontLoader,
) {
    @Suppress("UNCHECKED_CAST")
    fun load() {
        for (item in pending) {
            val font = item as FontEntry
            val loaded = try { nativeLoader.load(font) } catch (e: Exception) { null }
            synchronized(cache.lock) {
                if (loaded == null) cache.permanentCache.put(FontCacheKey(font), FontCacheValue(null))
                else cache.resultMap.put(FontCacheKey(font), FontCacheValue(loaded))
            }
            if (loaded != null) {
                (onAsyncComplete as Function1<Any?, Any?>).invoke(FontResult(loaded, true))
                return
            }
        }
    }
}

/** The platform's default family. */
object SystemFontSource

/** FontWeight's numeric weight under the name the merged font matcher reads. */
val LibraryFontWeight.value: Int get() = weight
