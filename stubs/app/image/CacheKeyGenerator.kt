// Library name: Coil's Keyer (coil.key.Keyer: the memory-cache key of a request's data) with its member under the name
// that app.image.UriCacheKeyGenerator overrides (generateKey = key).
package app.image

import coil.key.Keyer
import coil.request.Options

interface CacheKeyGenerator : Keyer<Any> {
    fun generateKey(data: Any, size: Options): String?

    override fun key(data: Any, options: Options): String? = generateKey(data, options)
}
