package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** NavController.popBackStack(). */
fun NavController.popBack(): Boolean = popBackStack()

/** Back to the previous destination: NavController.popBackStack(). */
fun NavController.navigateBack(): Boolean = popBackStack()

/** navigation-fragment's Fragment.findNavController as the static that Java code calls (NavigatorKt.findNavController). */
fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
