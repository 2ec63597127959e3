package app.navigation

import androidx.navigation.NavController

/** androidx.navigation's NavController (FragmentBackCallback's default type). */
typealias Navigator = NavController

/** NavController.popBackStack(). */
fun NavController.popBack(): Boolean = popBackStack()

/** Back to the previous destination: NavController.popBackStack(). */
fun NavController.navigateBack(): Boolean = popBackStack()
