/*
 * Runs startup work over registered models when loadModules is called, and always reports true. It
 * first collects the bound services whose implementation is an ItemListener. It then walks one
 * task for this runner (kind 0) and one for each module provider (kind 1), and every task reads
 * the current state of an InstallStore built from the BaseConfigLoader. The kind 0 task turns that
 * state into two EventRouter dispatches through a ServiceHub. Each kind 1 task picks one persisted
 * entry for every DYNAMIC entry and stores the resulting sources in that provider's cache.
 */
package app.startup2

import app.achievement.cache.BaseCache
import app.events2.EventRouter
import app.guide.ui2.ServiceHub
import base.Service
import clock.ClockStore
import com.bumptech.glide.e_2
import config.BaseCaseFilter
import config.BaseConfigLoader
import model2.PersistedEntry
import model2.ResultCode
import model2.StateType
import app.ui.lambda.InstallStore
import app.status.ItemGroup
import listeners.ItemListener
import model.CategorizedTitle
import model.KeyedSource
import model.TaggedValue
import modules.DefaultModels
import modules.ModuleProviders
import network.NetworkState
import request.RequestSettings
import schema.base.BaseSchema
import store.MatchMode
import store.StoreExtras
import targeting.AnalyticsEvent
import tasks.ModelTask

class StartupTaskRunner : PendingDeepLink() {

    /**
     * Items are appended on each loadModules call and are never cleared here.
     */
    val services = ArrayList<ItemListener>()

