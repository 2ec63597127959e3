package guide

import app.guide4.AppLogger
import app.guide4.TrackingLogger

/**
 * The guide module's app object. The application hands it in at start (GuideAppHolder.guideApp);
 * the guide's screens log their events through it, with the guide loggers' member names.
 */
object GuideApp {
    /** An S2S event: AppLogger drops it until the S2S config, the device id and the path are known. */
    fun logEvent(name: String, params: Map<String, Any?>?) = AppLogger.logEvent(name, params)

    /** An analytics event, also written to the crash log. */
    fun trackEventWithParams(name: String, params: Map<String, Any>?) = TrackingLogger.trackEventWithParams(name, params)

    fun trackEvent(name: String, params: Map<String, Any>?) = TrackingLogger.trackEventWithParams(name, params)
}
