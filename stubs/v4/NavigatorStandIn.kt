// Stand-in for androidx.navigation.Navigator as the fragment navigator's entry observer (app.media.LifecycleEventHandler
// kind 3) reads it: its state, which the library keeps protected (navigation.EntryNavigator holds it).
package v4

interface Navigator {
    fun navigatorState(): navigation.EntryNavigator.State
}
