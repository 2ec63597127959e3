// Stands in for Coil 2's internal strong memory cache (RealStrongMemoryCache) as app.workout.review.ValueHolder hands it a
// bitmap: store(key, bitmap, extras, size) keeps the entry in an LRU cache bounded by the entries' byte sizes.
package cache

import android.graphics.Bitmap
import android.util.LruCache
import coil.memory.MemoryCache

class Icon(maxSize: Int) {
    class Entry(val bitmap: Bitmap, val extras: Map<*, *>, val size: Int)

    private val entries = object : LruCache<MemoryCache.Key, Entry>(maxSize) {
        override fun sizeOf(key: MemoryCache.Key, value: Entry): Int = value.size
    }

    fun store(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>, size: Int) {
        entries.put(key, Entry(bitmap, extras, size))
    }

    fun get(key: MemoryCache.Key): Entry? = entries.get(key)
}
