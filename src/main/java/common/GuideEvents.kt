package common

import app.guide4.TrackingLogger

/** Tracks a guide event with its parameters (GuideTrackingAction): TrackingLogger.trackEventWithParams. */
fun trackEventWithParams(name: String, params: Map<String, Any>?) = TrackingLogger.trackEventWithParams(name, params)
