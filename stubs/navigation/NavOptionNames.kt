// Library names and stand-ins for navigation internals as app.ui.callbacks.SwitchingFunction1 reaches them (kinds with no app
// caller): kind 28 is an inlined navOptions builder (anim {} and popUpTo {} written out over NavOptionsBuilder's private
// fields: the v4.OptionsDsl stand-in), the else-kind a Navigator's entry mapping (navigate each entry's destination, keep the
// entry when the destination stays, else a new entry from the navigator state).
package navigation

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState

typealias PopUpToBuilder = androidx.navigation.PopUpToBuilder
typealias NavOptionsBuilder = v4.OptionsDsl

/** The anim {} (kind 2) and popUpTo {} (kind 3) blocks of the inlined builder: they keep the builders' defaults (no animation, not inclusive, no saved state). */
class NavLambda(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(builder: Any?) = Unit
}

/** The options a navigate call hands the navigator. */
class ResolveOptions(@JvmField val navOptions: NavOptions?, @JvmField val extras: Navigator.Extras?)

/** A navigator with its state: resolve navigates to a destination, builder() makes the back stack entries. */
class EntryResolver(@JvmField val navigator: Navigator<NavDestination>, @JvmField val state: NavigatorState) {
    fun resolve(destination: NavDestination, args: Bundle?, options: ResolveOptions): NavDestination? =
        navigator.navigate(destination, args, options.navOptions, options.extras)

    fun builder(): EntryFactory = EntryFactory(state)
}

class EntryFactory(@JvmField val state: NavigatorState) {
    fun update(destination: NavDestination, args: Bundle?): NavBackStackEntry = state.createBackStackEntry(destination, args)
}
