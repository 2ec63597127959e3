// Library internals that navigation-compose's DialogHost (copied in compiled form into app.ui.workout2.WorkoutComposables)
// reaches: the navigator's state (Navigator.getState is protected: read through reflection), the destination's
// dialog properties and content (internal), and the navigator's internal dismiss / onTransitionComplete, done through
// its public popBackStack and its state's markTransitionComplete as the library does.
package navcompose

import androidx.compose.runtime.Composer
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import androidx.navigation.compose.DialogNavigator

private val stateGetter by lazy { Navigator::class.java.getDeclaredMethod("getState").apply { isAccessible = true } }

/** Navigator.state (protected in the library). */
fun DialogNavigator.getState(): NavigatorState = stateGetter.invoke(this) as NavigatorState

/** Destination.dialogProperties (internal in the library). */
val DialogNavigator.Destination.properties: DialogProperties
    get() = javaClass.getMethod("getDialogProperties\$navigation_compose_release").invoke(this) as DialogProperties

/** Destination.content (internal in the library): the dialog's composable for its back stack entry. */
@Suppress("UNCHECKED_CAST")
val DialogNavigator.Destination.dialogContent: Function3<NavBackStackEntry, Composer, Int, Unit>
    get() = javaClass.getMethod("getContent\$navigation_compose_release").invoke(this) as Function3<NavBackStackEntry, Composer, Int, Unit>

/** DialogNavigator.dismiss (internal): pops the entry. */
fun DialogNavigator.dismissEntry(entry: NavBackStackEntry) = popBackStack(entry, false)

/** DialogNavigator.onTransitionComplete (internal): marks the entry's transition done in the navigator's state. */
fun DialogNavigator.completeTransition(entry: NavBackStackEntry) = getState().markTransitionComplete(entry)
