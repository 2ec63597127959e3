// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader (its private lock, callback and fetch), merged into app.tasks.TaskDispatcher kind 3: fetches the emoji font of a font request and tells the waiting callback.
package app.emoji

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat

/** Told the metadata made from the font, or why loading failed. */
interface MetadataLoaderCallback {
    fun onLoaded(repo: Any?)
    fun onFailed(throwable: Throwable?)
}

class FontMetadataLoader(val context: Context, private val request: FontRequest) {
    val lock = Any()
    var callback: MetadataLoaderCallback? = null

    /** The first font that the provider returns for the request. */
    fun fetchFont(): FontsContractCompat.FontInfo {
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (${result.statusCode})")
        }
        val fonts = result.fonts
        if (fonts.isEmpty()) throw RuntimeException("fetchFonts failed (empty result)")
        return fonts[0]
    }

    /** Drops the callback, so a loader runs once. */
    fun cleanUp() {
        synchronized(lock) { callback = null }
    }
}
