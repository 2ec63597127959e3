// Stand-in for a library callback interface that R8 merged into app.tracking.TrackerConfig (no app caller): a cache
// file lookup by key and an event hook, the two members that TrackerConfig overrides.
package app.hooks

import app.engine.AnalyticsEvent
import app.keys.EventContext
import java.io.File

interface Listener {
    fun getCacheFile(key: EventContext): File?

    fun handleEvent(data: EventContext, event: AnalyticsEvent)
}
