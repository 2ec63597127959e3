// Stand-in for navigation-compose's PopulateVisibleList effect (internal): an entry joins the visible dialog list when
// its lifecycle starts (always in inspection mode) and leaves it when it stops; the observer comes off on dispose.
package flows

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry

class LifecycleObserverLambda(
    val entry: NavBackStackEntry,
    val inspectionMode: Boolean,
    val visible: List<*>,
    val kind: Int,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        @Suppress("UNCHECKED_CAST") val visible = visible as MutableList<Any?>
        val observer = LifecycleEventObserver { _, event ->
            if (inspectionMode && !visible.contains(entry)) visible.add(entry)
            if (event == Lifecycle.Event.ON_START && !visible.contains(entry)) visible.add(entry)
            if (event == Lifecycle.Event.ON_STOP) visible.remove(entry)
        }
        entry.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() = entry.lifecycle.removeObserver(observer)
        }
    }
}
