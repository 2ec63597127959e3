/*
 * Keeps an in-memory map of KeyedSource items by key, fills it from an ApiClient bound through
 * BaseCache, and posts a SwitchTask to EventBus after each removal or insertion. tryBindApi must
 * succeed before getItems, whose !! throws otherwise. getItems merges every fetched entity into
 * the map and returns a snapshot of all values.
 */
package app.achievement.cache

import app.events2.EventRouter
import listeners.ItemListener
import model.KeyedSource
import remote.ApiClient
import tasks.SwitchTask
import util.concurrent.EventBus
import java.util.concurrent.ConcurrentHashMap

public class AchievementCache() : BaseCache(), ItemListener {
    internal var api: ApiClient? = null
    private val cache: ConcurrentHashMap<String, KeyedSource> = ConcurrentHashMap<String, KeyedSource>()

    override fun onItemsRemoved(event: EventRouter) {
        @Suppress("UNCHECKED_CAST")
        val keys = event.items as List<String>?
        if (keys == null || keys.isEmpty()) return
        for (key in keys) {
            cache.remove(key)
        }
        EventBus.post(SwitchTask(3, this, keys))
    }

    override fun putItems(items: ArrayList<KeyedSource>) {
        if (items.isEmpty()) return
        for (item in items) {
            // Keys are cast to String, so a non-String key throws ClassCastException, and a
            // repeated key keeps the last item.
            cache[item.key as String] = item
        }
        val data = SwitchTask(2, this, items)
        EventBus.post(data)
    }

    override fun getItems(): List<KeyedSource> {
        val entities = api!!.fetchAll()
        val map = cache

        if (entities.isNotEmpty()) {
            for (e in entities) {
                map[e.key as String] = e
            }
        }
        return map.values.toList()
    }

    override fun tryBindApi(): Boolean {
        api = bindService(ApiClient::class.java)
        return api != null
    }
}
