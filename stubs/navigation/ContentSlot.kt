// Stands in for Navigation's FragmentNavigator internals as MainLambda's last kind (a fragment's view-lifecycle
// observer) reads them: pendingOps (pairs of a fragment's tag and whether it pops) and observerFactory (the
// navigator's per-entry observer of the fragment's view lifecycle).
package navigation

import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry

class ContentSlot(val observerFactory: (NavBackStackEntry) -> LifecycleObserver) {
    val pendingOps: MutableList<Pair<String?, Boolean>> = ArrayList()
}
