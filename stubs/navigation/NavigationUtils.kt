// Library name: androidx.navigation's NavController finders under the name navigation.NavigationUtils
// (MainFragment, the profile's items): a fragment's (NavHostFragment.findNavController), a view's
// (Navigation.findNavController).
package navigation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

object NavigationUtils {
    @JvmStatic fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic fun findNavController(view: View): NavController = Navigation.findNavController(view)
}
