package app.tracking

import app.guide4.TrackingLogger

/** A guide screen's event without parameters: tracked and written to the crash log (the guide's logger). */
fun trackGuideEvent(eventName: String) = TrackingLogger.trackEvent(eventName)