    override fun loadModules(): Boolean {
        val map = e_2.i()
        // DefaultModels bindings replace any equal keys already in the map that e_2.i() returns.
        map.putAll(DefaultModels.bindings)

        // collect the services whose implementation is an ItemListener
        for (entry in map.entries) {
            // An entry counts only if its key is a Service type and its value an ItemListener
            // type. findModel is then asked for the key, and keys with no model are skipped.
            if (Service::class.java.isAssignableFrom(entry.key) && ItemListener::class.java.isAssignableFrom(entry.value)) {
                val serviceClass = entry.key as Class<Service>
                val svc = findModel(serviceClass) ?: continue
                services.add(svc as ItemListener)
            }
        }

        // create service hub
        val hub = ServiceHub(this)

        val workTasks = ArrayList<ModelTask>()
        // Kind 0 marks this runner. Providers get kind 1, and any non-zero kind takes the else
        // branch at the when below.
        workTasks.add(ModelTask(this, 0))


        for (provider in ModuleProviders.providers.toList()) {
            workTasks.add(ModelTask(provider as PendingDeepLink, 1))
        }

        // Run models task, handle events
        val configLoader = findModel(BaseConfigLoader::class.java) as BaseConfigLoader? ?: return true
        val startupStore = InstallStore(configLoader)

        for (task in workTasks) {
            when (task.kind) {
                0 -> {
                    val model = task.model

                    val clock = model.findModel(ClockStore::class.java) as ClockStore?
                    if (clock == null || !clock.isEnabled() && !clock.isPending()) {
                        continue
                    }

                    val net = model.findModel(NetworkState::class.java) as NetworkState? ?: continue
                    clock.prepare()
                    net.prepare()
                    val input = model.findModel(BaseSchema::class.java) as BaseSchema? ?: continue

                    val storefrontState = startupStore.state.value

                    val association = storefrontState.association

                    // Keyed by entry id, so of two entries with the same id the later one wins. A
                    // null status defaults to STATIC.
                    val offeringsById: Map<String, CategorizedTitle> = if (storefrontState.entries.isEmpty()) emptyMap()
                    else {
                        val a = HashMap<String, CategorizedTitle>()
                        for (entry in storefrontState.entries) {
                            a[entry.id] = CategorizedTitle(entry.id, entry.status ?: StateType.STATIC, "", entry.details)
                        }

                        a
                    }

                    val title = storefrontState.title.orEmpty()
                    val version = storefrontState.version ?: 0
                    val name = storefrontState.name.orEmpty()

                    val requestSettings = RequestSettings()

                    requestSettings.settings = storefrontState.settings
                    requestSettings.title = title
                    requestSettings.version = version
                    requestSettings.name = name

                    // strings gets each schema item text that is not an entry id, with duplicates
                    // kept. For example, entries "a" and "b" with items "a" and "c" give ["c"].
                    val strings = ArrayList<String>()
                    val mapStrings = HashSet<String>()

                    if (!storefrontState.entries.isEmpty()) {
                        for (entry in storefrontState.entries) {
                            mapStrings.add(entry.id)
                        }
                    }

                    for (s2 in input.items()) {
                        if (mapStrings.contains(s2.text)) continue
                        strings.add(s2.text)
                    }

                    val storefront = ArrayList<TaggedValue>()
                    // Null or empty tags are dropped, and each kept tag is paired with 1.
                    for (s3 in storefrontState.tags) {
                        if (s3 == null || s3.isEmpty()) continue
                        storefront.add(TaggedValue(s3, 1))
                    }

                    val offerings = ArrayList(offeringsById.values)
                    val attributes = emptyMap<String, Any>()
                    val parrot = StoreExtras()

                    // The first dispatch carries offerings, tags, strings, association and
                    // settings with groups null. The second carries only groups.
                    hub.dispatch(EventRouter(offerings, storefront, strings, null, association, requestSettings, parrot, 3))

                    val groups: List<KeyedSource> = if (storefrontState.entries.isEmpty()) emptyList()
                    else {
                        val a = ArrayList<KeyedSource>()
                        for (entry in storefrontState.entries) {
                            val items = entry.items
                            val m = HashMap<String, ItemGroup>()
                            if (items != null && items.isNotEmpty()) {
                                for (eItem in items) {
                                    m[eItem.title] = eItem
                                }
                            }
                            // A null token becomes "" and a null state becomes BETA. Items are
                            // keyed by title, so a repeated title keeps the last item. These
                            // sources carry true, while the kind 1 sources carry false.
                            a.add(KeyedSource(entry.id, entry.token ?: "", entry.state ?: ResultCode.BETA, m, true))

                        }
                        a
                    }


                    hub.dispatch(EventRouter(null, null, null, groups, null, null, null, 3))

                }
                else -> {
                    val context_model = task.model

                    val c_model = context_model.findModel(ClockStore::class.java) as ClockStore? ?: continue
                    val enabled = c_model.isEnabled()
                    // A null opt-out value counts as not opted out.
                    val optedOut = c_model.isOptedOut() ?: false
                    if (!enabled || optedOut) {
                        continue
                    }

                    val cases = context_model.findModel(BaseCaseFilter::class.java) as BaseCaseFilter? ?: continue
                    val cache = context_model.findModel(BaseCache::class.java) as BaseCache? ?: continue
                    val net = context_model.findModel(NetworkState::class.java) as NetworkState? ?: continue

                    val state = startupStore.state.value

                    val res = state.resourceMap ?: continue
                    val groups = res.groups
                    val entries = state.entries

                    // A provider is skipped when the resource map has no groups or the state has
                    // no entries.
                    if (groups.isEmpty() || entries.isEmpty()) continue

                    val sources = ArrayList<KeyedSource>()
                    val event = AnalyticsEvent(cases, c_model)

                    for (se in entries) {
                        val kit = se.id

                        // Only DYNAMIC entries whose id has a group in the resource map are
                        // considered.
                        if (se.status != StateType.DYNAMIC) continue

                        val stringSource = groups[kit] ?: continue
                        // When offline, buckets are filtered by threshold and rules. When online,
                        // every bucket's items are pooled. If nothing is picked, the entry is
                        // skipped.
                        val entry = (if (!net.isConnected()) {
                            // offline: take the items of the first bucket whose rules all pass
                            val eligible = ArrayList<PersistedEntry>()

                            for (tCase in stringSource.names) {
                                val bucket = stringSource.buckets[tCase] ?: continue
                                // A bucket is skipped once the count reaches its threshold, with a
                                // null count treated as 0. For example, count 5 and threshold 5
                                // skips the bucket.
                                if ((c_model.count() ?: 0) >= bucket.threshold) continue

                                var ok = true

                                for ((k, m) in event.matchers) {
                                    // A matcher with no rule for its key passes. A null mode means
                                    // ALL, which needs every condition; ANY needs one. With no
                                    // conditions, ALL passes and ANY fails.
                                    val mode = bucket.criteria.rules[k]

                                    val rule = if (mode == null) true else {
                                        val e3 = m.prepare(event.values[k])

                                        val e4 = (mode.mode ?: MatchMode.ALL)

                                        if (e4 == MatchMode.ALL) mode.conditions.all { c -> m.matches(e3, c) }
                                        else
                                            mode.conditions.any { c -> m.matches(e3, c) }
                                    }

                                    if (!rule) {
                                        ok = false
                                        break
                                    }
                                }

                                // Buckets are tried in the order of names, and the first passing
                                // bucket ends the search, so later buckets are never sampled.
                                if (ok) {
                                    eligible.addAll(bucket.items)
                                    break
                                }
                            }

                            if (eligible.isEmpty()) {
                                null
                            } else {
                                // A random value in [0,1) times the size, truncated, gives an
                                // index from 0 to size-1. For example, size 3 and 0.7 give index
                                // 2.
                                eligible[(java.lang.Math.random() * eligible.size).toInt()]
                            }
                        } else {
                            if (stringSource.buckets.isNotEmpty()) {
                                // Online selection ignores both thresholds and rules.
                                val pool = ArrayList<PersistedEntry>()
                                for (sBucket in stringSource.buckets.values) {
                                    pool.addAll(sBucket.items)
                                }

                                if (pool.isEmpty()) null else pool[(java.lang.Math.random() * pool.size).toInt()]
                            } else null
                        }) ?: continue

                        val items = entry.items

                        // The source is built with ALPHA and the flag false, and its items are
                        // keyed by title.
                        val source = KeyedSource(kit, entry.token ?: "", ResultCode.ALPHA, HashMap<String, ItemGroup>().apply {
                            if (items == null || items.isEmpty()) return@apply

                            for (item in items) {
                                put(item.title, item)
                            }
                        }, false)


                        sources.add(source)
                    }

                    // store is called only when at least one source was built.
                    if (sources.isNotEmpty()) {
                        cache.store(sources)
                    }
                }
            }
        }

        return true
    }

}
