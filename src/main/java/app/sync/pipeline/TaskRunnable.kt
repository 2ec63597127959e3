/*
 * Runs one of several unrelated callbacks chosen by type, with its inputs passed untyped through
 * arg0 to arg2 and cast inside each branch. Kind 0 finishes a MessagingHandler fetch: it updates
 * the enabled flag, stores tracker data, elapsed time, variables and a timestamp, and may request
 * a forced sync. It then manages SyncManager.pendingRefresh, clears pendingSession and replays any
 * trigger queued during the load. Kinds 1 and 2 apply a workout scheme and notify listeners, kind
 * 3 rebuilds a player's period queue, kind 4 sends an analytics event, and any other value syncs
 * and redraws a surface.
 */
package app.sync.pipeline

import android.os.Handler
import android.view.SurfaceView
import analytics.EventAction
import analytics.SurfaceHelper
import app.config.IdentityKeys
import app.config.PreferenceKeys
import app.form2.DynamicVarsReader
import app.form2.VariableSource
import app.result.ErrorResult
import app.result.Result
import app.result.Success
import app.tasks.TaskDispatcher
import workout.remote.WorkoutSchemeRemoteConfig as BootTimerDesigner
import callbacks.SyncCallback
import catalog.TrackerFolder
import checks.Checks
import com.google.firebase.messaging.s
import compat.SurfaceSyncGroupFactory
import app.workout.sync.WorkoutRepository as SwitchController
import editing.StoreEditor
import listeners.ListenerEntry
import fetch.FetchResult
import hooks.EmptyCallback
import jobs.ScheduledAction
import model.TimedEntry as TrackerCacheData
import model.TrackerData
import model.TypeTag
import persist.PrefsWriter
import player.PlayerHost
import player.PlayerImpl
import player.PlayerListenerHolder
import remote.MixtureScenario
import remote.TrackerInfo
import activity.template.WorkoutScheme as Midgard
import screens.SubScreenData
import storage.ValueWriter
import support.PeriodQueueTracker
import surface.SurfaceSyncHolder
import app.notify.ChangeNotifier as TaskSwitch
import threading.MainThread
import preferences.PreferenceStore as TrackerPreferences
import transactions.TransactionFactory
import app.events2.EventRouter as ProcessorEvent
import work.RedrawTask
import java.util.Calendar
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource
import com.google.common.collect.ImmutableList

/**
 * The casts are not checked against type. A caller must pass the argument types the chosen branch
 * expects, or run() throws ClassCastException.
 */
