/*
 * Runs one of many unrelated deferred actions as a single Runnable, picked by an integer kind and
 * applied to an untyped target object. Short actions run inline in run(); longer ones are private
 * methods that each cast the target to the type they need. These actions cover font metadata
 * loading, merging typed remote values into a versioned snapshot, syncing session state, network
 * type and bandwidth reset, retry backoff, lifecycle events and content capture diffing. The
 * dispatcher holds no state of its own beyond target and kind, so all shared state lives in the
 * objects it is handed.
 */
package app.tasks

import android.content.SharedPreferences
import android.os.SystemClock
import android.os.Trace
import android.telephony.TelephonyManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.w
import V2.b0
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.appsflyer.AFLogger
import com.google.android.material.timepicker.e_2
import com.google.firebase.messaging.E_2
import com.google.firebase.messaging.s
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneFragment
import life.enerjoy.justfit.module.subscribe.SubscribeDiscountDialog
import app.account.SessionData
import app.base.EventHandler
import app.capture.ContentCaptureEvent
import app.capture.ContentCaptureEventType
import app.capture.ContentCaptureTracker
import app.compose3.ScreenshotDetector
import app.config.ConfigReader
import app.emoji.FontMetadataLoader
import app.event.EntrySource
import app.bridelix.animation.AlertTrigger
import app.bridelix.animation.FourMinAlertManager
import app.fragment.PendingBatch
import app.fragment.PendingItem
import app.frame.FrameRect
import app.holder.StateHolder
import app.io.Sink
import app.keys.KeyProvider
import app.keys.PreferenceKeys
import app.listener.SessionListener
import app.form2.FormEnvelope
import app.model.ModuleKey
import app.model.UserState
import app.module.ModelBase
import app.network.NetworkTypeUpdate
import app.persist.KeyValueStore
import app.prefs.PreferenceWriter
import app.queue.PreferenceQueue
import app.registry.ObserverRegistry
import app.remote.ValueDefinition
import app.remote.ValueType
import app.remoteconfig.CachedValueProvider
import app.service.ServiceHost
import app.session.SessionContext
import app.snapshot.SnapshotUpdate
import app.state.StateObserver
import app.state.StateScope
import app.state.StateUpdate
import app.storage.SnapshotStorage
import app.store.ValueUpdate
import app.stubs.AnalyticsBridge
import app.subscribe.DiscountViewModel
import app.sync.pipeline.SyncManager
import app.typeface.TypefaceFactory
import app.ui.helpers.UiHelpers
import app.ui.utils.ComposeUtils
import app.ui.utils.ResourceStrings
import app.user.SessionStore
import app.util8.AppHelpers
import app.util9.AppUtils
import app.util9.TraceLabels
import androidx.fragment.app.Fragment as WorkoutAlertHost
import app.writer.ConfigWriter
import java.util.concurrent.CompletableFuture

/**
 * The pairing of target and kind is checked only by casts inside run(), so a target of the wrong
 * type fails with ClassCastException when the task runs, not when it is built.
 */
class TaskDispatcher(val target: Any?, val kind: Int) : Runnable {

