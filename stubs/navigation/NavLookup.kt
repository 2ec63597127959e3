// Stands in for androidx.navigation Navigation.findViewNavController's two lambdas as app.helpers.AppUtils' copy
// calls them: kind 9 steps to a view's parent view, kind 10 reads the NavController tagged on a view.
package navigation

import android.view.View

@Suppress("UNCHECKED_CAST")
class NavLookup<R>(private val kind: Int) : (View) -> R? {
    override fun invoke(view: View): R? = when (kind) {
        9 -> view.parent as? View
        else -> view.getTag(androidx.navigation.R.id.nav_controller_view_tag) as? androidx.navigation.NavController
    } as R?

    companion object {
        /** NavHostFragment.findNavController (the heart check's permission callbacks pop its screen with it). */
        @JvmStatic fun findNavController(fragment: androidx.fragment.app.Fragment): androidx.navigation.NavController =
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
    }
}
