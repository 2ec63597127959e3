package remote

import model.KeyedSource

/**
 * The achievements' stored source that the achievement cache binds from the SDK's services
 * (AchievementCache.tryBindApi): [fetchAll] loads every stored item; the cache's posted writes (tasks.SwitchTask)
 * store and remove items through it, as app.cache.CacheTask writes through PersistentTitleBackedStore.
 */
abstract class ApiClient {
    abstract fun fetchAll(): List<KeyedSource>

    abstract fun insertAll(items: List<KeyedSource>): Boolean

    abstract fun deleteByKeys(keys: List<String>): Boolean
}
