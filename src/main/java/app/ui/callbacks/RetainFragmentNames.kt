package app.ui.callbacks

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.fragment.TrackedFragment

// The guide's retain pages' members as their purchase callbacks (SwitchingFunction1 kinds 25-27) call them.

/** The page is still shown (its view is ready), so the callback may navigate from it. */
fun TrackedFragment.isActive(): Boolean = isViewAvailable()

/** The page's navigation controller. */
fun TrackedFragment.navigator(): NavController = NavHostFragment.findNavController(this)
