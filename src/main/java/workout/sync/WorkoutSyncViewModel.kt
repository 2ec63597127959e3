/*
 * Wires up the workout stores and reacts to item events. init looks up its collaborators and must
 * succeed before the other methods run, because several of them dereference those fields with !!.
 * onEvent checks incoming items against the local store and the catalog, posts SyncRunnable and
 * persist tasks to the event bus, and then waits on the locks of matching listeners. resolveValue
 * merges local and remote metadata for one item and picks a variation value, while
 * getAvailableItems builds choices from the catalog and skips some items by the day they were
 * stored.
 */
package workout.sync

import app.analytics.ComponentRegistry
import app.base.BaseViewModel
import app.choice.WorkoutChoice
import app.clock.ClockStore
import app.dispatch4.WorkoutListener
import app.events2.EventRouter
import app.filter.BaseCaseFilter
import app.status.ItemGroup
import app.listener.ItemListener
import app.logging.Logger2
import app.preferences.PreferenceStore
import app.util7.Anchor
import app.session.SessionStore
import app.store.local.LocalWorkoutStore
import app.store.remote.RemoteWorkoutStore
import app.tasks.RolloutsPersistTask
import app.tracking.BaseComponent
import util.concurrent.EventBus
import app.variation.SelectionMode
import model.KeyedSource
import model.source.DefaultSource
import schema.base.BaseSchema
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class WorkoutSyncViewModel : BaseViewModel(), ItemListener {
    var localStore: LocalWorkoutStore? = null
    var remoteStore: RemoteWorkoutStore? = null
    var catalog: BaseSchema? = null
    var cache: Logger2? = null
    var cloudSync: BaseComponent? = null
    var syncStatus: SessionStore? = null
    var analytics: BaseCaseFilter? = null
    var preferences: PreferenceStore? = null
    var clock: ClockStore? = null
    var dbProvider: Anchor? = null

    var registry: ComponentRegistry? = null
    /**
     * Guarded by lock in onEvent, which iterates a snapshot of it.
     */
    val listeners: MutableList<WorkoutListener> = LinkedList()
    val lock = Any()


    override fun init(): Boolean {
        // Each lookup returns false at the first missing component, leaving earlier fields set and
        // leaving dbProvider and registry unassigned.
        localStore =
            findComponent(LocalWorkoutStore::class.java) ?: return false

        remoteStore =
            findComponent(RemoteWorkoutStore::class.java) ?: return false

        catalog =
            findComponent(BaseSchema::class.java) ?: return false

        cache =
            findComponent(Logger2::class.java) ?: return false

        cloudSync =
            findComponent(BaseComponent::class.java) ?: return false

        syncStatus =
            findComponent(SessionStore::class.java) ?: return false

        analytics =
            findComponent(BaseCaseFilter::class.java) ?: return false

        preferences =
            findComponent(PreferenceStore::class.java) ?: return false

        clock =
            findComponent(ClockStore::class.java) ?: return false

        dbProvider = Anchor(this)
        registry = ComponentRegistry(1)
        return true
    }

    override fun onEvent(event: EventRouter) {
        // A null item list ends handling with nothing posted and the local store not notified.
        val chances = event.items as List<KeyedSource>? ?: return

        if (dbProvider?.catalog != null) {
            val task = RolloutsPersistTask(chances, dbProvider!!)
            EventBus.post(task)
        }

        run {
            // Only the first inactive item is checked: a SyncRunnable with case 0 is posted if the
            // local store lacks it, and the loop stops either way.
            for (l in chances) {
                if (l.active) {
                    continue
                }

                val store = localStore
                if (store != null && store.findItem(l.text) == null) {
                    val update = SyncRunnable(this, 0)
                    EventBus.post(update)
                }

                break
            }
        }

        // Posts at most one reset runnable (case 1), for the first inactive item that has a
        // catalog rule and whose stored copy is missing or has a different key. catalog!! and
        // localStore!! throw if init has not set them.
        for (l in chances) {
            if (l.active) {
                continue
            }

            if (catalog!!.findRule(l.text) == null) {
                continue
            }

            // Compares the shared instance with itself, so this never skips.
            val defaultSource = DefaultSource
            if (defaultSource != defaultSource) {
                continue
            }

            val stored = localStore!!.findItem(l.text)
            if (l !== stored && (stored == null || l.key != stored.key)) {
                EventBus.post(SyncRunnable(this, 1))
                break
            }
        }

        // The local store handles the event first, so the lookups below see its updated contents.
        localStore?.onEvent(event)
        val IDs = ArrayList<String>()

        for (l in chances) {
            if (l.active) {
                continue
            }

            if (localStore?.findItem(l.text) == null) {
                continue
            }

            IDs.add(l.text)
        }

        if (IDs.isEmpty()) {
            return
        }

        // For each listener whose itemId was collected, acquiring and releasing its lock makes
        // this call wait until any other holder of that lock lets go.
        synchronized(lock) {
            val listenersCopy = ArrayList(listeners)
            for (item in listenersCopy) {
                if (IDs.contains(item.itemId)) {
                    synchronized((item.lock)) {}
                }
            }
        }
    }


    override fun resolveValue(s1: String, s2: String, clazz: Class<*>): Any? {
        // With no catalog rule for s1 the result is null, and neither store is touched.
        val keySource = catalog?.findRule(s1) ?: return null

        var localItem = localStore?.findItem(s1)

        // A missing local item falls back to the remote copy unchanged; a local item with no
        // remote copy resolves to null.
        if (localItem == null) {
            localItem = remoteStore?.findItem(s1)
        } else {
            val remoteItem = remoteStore?.findItem(s1)

            if (remoteItem != null) {
                // The merged metadata starts from the remote entries and lets local entries
                // override on the same key. E.g. remote {a=1, b=2} and local {b=3} give {a=1,
                // b=3}. Null metadata on either side throws.
                val metadata = HashMap<String, Any>(localItem.metadata!!)
                val metadataFinal = LinkedHashMap(remoteItem.metadata!!)
                metadataFinal.putAll(metadata)
                localItem = KeyedSource(
                    localItem.text,
                    localItem.key,
                    localItem.source,
                    metadataFinal,
                    localItem.active
                )
            } else {
                localItem = null
            }
        }

        if (localItem != null) {
            syncStatus?.touch()
            cache?.record(s1)
            val item = ItemGroup(localItem, keySource)
            val task = RolloutsPersistTask(21, this, item)
            EventBus.post(task)

            val registry = registry

            // With a registry, clazz must be registered or the result is null; without a registry
            // the method falls through to null.
            if (registry != null) {
                if (registry.types[clazz] == null) {
                    return null
                }

                val valz = item.variations[s2]

                if (valz != null) {
                    try {
                        val values = valz.values.items
                        // FIRST takes the first value; any other mode picks a uniformly random
                        // index from 0 to size - 1. An empty list throws inside the try and yields
                        // null.
                        return if (valz.mode == SelectionMode.FIRST) {
                            values.get(0)
                        } else {
                            values.get((Math.random() * values.size).toInt())
                        }
                    } catch (e: Exception) {
                        return null
                    }
                }
            }
        }

        return null
    }

    override fun getAvailableItems(): ArrayList<WorkoutChoice> {
        // A null catalog yields an empty result.
        val available = catalog?.items ?: emptyList()
        val result = ArrayList<WorkoutChoice>()

        for (item in available) {
            val abstractName = item.text

            // Throws if init has not created dbProvider. Items without a handle are always added.
            val handle = dbProvider!!.findHandle(item.text)
            if (handle != null) {
                val component = handle.component
                // A handle whose component lacks either store drops the item from the result.
                val preferences =
                    component.getComponent(PreferenceStore::class.java) ?: continue
                val status = component.getComponent(SessionStore::class.java) ?: continue
                val entry = preferences.findEntry(item.text)

                // Only locked, disabled entries with a positive stored time go through the day
                // check; all others are added.
                if (entry != null && !status.isUnlocked() && !entry.enabled) {
                    val lastInStoredTodayBounds = entry.timeMillis

                    // Skip items last stored earlier on the current calendar day
                    if (lastInStoredTodayBounds > 0) {
                        val now = System.currentTimeMillis()

                        val calendarFromLastStored = Calendar.getInstance()
                        calendarFromLastStored.timeInMillis = lastInStoredTodayBounds

                        val charIndexFromLastStored = Calendar.getInstance()
                        charIndexFromLastStored.clear()
                        // Clearing first and then setting year, month and day gives local midnight
                        // of the stored day; the same is built for today below.
                        charIndexFromLastStored[calendarFromLastStored.get(Calendar.YEAR), calendarFromLastStored.get(
                            Calendar.MONTH)] =
                            calendarFromLastStored.get(Calendar.DAY_OF_MONTH)

                        val currentToday = Calendar.getInstance()
                        currentToday.timeInMillis = now

                        val currentTodayBounds = Calendar.getInstance()
                        currentTodayBounds.clear()
                        currentTodayBounds[currentToday.get(Calendar.YEAR), currentToday.get(Calendar.MONTH)] =
                            currentToday.get(Calendar.DAY_OF_MONTH)

                        // Compares the two midnights. Equal (same day) or a later stored midnight
                        // (stored after today) skips the item. E.g. stored yesterday at
                        // 23:00 and now 01:00 gives an earlier stored midnight, so the item is kept.
                        if (currentTodayBounds.timeInMillis - charIndexFromLastStored.timeInMillis <= 0
                        ) {
                            continue
                        }
                    }
                }
            }

            // The category comes from this view model's own preferences, not the handle's, and is
            // null when no entry exists.
            val category = this.preferences?.findEntry(item.text)?.code
            val kitItem = WorkoutChoice(abstractName, category)
            result.add(kitItem)
        }

        return result
    }
}
