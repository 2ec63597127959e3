// Stands in for navigation-compose's internal observer that keeps a host's visible back-stack entries (the lifecycle
// observer of its visible-list effect; app.guide.GuideActionHandler's last kind adds it to an entry): an entry joins the
// list when it starts (at once in the inspection mode) and leaves it when it stops.
package navhost

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

class EntryVisibilityObserver(
    private val inspecting: Boolean,
    visibleEntries: List<*>,
    private val entry: NavBackStackEntry,
) : LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    private val visible = visibleEntries as MutableList<Any?>

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (inspecting && entry !in visible) visible.add(entry)
        if (event == Lifecycle.Event.ON_START && entry !in visible) visible.add(entry)
        if (event == Lifecycle.Event.ON_STOP) visible.remove(entry)
    }
}
