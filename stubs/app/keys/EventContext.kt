// Stand-in for a library internal that R8 merged into app.tracking.TrackerConfig: the key / context that its
// app.hooks.Listener members take (TrackerConfig reads nothing of it).
package app.keys

class EventContext
