/*
 * Holds a shared started flag and a cached thread pool made lazily on first use by the shared
 * factory.
 */
package app.threads

import java.util.concurrent.atomic.AtomicBoolean

internal abstract class GpsTopicsManager {

    companion object {
        private val TAG = GpsTopicsManager::class.java.toString()
        val started = AtomicBoolean(false)
        private val cachedExecutor by lazy {
            CachedThreadPoolFactory.instance()
        }
    }

    
}
