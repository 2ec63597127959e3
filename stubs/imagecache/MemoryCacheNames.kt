// Library names and a stand-in for Coil 2's memory cache as app.workout.review.ValueHolder implements it:
// Coil's public MemoryCache.Key/Value; MemoryCache stands in for Coil's internal
// weak-cache interface under the code's member names (trimMemory, lookup, store).
package imagecache

import android.graphics.Bitmap

interface MemoryCache {
    fun trimMemory(level: Int)

    fun lookup(key: coil.memory.MemoryCache.Key): coil.memory.MemoryCache.Value?

    fun store(key: coil.memory.MemoryCache.Key, bitmap: Bitmap, map: Map<*, *>)
}
