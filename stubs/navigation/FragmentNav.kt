// Library name: navigation-fragment's NavHostFragment.findNavController(fragment) as FragmentNav.navController.
package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object FragmentNav {
    @JvmStatic
    fun navController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** The same under the name core.FragmentNav's callers give it. */
    @JvmStatic
    fun navigator(fragment: Fragment): NavController = navController(fragment)
}
