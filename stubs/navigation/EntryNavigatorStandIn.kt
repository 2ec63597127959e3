// Stand-in for androidx.navigation.fragment.FragmentNavigator as its entry observer (app.media.LifecycleEventHandler kind 3)
// uses it: the navigator's state (protected in the library's Navigator: navigatorState()) with the entries whose
// transitions are in progress, and its logging check. markTransitionComplete takes the entry off that list.
package navigation

import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow

open class EntryNavigator : v4.Navigator {
    private val state = State()

    override fun navigatorState(): State = state

    class State {
        val transitionsInProgress = Transitions()

        fun markTransitionComplete(entry: Any?) {
            transitionsInProgress.flow.value = transitionsInProgress.flow.value - entry
        }
    }

    class Transitions {
        val flow = MutableStateFlow<List<Any?>>(emptyList())
    }

    companion object {
        @JvmStatic
        fun isLoggingEnabled(): Boolean = Log.isLoggable("FragmentNavigator", Log.VERBOSE)
    }
}
