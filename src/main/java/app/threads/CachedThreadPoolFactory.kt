/*
 * A function object that opens a new cached thread pool on each call; the shared instance is one
 * factory, not one pool.
 */
package app.threads

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class CachedThreadPoolFactory : () -> ExecutorService {
    override fun invoke(): ExecutorService {
        return Executors.newCachedThreadPool()
    }
    companion object {
        val instance = CachedThreadPoolFactory()
    }
}
