// Stand-in for a library internal that R8 merged into app.tracking.TrackerConfig: the event that its
// app.hooks.Listener.handleEvent takes (TrackerConfig reads nothing of it).
package app.engine

class AnalyticsEvent