    /**
     * The name argument is ignored; the task built here rethrows the given Violation when run,
     * through kind 17.
     */
    constructor(name: String?, violation: Violation) : this(violation, kind = 17)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any kind outside 0 to 28 falls through to runLocaleUpdate, so the target must then be a
        // NetworkTypeUpdate.
        when (kind) {
            0 -> (target as ModelBase).update()
            // Passing true lets the cancel interrupt the future's task if it is already running.
            1 -> (target as ScheduledFuture<*>).cancel(true)
            // Completing an already completed future has no effect, so running this task twice is
            // harmless.
            2 -> (target as CompletableFuture<Any?>).complete(null)
            3 -> runFontLoad()
            4 -> (target as FrameRect).refresh()
            // A null target is allowed here and simply skips the flush.
            5 -> (target as AnalyticsBridge?)?.flush()
            6 -> FourMinAlertManager.showAlert(target as WorkoutAlertHost, AlertTrigger.FIRST_WORKOUT_OVERDUE)
            7 -> (target as StateScope).close()
            // The flag is set before dispatch so that the dispatch already sees the update as
            // invalidated; kind 13 follows the same order for snapshots.
            8 -> { (target as StateUpdate).invalidated = true; target.dispatch() }
            // A null observer map is skipped; otherwise every registered observer is disposed, not
            // removed.
            9 -> ((target as ObserverRegistry).observers as MutableMap<*, *>?)?.let {
                it.values.forEach { observer -> (observer as StateObserver).dispose() }
            }
            // Nothing happens when there is no service provider or it has no EventHandler
            // registered.
            10 -> ((target as ConfigReader).serviceProvider()?.getService(EventHandler::class.java) as EventHandler?)
                ?.handle(EntrySource.REQUESTED)
            11 -> runStorageSync(target as ValueUpdate)
            12 -> runSessionSync(target as SessionContext)
            13 -> { (target as SnapshotUpdate).invalidated = true; target.dispatch() }
            14 -> ((target as PreferenceQueue).items as MutableMap<*, *>?)?.let { m ->
                m.values.forEach { tracker -> (tracker as StateObserver).dispose() }
            }
            15 -> (target as Fragment).run {
                P0.stateController.restore(d)
                d = null
            }
            16 -> (target as PendingBatch).run {
                pendingItems.forEach { it as PendingItem }
            }
            17 -> throw target as Violation
            18 -> runIdPhoneToast(target as CachedValueProvider)
            19 -> (target as Sink).flush()
            20 -> runLifecycleUnpause(target as ProcessLifecycleOwner)
            21 -> runContentCapture(target as ContentCaptureTracker)
            22 -> AFLogger.b(target as Function1<*, *>)
            23 -> (target as e_2).k()
            24 -> { val s = target as PreferenceQueue; synchronized(s.items as ArrayDeque<*>) {
                (s.preferences as SharedPreferences).edit().putString(s.key as String,
                    (s.items as ArrayDeque<String>).joinToString("") { it + s.separator as String? }).commit() } }
            25 -> { val m = target as E_2; m.a.action
                    // Both casts in the joined string bind before the plus, so each item is
                    // followed by the separator: items "a" and "b" with separator ";" are stored
                    // as "a;b;". Locking the deque keeps it from changing mid-join, and commit()
                    // writes synchronously.
                    m.b.trySetResult(null) }
            26 -> runScreenshot(target as ScreenshotDetector)
            27 -> runSyncCheck(target as SyncManager)
            28 -> { val d = target as SubscribeDiscountDialog; if (d.w()) {
                        d.b0(); (d.viewModel as DiscountViewModel).showing.value = false } }
            else -> runLocaleUpdate(target as NetworkTypeUpdate)
        }
    }

    /**
     * The callback is checked under the lock before any work; with no callback the fetch is
     * skipped entirely.
     */
    private fun runFontLoad() {
        val loader = target as FontMetadataLoader
        synchronized(loader.lock) { if (loader.callback == null) return }
        try {
            val fetchResult = loader.fetchFont()
            val code = fetchResult.resultCode
            if (code == 2) synchronized(loader.lock) {}
            // Any non-zero result code becomes an exception, which the outer catch reports through
            // onFailed.
            if (code != 0) throw RuntimeException("fetchFonts result is not OK. ($code)")
            val repo = try {
                // Each beginSection is paired with an endSection in a finally block, so the trace
                // nesting stays balanced even when font creation or metadata reading throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = loader.context
                val fontInfos = arrayOf(fetchResult)
                Trace.beginSection(TraceLabels.of("TypefaceCompat.createFromFontInfo"))
                val typeface = try {
                    TypefaceFactory.impl.createFromFontInfo(context, fontInfos, 0)
                } finally {
                    Trace.endSection()
                }
                val buffer = AppHelpers.mapUriToBuffer(loader.context, fetchResult.uri)
                // A missing buffer or typeface is turned into an exception so that it takes the
                // same onFailed path as a fetch error.
                if (buffer == null || typeface == null) throw RuntimeException("Unable to open file.")
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                try {
                    s(typeface, ComposeUtils.readMetadata(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock, and cleanUp() runs on both the success
            // and the failure path.
            synchronized(loader.lock) { loader.callback?.onLoaded(repo) }
            loader.cleanUp()
        } catch (throwable: Throwable) {
            synchronized(loader.lock) { loader.callback?.onFailed(throwable) }
            loader.cleanUp()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun runStorageSync(update: ValueUpdate) {
        val ext = update.values as s
        val store = update.store as StateHolder
        val definitions = store.definitions as HashMap<String, ValueDefinition>
        var anyAccepted = false
        // strings
        (ext.b as HashMap<*, *>).forEach { (rawKey, rawValue) ->
            val key = rawKey as String
            val const = rawValue as String
            val expectedType = ValueType.STRING
            // An unknown key gives a null type, which never equals the expected type, so the entry
            // is rejected.
            var valid = definitions[key]?.type == expectedType
            if (valid) {
                // The !! cannot fail here because valid is only true when a definition exists for
                // the key.
                val allowed = definitions[key]!!.options
                // An empty option list accepts any string; otherwise the value must equal one
                // option exactly.
                valid = allowed.isEmpty() || allowed.any { it.value == const }
            }
            if (valid) {
                // The snapshot is loaded lazily on the first accepted entry, falling back to an
                // empty version 0 snapshot when storage has none.
                if (store.snapshot == null) store.snapshot = (store.source as SnapshotStorage).load() ?: ModuleKey(emptyMap(), 0)
                val cur = store.snapshot as ModuleKey
                // The current values are copied rather than edited, so the previous ModuleKey is
                // left unchanged.
                val map = HashMap<String, Any?>(cur.values as Map<String, Any?>)
                val e = FormEnvelope(expectedType); e.value = const; map[key] = e
                val next = ModuleKey(map, cur.version + 1); store.snapshot = next
                val writer = store.writer as ConfigWriter
                (writer.storage as KeyValueStore).put(next, (writer.keys as KeyProvider).configKey())
                valid = true
            } else valid = false
            // This is overwritten by every entry in every map, so it ends up holding only the
            // result of the last entry processed. The UPDATED event below depends on whether any
            // entry was accepted.
            store.active = valid
            if (valid) anyAccepted = true
        }
        // booleans
        (ext.d as HashMap<*, *>).forEach { (rawKey, rawValue) ->
            val key = rawKey as String
            val const = rawValue as Boolean
            val expectedType = ValueType.BOOLEAN
            // Boolean entries are checked only for type; option lists are not consulted.
            var valid = definitions[key]?.type == expectedType
            if (valid) {
                if (store.snapshot == null) store.snapshot = (store.source as SnapshotStorage).load() ?: ModuleKey(emptyMap(), 0)
                val cur = store.snapshot as ModuleKey
                val map = HashMap<String, Any?>(cur.values as Map<String, Any?>)
                val e = FormEnvelope(expectedType); e.value = const; map[key] = e
                val next = ModuleKey(map, cur.version + 1); store.snapshot = next
                val writer = store.writer as ConfigWriter
                (writer.storage as KeyValueStore).put(next, (writer.keys as KeyProvider).configKey())
                valid = true
            } else valid = false
            store.active = valid
            if (valid) anyAccepted = true
        }
        // doubles (options match by parsed double)
        (ext.c as HashMap<*, *>).forEach { (rawKey, rawFloat) ->
            val key = rawKey as String
            val target = (rawFloat as Number).toDouble()
            val expectedType = ValueType.DOUBLE
            var valid = definitions[key]?.type == expectedType
            if (valid) {
                val allowed = definitions[key]!!.options
                // Options and value are both compared as Double strings, so the option "1" becomes
                // "1.0" and matches an incoming Int 1 converted to 1.0.
                valid = allowed.isEmpty() || allowed.any { it.value.toDouble().toString() == target.toString() }
            }
            if (valid) {
                if (store.snapshot == null) store.snapshot = (store.source as SnapshotStorage).load() ?: ModuleKey(emptyMap(), 0)
                val cur = store.snapshot as ModuleKey
                val map = HashMap<String, Any?>(cur.values as Map<String, Any?>)
                val e = FormEnvelope(expectedType); e.value = target; map[key] = e
                val next = ModuleKey(map, cur.version + 1); store.snapshot = next
                val writer = store.writer as ConfigWriter
                (writer.storage as KeyValueStore).put(next, (writer.keys as KeyProvider).configKey())
                valid = true
            } else valid = false
            store.active = valid
            if (valid) anyAccepted = true
        }
        // integers
        (ext.e as HashMap<*, *>).forEach { (rawKey, rawValue) ->
            val key = rawKey as String
            val const = (rawValue as Number).toInt()
            val valid: Boolean
            // Integer entries, like booleans, are checked only for type.
            if (definitions[key]?.type == ValueType.INT) {
                if (store.snapshot == null) store.snapshot = (store.source as SnapshotStorage).load() ?: ModuleKey(emptyMap(), 0)
                val cur = store.snapshot as ModuleKey
                val map = HashMap<String, Any?>(cur.values as Map<String, Any?>)
                val e = FormEnvelope(ValueType.INT); e.value = const; map[key] = e
                val next = ModuleKey(map, cur.version + 1); store.snapshot = next
                val writer = store.writer as ConfigWriter
                (writer.storage as KeyValueStore).put(next, (writer.keys as KeyProvider).configKey())
                valid = true
            } else valid = false
            store.active = valid
            if (valid) anyAccepted = true
        }
        (store.writer as ConfigWriter).commit()
        val lh = store.content as EventHandler?
        if (lh != null && anyAccepted) lh.handle(EntrySource.UPDATED)
    }

    /**
     * Writes the incoming user state and token through the sync preference writer, commits, and
     * then fans UPDATED out to every service host when anything changed.
     */
    private fun runSessionSync(target: SessionContext) {
        val data = target.third as SessionData
        val listener = target.second as SessionListener
        (data.userState as UserState?)?.let { id ->
            val store = listener.store as SessionStore
            val sync = listener.sync as SessionContext
            // The active-since time is recorded only on the first move to ACTIVE, that is, when no
            // active-since value is stored yet.
            val isFirst = id == UserState.ACTIVE && store.activeSince() == null
            if (isFirst) (sync.third as PreferenceWriter).put(System.currentTimeMillis(), (sync.first as PreferenceKeys).activeSinceKey())
            (sync.third as PreferenceWriter).put(id, (sync.first as PreferenceKeys).userStateKey())
            if (id != store.userState()) listener.changed = true
        }
        (data.token as String?)?.let { token ->
            val cur = (listener.store as SessionStore).token()
            // The token is written when none is stored or when it differs; an equal token leaves
            // changed untouched.
            if (cur == null || token != cur) {
                val sync = listener.sync as SessionContext
                (sync.third as PreferenceWriter).put(token, (sync.second as KeyProvider).tokenKey())
                listener.changed = true
            }
        }
        (listener.sync as SessionContext).commit()
        if (listener.changed) {
            val mgr = target.first as StateHolder
            // Notifying requires the holder to be active; otherwise the task throws after the
            // preferences are already committed.
            if (!mgr.active) throw RuntimeException("ServiceManager is not init!")
            (mgr.content as ConcurrentHashMap<*, *>).values.forEach {
                ((it as ServiceHost).getService(EventHandler::class.java) as EventHandler?)?.handle(EntrySource.UPDATED)
            }
        }
    }

    private fun runIdPhoneToast(provider: CachedValueProvider) {
        val value = ResourceStrings.phoneId()
        // No toast is shown for a null or empty id.
        if (!value.isNullOrEmpty()) Toast.makeText(provider.context(), "idPhone: $value", 1).show()
    }

    /**
     * Reacts to a network type change on a weakly referenced meter. Under the meter's lock it may
     * record the new type, resolve a country code once, reset the bitrate estimate and restart
     * bandwidth sampling.
     */
    private fun runLocaleUpdate(target: NetworkTypeUpdate) {
        // The listener is held weakly, so once it has been collected the update is dropped.
        val obj = target.listenerRef.get() ?: return
        val preference = target.observer.networkType()
        val cfg = obj.meter
        synchronized(cfg) {
            val current = cfg.networkType
            // A type already set is replaced only when resetOnNetworkChange is on.
            if (current != 0 && !cfg.resetOnNetworkChange) return@synchronized
            if (current == preference && cfg.countryCode != null) return@synchronized
            cfg.networkType = preference
            when (preference) {
                // For types 0, 1 and 8 only the type is stored; the country, estimate and sample
                // counters stay as they were.
                1, 0, 8 -> return@synchronized
                else -> {}
            }
            // The country code is resolved once, from the telephony network ISO if present and
            // otherwise from the default locale, and is upper-cased in both cases.
            if (cfg.countryCode == null) {
                val tm = cfg.context?.getSystemService("phone") as TelephonyManager?
                val iso = tm?.networkCountryIso
                cfg.countryCode = if (tm == null || android.text.TextUtils.isEmpty(iso)) {
                    UiHelpers.upperCase(Locale.getDefault().country)
                } else UiHelpers.upperCase(iso!!)
            }
            cfg.bitrateEstimate = cfg.initialEstimate(preference)
            val now = SystemClock.elapsedRealtime()
            // The pending sample is reported before the counters are cleared. With two active
            // streams, a start of 10000 and now at 12500, it reports 2500 ms; with no streams it
            // reports 0.
            cfg.reportBandwidth(if (cfg.streamCount > 0) (now - cfg.sampleStartTime).toInt() else 0, cfg.sampleBytes, cfg.bitrateEstimate)
            cfg.sampleStartTime = now; cfg.sampleBytes = 0L; cfg.totalBytes = 0L; cfg.totalElapsed = 0L
            with(cfg.sampler) { samples.clear(); sortOrder = -1; nextIndex = 0; totalWeight = 0 }
        }
    }

    private fun runSyncCheck(sync: SyncManager) {
        // Without any recorded sync time the task does nothing, and with no change time (null or
        // 0) it requests a sync at once.
        var last: Long = sync.syncRecord.lastSyncTime() ?: return
        val cfgMs = sync.changeRecord.lastChangeTime()
        if (cfgMs != null && cfgMs != 0L) {
            val now = System.currentTimeMillis()
            var rounds = 1
            // Each round waits (rounds - 1)! times 30 seconds longer.
            while (last <= cfgMs) {
                val rm = rounds - 1
                val multiple = if (rm < 0) 0 else when {
                    rm == 0 -> 1
                    rm == 1 -> 1
                    else -> { var r = 1; for (i in 2..rm) r *= i; r }
                }
                last += multiple * 30000L
                rounds++
            }
            // The retry is skipped while the backed-off time has not yet passed.
            if (now <= last) return
        }
        sync.requestSync(EntrySource.RETRY)
    }

    private fun runScreenshot(detector: ScreenshotDetector) {
        // Both a live fragment reference and a non-empty last path are needed before the page is
        // told about the screenshot and the event is logged.
        val state = detector.fragmentRef ?: return
        val name = detector.lastPath
        if (name.isNullOrEmpty()) return
        (state.value as WorkoutDoneFragment).onScreenshotTaken()
        AppUtils.format("DonePage_ScreenShot", "name", "DonePage_ScreenShot", "event: ", "DonePage_ScreenShot")
            .let { args -> AppHelpers.logger().delegate.log(args) }
    }

    private fun runLifecycleUnpause(lifecycle: ProcessLifecycleOwner) {
        val registry = lifecycle.f
        // The pause check runs first, so the stop check in the same call sees the flag it may have
        // just set.
        if (lifecycle.b == 0) {
            lifecycle.c = true
            registry.X(Lifecycle.Event.ON_PAUSE)
        }
        if (lifecycle.a == 0 && lifecycle.c) {
            registry.X(Lifecycle.Event.ON_STOP)
            lifecycle.d = true
        }
    }

    private fun runContentCapture(target: ContentCaptureTracker) {
        val enabled = target.isEnabled()
        val view = target.view
        // The enabled flag is read before tracing starts, so a disabled tracker costs no trace
        // section.
        if (!enabled) return
        Trace.beginSection("ContentCapture:changeChecker")
        try {
            // Layout is forced first so that currentNodes() reflects the latest semantics tree
            // before the diff.
            view.measureAndLayout(true)
            // Walk the packed metadata of the known node ids: each long holds 8 slot bytes,
            // a byte below 0x80 marks a filled slot.
            val ids = target.knownIds
            val elements = ids.elements
            val metadata = ids.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            if ((0xffL and slot) < 128L) {
                                val id = elements[(i shl 3) + j]
                                // Each known id that is missing from the current nodes yields one
                                // VIEW_DISAPPEAR event and one signal offer.
                                if (!target.currentNodes().contains(id)) {
                                    target.events.add(
                                        ContentCaptureEvent(id, target.timestamp, ContentCaptureEventType.VIEW_DISAPPEAR, null)
                                    )
                                    target.eventSignal.offer(Unit)
                                }
                            }
                            slot = slot shr 8
                        }
                        if (count != 8) break
                    }
                    if (i == lastIndex) break
                    i++
                }
            }
            Trace.beginSection("ContentCapture:sendAppearEvents")
            try {
                // Appear events are computed against the previous root before the buffer is
                // replaced with the current nodes on the next line.
                target.sendAppearEvents(view.semanticsOwner.rootNode(), target.previousRoot)
            } finally {
                Trace.endSection()
            }
            target.updateBuffer(target.currentNodes())
            target.notifyChanges()
            // The pending flag is cleared only after a full pass; if a step throws, only the trace
            // section is closed and the flag stays set.
            target.changeCheckPending = false
        } finally {
            Trace.endSection()
        }
    }
}
