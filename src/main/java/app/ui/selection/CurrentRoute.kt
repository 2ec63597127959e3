package app.ui.selection

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

/**
 * The derived-state calculation that PlanCreationScreen remembers (kind 3): the route of the back
 * stack entry that the state holds now, null while there is none.
 */
class CurrentRoute(private val entry: State<NavBackStackEntry?>, private val kind: Int) : Function0<String?> {
    override fun invoke(): String? = when (kind) {
        3 -> entry.value?.destination?.route
        else -> throw IllegalArgumentException("CurrentRoute kind $kind")
    }
}
