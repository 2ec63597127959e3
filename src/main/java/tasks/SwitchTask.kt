package tasks

import app.achievement.cache.AchievementCache
import model.KeyedSource

/**
 * A write of the achievement cache, posted on util.concurrent.EventBus after the cache itself has changed (as
 * app.cache.CacheTask does for the title cache), chosen by [kind]: 2 stores [items] (the cache's putItems) in the
 * cache's bound source, 3 removes the keys in [items] (onItemsRemoved). Without a bound source there is nothing to write.
 */
class SwitchTask(private val kind: Int, private val cache: AchievementCache, private val items: List<*>) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val source = cache.api ?: return
        when (kind) {
            2 -> source.insertAll(items as List<KeyedSource>)
            else -> source.deleteByKeys(items as List<String>)
        }
    }
}
