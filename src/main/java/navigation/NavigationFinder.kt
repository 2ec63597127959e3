package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The navigation controller a page is shown in (the workout detail's start click navigates with it). */
object NavigationFinder {
    fun find(fragment: Fragment): NavController = fragment.findNavController()
}
