package core

import android.app.Application
import app.prefs.AppLogger
import life.enerjoy.justfit.app.JustFitApplication
import logging.Logger

object AppCore {

    lateinit var application: JustFitApplication

    fun app(): Application = application

    init {
        LinkedHashMap<String, Any>()
    }

    /**
     * Volatile so threads calling the methods below see the latest state without locking.
     */
    @Volatile
    var initState: InitStatus = InitStatus.NOT_INIT_YET

    /** The settings that the SDK is started with (options.SdkInitOptions.settings); none are set. */
    var sdkSettings: Any? = null

    fun getSessionId(): String? {
        if (Logger.enabled) {
            AppLogger.logger.d("getSessionId")
        }

        // Before initialisation succeeds, this returns null instead of reading a session.
        if (initState != InitStatus.INIT_SUCCESSFUL) {
            if (Logger.enabled) {
                AppLogger.logger.d("getSessionId skipped, state: $initState")
            }
            return null
        }
        // The tracking SDK's session store is not here: nothing moves initState to INIT_SUCCESSFUL.
        return null
    }

    fun trackEvent(etKey: String) {
        if (Logger.enabled) {
            AppLogger.logger.d("trackEvent")
        }

        if (initState != InitStatus.INIT_SUCCESSFUL) {
            if (Logger.enabled) {
                AppLogger.logger.d("trackEvent skipped, state: $initState")
            }
        } else {
            // The tracking SDK's event channel is not here (see getSessionId): the event is dropped.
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
            // The tracking SDK's session is not here (see getSessionId): there is no current session.
            if (Logger.enabled) {
                AppLogger.logger.d("setTrackingEnabled: no session")
            }
        }
    }

}
