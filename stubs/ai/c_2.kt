// Library name: navigation-fragment's fragment view observer (FragmentNavigator's private fragmentViewObserver, kind 3
// of the merged observer class): the LifecycleEventObserver that the navigator gives a back stack entry's fragment
// view, which marks the entry's transition complete. The library's own observer is handed on (found by reflection).
package ai

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

class c_2(val kind: Int, navigator: FragmentNavigator, entry: NavBackStackEntry) : LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    private val observer: LifecycleEventObserver =
        (FragmentNavigator::class.java.getDeclaredField("fragmentViewObserver").apply { isAccessible = true }
            .get(navigator) as (NavBackStackEntry) -> LifecycleEventObserver)(entry)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = observer.onStateChanged(source, event)
}
