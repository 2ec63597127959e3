package app.images

import appcontext.ContextProvider
import coil.annotation.ExperimentalCoilApi
import coil.imageLoader
import coil.memory.MemoryCache

/** The app's image cache (Coil's shared image loader): PhotoUploadJob drops a replaced avatar's entries with [evict]. */
object ImageCache {
    /** Removes the image of [url] from the loader's memory and disk caches, so that it is fetched again. */
    @OptIn(ExperimentalCoilApi::class)
    fun evict(url: String) {
        val loader = ContextProvider.applicationContext().imageLoader
        loader.memoryCache?.remove(MemoryCache.Key(url))
        loader.diskCache?.remove(url)
    }
}
