// Library names: Media3's download cache under short names (app.di.ProviderFactory, app.provider.SingletonProvider):
// Cache, SimpleCache, NoOpCacheEvictor; c_2 stands in for CacheDataSource.Factory as the compiled
// code fills its private fields (a the cache, c the upstream factory, d the flags) and hands on to the real factory.
package o3

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource

class c_2 : DataSource.Factory {
    @JvmField var a: Cache? = null
    @JvmField var c: DataSource.Factory? = null
    @JvmField var d: Int = 0

    override fun createDataSource(): DataSource {
        val factory = CacheDataSource.Factory().setFlags(d)
        a?.let { factory.setCache(it) }
        factory.setUpstreamDataSourceFactory(c)
        return factory.createDataSource()
    }
}
