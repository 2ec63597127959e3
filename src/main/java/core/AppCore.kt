/*
 * Holds the app-wide singletons: the application object, the init state, a preferences store, the
 * SDK settings and the tracker. It exposes three entry points: getSessionId, trackEvent and
 * setTrackingEnabled. Each of them first compares initState with INIT_SUCCESSFUL and, when it
 * differs, only writes a debug log and does nothing else. When init has succeeded, trackEvent and
 * setTrackingEnabled pass their work to TaskDispatcher as task objects instead of doing it inline.
 * Code elsewhere must assign application before anything calls app(), and must set initState to
 * INIT_SUCCESSFUL before these calls have any effect.
 */
package core

import analytics.AnalyticsEvent
import android.app.Application
import app.prefs.AppLogger
import app.prefs.PrefsStore
import dispatch.TaskDispatcher
import life.enerjoy.justfit.app.JustFitApplication
import logging.Logger
import session.SessionIds
import state.BaseState
import app.form2.SubmitStatus
import submit.SessionSubmitTask
import tasks.EventTask
import tracker.Tracker
import lifecycle.viewmodel.creation.TrackingFacade
import tracking.TrackingComponents

object AppCore {

    /**
     * Being lateinit, reading it through app() before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var application: JustFitApplication

    fun app(): Application = application

    init {
        LinkedHashMap<String, Any>()
    }

    @Volatile
    var initState: InitStatus = InitStatus.NOT_INIT_YET

    val baseState = BaseState(27, false)

    val optionsStore: PrefsStore = PrefsStore("ts_base.options")

    /** The settings that the SDK is started with (options.SdkInitOptions.settings); none are set. */
    var sdkSettings: Any? = null

    fun getSessionId(): String? {
        if (Logger.enabled) {
            AppLogger.logger.d("getSessionId")
        }

        // A null result here means init has not succeeded; SessionIds.current() may also return
        // null, and callers cannot tell the two cases apart.
        if (initState != InitStatus.INIT_SUCCESSFUL) {
            if (Logger.enabled) {
                AppLogger.logger.d("getSessionId skipped, state: $initState")
            }
            return null
        }
        // makes sure the tracking components are loaded
        TrackingComponents.sessionProvider
        return SessionIds.current()
    }

    @JvmStatic
    fun trackEvent(etKey: String) {
        if (Logger.enabled) {
            AppLogger.logger.d("trackEvent")
        }

        if (initState != InitStatus.INIT_SUCCESSFUL) {
            if (Logger.enabled) {
                AppLogger.logger.d("trackEvent skipped, state: $initState")
            }
        } else {
            // If tracker is null or its channel() returns null, the event is dropped with no log.
            tracker?.channel()?.let { channel ->
                TaskDispatcher.dispatch(EventTask(0, AnalyticsEvent(null, etKey, null, 5), channel))
            }
        }
    }

    var sessionStart: Long = 0L

    fun setTrackingEnabled(enabled: Boolean) {
        if (Logger.enabled) {
            AppLogger.logger.d("setTrackingEnabled")
        }

        if (initState != InitStatus.INIT_SUCCESSFUL) {
            if (Logger.enabled) {
                AppLogger.logger.d("setTrackingEnabled skipped, state: $initState")
            }
        } else {
            // The enabled flag becomes the submit status, Ok for true and Skipped for false. That
            // status is sent on an event built from the current session.
            val session = TrackingFacade.instance.currentSession()
            if (session != null) {
                val event = AnalyticsEvent(session.context, session.config)
                event.options.status = if (enabled) SubmitStatus.Ok else SubmitStatus.Skipped
                TaskDispatcher.dispatch(SessionSubmitTask(event, 12))
                // The return skips the "no session" log, which is written only when no session
                // exists.
                return
            }
            if (Logger.enabled) {
                AppLogger.logger.d("setTrackingEnabled: no session")
            }
        }
    }

    var tracker: Tracker? = null

}