class TaskRunnable(val arg0: Any?, val arg1: Any?, val arg2: Any?, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // A null result skips all of kind 0, so pendingSession and any queued listener are
                // left untouched.
                val result = arg0 as FetchResult?
                val handler = arg1 as MessagingHandler
                val gsonMessage = arg2 as s?
                if (result != null) {
                    val folders = result.items as List<TrackerFolder>
                    val cache = handler.cache
                    // The cache is read only while the in-memory flag is unset. Later runs use
                    // whatever requestSync or this branch last stored.
                    if (handler.enabled == null) {
                        handler.enabled = cache.readEnabled()
                    }
                    val enabled = handler.enabled
                    if (enabled!!) {
                        // An enabled handler whose cachedValue equals the cache's stored version
                        // turns itself off in memory and in the cache. cachedValue is cleared in
                        // every case afterwards, so the next run starts without one.
                        val cachedVersion = handler.cachedValue
                        if (cachedVersion != null) {
                            val version = cache.readVersion()
                            if (cachedVersion == version) {
                                handler.enabled = false
                                val editor = cache.edit()
                                editor.setEnabled(false)
                                editor.apply()
                            }
                        }
                    }
                    handler.cachedValue = null

                    val syncContext = handler.settings
                    val userState = syncContext.userState
                    val session = syncContext.session
                    if (gsonMessage != null) {
                        // a missing flag counts as set
                        val force = session.readFlag() ?: true
                        val trackers = gsonMessage.e as List<TrackerInfo>
                        // Trackers are keyed by id, so a later duplicate id replaces an earlier
                        // one. Sub-screens are keyed by mark in the same way, and a missing token
                        // becomes an empty string.
                        val trackersMap = HashMap<String, TrackerData>()
                        for (gsonTracker in trackers) {
                            val keyId = gsonTracker.id
                            val scenario = gsonTracker.scenario ?: MixtureScenario.BLACK
                            val results = gsonTracker.results
                            val resultsMap = HashMap<String, SubScreenData>()
                            if (results != null && !results.isEmpty()) {
                                for (subScreen in results) {
                                    resultsMap[subScreen.mark] = subScreen
                                }
                            }
                            val token = gsonTracker.token ?: ""
                            trackersMap[keyId] = TrackerData(keyId, token, scenario, resultsMap, false)
                        }
                        val matchedTrackers = ArrayList(trackersMap.values)
                        syncContext.eventSink.publish(ProcessorEvent(null, null, null, matchedTrackers, null, null, null, 3))

                        val cached = syncContext.dataLoader.first as TrackerPreferences
                        val cacheList = ArrayList<TrackerCacheData>()
                        // Each folder gets one entry stamped with the current time. A tracker from
                        // this message wins and is marked not fresh. Without one, the stored entry
                        // keeps its code and enabled flag. With neither, the entry gets an empty
                        // code and is marked fresh.
                        for (folder in folders) {
                            val keyId = folder.id
                            val tracker = trackersMap[keyId]
                            val cache: TrackerCacheData? = cached.findEntry(folder.id)
                            val code: String
                            val fresh: Boolean
                            when {
                                tracker != null -> {
                                    code = tracker.key
                                    fresh = false
                                }
                                cache != null -> {
                                    code = cache.code
                                    fresh = cache.enabled
                                }
                                else -> {
                                    code = ""
                                    fresh = true
                                }
                            }
                            cacheList.add(TrackerCacheData(keyId, code, System.currentTimeMillis(), fresh))
                        }
                        cached.insertAll(cacheList)

                        // elapsed is the current time minus c. For example, c = 1 000 000 read at
                        // 1 000 500 stores 500 under elapsedKey. The URL key is written only when
                        // b is non-null, and a single commit() covers both.
                        val timestamp = gsonMessage.c as Long
                        val stateEditor = userState.edit()
                        val writer = stateEditor.third as PrefsWriter
                        val elapsed = System.currentTimeMillis() - timestamp
                        val elapsedKey = (stateEditor.first as PreferenceKeys).elapsedKey()
                        writer.put(elapsed, elapsedKey)
                        val privacyUrl = gsonMessage.b as String?
                        if (privacyUrl != null) {
                            writer.put(privacyUrl, (stateEditor.second as IdentityKeys).urlKey())
                        }
                        stateEditor.commit()

                        // When the session flag was set or missing, the flag key in the
                        // preferences bundle is set to false. An active bundle callback then gets
                        // a FORCED sync request, and the repository reloads.
                        if (force) {
                            val bundle = syncContext.preferences.bundle()
                            val bundleEditor = bundle.editor as StoreEditor
                            val flagKey = (bundleEditor.keys as PreferenceKeys).flagKey()
                            (bundleEditor.writer as ValueWriter).write(false, flagKey)
                            bundleEditor.apply()
                            val callback = bundle.callback as SyncCallback?
                            if (callback != null && bundle.active) {
                                callback.onSyncRequested(TypeTag.FORCED)
                            }
                            syncContext.repository.reload()
                        }

                        syncContext.scheduler.update(gsonMessage.d as List<*>)
                        val variables = DynamicVarsReader((result.variables as VariableSource).getAll())
                        variables.userInfo = syncContext.userIdentity
                        // The timestamp and the variables, which carry the user identity, go out
                        // in one editor apply after scheduler.update has received d.
                        val sessionEditor = session.edit()
                        val keys = sessionEditor.keys as PreferenceKeys
                        val currentTimeMillis = System.currentTimeMillis()
                        val sessionWriter = sessionEditor.writer as ValueWriter
                        val timestampKey = keys.timestampKey()
                        sessionWriter.write(currentTimeMillis, timestampKey)
                        sessionWriter.write(variables, keys.variablesKey())
                        sessionEditor.apply()
                    }

                    // only acts when the last fetch happened on the current day
                    val lastMillis = userState.lastFetchMillis()
                    if (lastMillis != null) {
                        val currentTimeMillis = System.currentTimeMillis()
                        // Same day means equal YEAR and DAY_OF_YEAR in the default time zone. For
                        // example, 23:59 and 00:01 of the next day count as different days.
                        val today = Calendar.getInstance()
                        today.timeInMillis = currentTimeMillis
                        val last = Calendar.getInstance()
                        last.timeInMillis = lastMillis
                        if (last.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                            last.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
                        ) {
                            // Without a message lockSet stays empty, so all() fails when there are
                            // any folders and succeeds when there are none.
                            val lockSet = HashSet<String>()
                            if (gsonMessage != null) {
                                for (gsonTracker in gsonMessage.e as List<TrackerInfo>) {
                                    lockSet.add(gsonTracker.id)
                                }
                            }
                            // When every folder id appears in the message, any pending dispatcher
                            // is posted to the main thread and cleared. Otherwise a new dispatcher
                            // is created and posted only if none is pending, so repeated runs do
                            // not stack dispatchers.
                            if (folders.all { folder -> lockSet.contains(folder.id) }) {
                                val pending = syncContext.pendingRefresh
                                if (pending != null) {
                                    (MainThread.handlerLazy.value as Handler).post(ScheduledAction(pending, 27))
                                    syncContext.pendingRefresh = null
                                }
                            } else if (syncContext.pendingRefresh == null) {
                                val dispatcher = TaskDispatcher(syncContext, 27)
                                syncContext.pendingRefresh = dispatcher
                                (MainThread.handlerLazy.value as Handler).post(ScheduledAction(dispatcher, 28))
                            }
                        }
                    }
                    // Clearing pendingSession first lets the trigger queued by SyncManager during
                    // the load start a fresh fetch.
                    handler.pendingSession = null
                    val listener = handler.listener
                    if (listener != null) {
                        // The queued trigger is replayed once and then dropped.
                        handler.handleFetch(listener)
                        handler.listener = null
                    }
                }
            }
            1 -> {
                // An ErrorResult only flips workoutObserverActive from false to true and leaves
                // the scheme as it was. A Success stores its value as the scheme before notifying.
                // Any other Result subtype throws.
                val result = arg0 as Result<*>
                val controller = arg1 as SwitchController
                val tasks = arg2 as Array<String>
                when (result) {
                    is ErrorResult -> {
                        controller.workoutObserverActive.compareAndSet(false, true)
                    }
                    is Success<*> -> {
                        controller.workoutScheme = result.value as Midgard
                        (controller.workoutState as TaskSwitch).notifyChanged(tasks)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                val controller = arg0 as SwitchController
                val success = arg1 as Success<*>
                val tasks = arg2 as Array<String>
                // Same as the success path above, with the scheme of the remote config.
                controller.workoutScheme = (success.value as BootTimerDesigner).data.scheme
                (controller.workoutState as TaskSwitch).notifyChanged(tasks)
            }
            3 -> {
                // The built periods replace the tracker's queue. When the queue is non-empty, its
                // first period becomes the playing period and readingPeriod must be non-null, or
                // checkNotNull throws.
                val host = arg0 as PlayerHost
                val builder = arg1 as ImmutableList.Builder<Any?>
                val readingPeriod = arg2 as MediaSource.MediaPeriodId?
                val analytics = host.analytics
                val periods = builder.build()
                val tracker = analytics.queueTracker
                val player = analytics.player
                tracker.queue = ImmutableList.copyOf(periods)
                if (!periods.isEmpty()) {
                    tracker.playingPeriod = periods.get(0) as MediaSource.MediaPeriodId
                    tracker.readingPeriod = checkNotNull(readingPeriod)
                }
                // currentPeriod is computed only when unset and keeps its earlier value otherwise.
                // The timelines are refreshed last from the player's current timeline.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(
                        player,
                        tracker.queue as ImmutableList<Any?>,
                        tracker.playingPeriod as MediaSource.MediaPeriodId?,
                        tracker.period as Timeline.Period
                    )
                }
                tracker.updateTimelines((player as PlayerImpl).currentTimeline())
            }
            4 -> {
                val holder = (arg0 as ListenerEntry).target as PlayerListenerHolder
                val collector = holder.player.analyticsCollector
                collector.sendEvent(collector.currentEventTime(), 1009, EventAction(21))
            }
            else -> {
                // This branch takes every type other than 0 to 4. Without a root surface control
                // it does nothing.
                val syncHolder = arg0 as SurfaceSyncHolder
                val view = arg1 as SurfaceView
                val redraw = arg2 as RedrawTask
                val rootSurfaceControl = view.rootSurfaceControl
                if (rootSurfaceControl != null) {
                    val group = SurfaceSyncGroupFactory.create()
                    syncHolder.syncGroup = group
                    // checkState fails if the group refuses the root control. redraw only runs
                    // after the control has joined the group, and the draw transaction is applied
                    // after redraw.
                    Checks.checkState(group.add(rootSurfaceControl, EmptyCallback(2)))
                    redraw.run()
                    SurfaceHelper.applyOnDraw(rootSurfaceControl, TransactionFactory.create())
                }
            }
        }
    }

}
