/*
 * Gates sync requests and passes them to a list of MessagingHandler instances, which init seeds
 * with one handler. requestSync proceeds only when the user state reports Partial status and the
 * device is online or the trigger is IMMEDIATE. FORCED and PERIODIC triggers are each throttled by
 * their own last-accepted timestamp. A handler that already has a pendingSession keeps the trigger
 * in its listener, and TaskRunnable kind 0 later clears pendingSession and replays that trigger.
 */
package app.sync.pipeline

import app.analytics.AnalyticsEvent
import app.base2.AbstractConfig
import app.clock.ClockSource
import app.component.BaseComponent
import app.config.IdentityKeys
import app.config.KeyConfig
import app.form2.SubmitStatus
import app.network.NetworkState
import app.program.ProgramListener
import app.session.SessionStore
import app.state.ClockStore
import app.sync.config.SyncConfig
import app.tasks.TaskDispatcher
import model.TypeTag
import services.EventSink

class SyncManager(
    val eventSink: EventSink,
    val dataLoader: AnalyticsEvent,
    val repository: BaseComponent,
    val preferences: AbstractConfig,
    val config: SyncConfig,
    packageName: KeyConfig,
    val connectivity: ClockSource,
    val session: SessionStore,
    val userState: ClockStore,
    networkState: NetworkState,
    val userIdentity: IdentityKeys,
    val scheduler: ProgramListener
) {

    /**
     * Handlers are visited in insertion order by requestSync.
     */
    val handlers = ArrayList<MessagingHandler>()
    var lastForcedSyncMillis = 0L
    var lastPeriodicSyncMillis = 0L
    /**
     * TaskRunnable kind 0 sets and clears this, and it creates a new dispatcher only while this is
     * null.
     */
    var pendingRefresh: TaskDispatcher? = null

    /** The session store read as the sync record (each sync's time: ServiceBootstrap's syncRecord() edit). */
    val syncRecord: SessionStore get() = session

    /** The session store read as the change record (the fetched variables' time: TaskRunnable kind 0's edit). */
    val changeRecord: SessionStore get() = session

    init {
        handlers.add(MessagingHandler(dataLoader, this, packageName, networkState, session))
    }

    fun requestSync(trigger: TypeTag) {
        if (userState.currentStatus() == SubmitStatus.Partial) {
            if (connectivity.isOnline() || trigger == TypeTag.IMMEDIATE) {
                // forced and periodic requests are throttled by their configured intervals
                if (trigger == TypeTag.FORCED) {
                    // For example, with forcedIntervalSeconds() = 60, a request 30 000 ms after
                    // the last accepted one returns without updating the timestamp, so the window
                    // still counts from the earlier request.
                    if (System.currentTimeMillis() - lastForcedSyncMillis < config.forcedIntervalSeconds() * 1000L) {
                        return
                    }
                    lastForcedSyncMillis = System.currentTimeMillis()
                } else if (trigger == TypeTag.PERIODIC) {
                    if (System.currentTimeMillis() - lastPeriodicSyncMillis < config.periodicIntervalSeconds() * 1000L) {
                        return
                    }
                    lastPeriodicSyncMillis = System.currentTimeMillis()
                }
                for (handler in handlers) {
                    // FORCED and RESET re-enable each handler in memory and in its cache, which
                    // undoes the disable TaskRunnable kind 0 applies on a matching cached version.
                    if (trigger == TypeTag.FORCED || trigger == TypeTag.RESET) {
                        handler.enabled = true
                        val editor = handler.cache.edit()
                        editor.setEnabled(true)
                        editor.apply()
                    }
                    if (handler.pendingSession != null) {
                        handler.listener = trigger
                    } else {
                        handler.handleFetch(trigger)
                    }
                }
            }
        }
    }

}
