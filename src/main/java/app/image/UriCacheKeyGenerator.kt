/*
 * Builds Coil cache keys from a Uri, adding the night-mode bits to android.resource URIs so light
 * and dark resources get separate keys.
 */
package app.image

import android.net.Uri
import app.coroutines3.BitmapConfigs
import coil.request.Options

internal class UriCacheKeyGenerator() :
    CacheKeyGenerator {
    override fun generateKey(
        data: Any,
        size: Options,
    ): String? {
        val uri = (data as Uri?)!!
        return if ("android.resource" == uri.scheme) {
            val uriString = uri.toString()
            val uiMode = size.context.resources.configuration.uiMode
            val bitmapConfigs = BitmapConfigs
            // resource keys depend on the night-mode bits of uiMode
            val code = uriString + "-" + (uiMode and 48)
            return code
        } else uri.toString()
    }
}
