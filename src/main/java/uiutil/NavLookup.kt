package uiutil

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The NavController that hosts a page (app.subscribe2.SwitchFunction1 kind 11 routes the encourage page on with it). */
object NavLookup {
    @JvmStatic fun controllerFor(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
