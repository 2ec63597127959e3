// Library internals: a NavBackStackEntry's lifecycle as compiled navigation-compose code (WorkoutComposables' DialogHost
// copy) reaches it: lifecycleState.registry = the entry's LifecycleRegistry (its lifecycle); State.a = isAtLeast.
package androidx.lifecycle

import androidx.navigation.NavBackStackEntry

class NavEntryLifecycleState(@JvmField val registry: LifecycleRegistry)

val NavBackStackEntry.lifecycleState: NavEntryLifecycleState get() = NavEntryLifecycleState(lifecycle as LifecycleRegistry)

fun Lifecycle.State.a(state: Lifecycle.State): Boolean = isAtLeast(state)
