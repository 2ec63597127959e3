// Stand-in for navigation-compose's DialogHost cleanup effect (internal): each entry still transitioning that is no
// longer on the navigator's back stack nor shown as a dialog gets its transition completed.
package navsupport

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import kotlinx.coroutines.CoroutineScope
import navcompose.completeTransition
import navcompose.getState

class TransitionCleanupLambda(
    val transitions: State<*>,
    val navigator: DialogNavigator,
    val shown: List<*>,
    val unused: Any?,
    val kind: Int,
) : Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: kotlin.coroutines.Continuation<Unit>): Any? {
        for (entry in (transitions.value as Set<*>)) {
            entry as NavBackStackEntry
            if (!navigator.getState().backStack.value.contains(entry) && !shown.contains(entry)) {
                navigator.completeTransition(entry)
            }
        }
        return Unit
    }
}
