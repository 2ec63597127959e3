// Stand-in for NavController's private back-handling state (navigation-runtime: onBackPressedCallback,
// enableOnBackPressedCallback, getDestinationCountOnBackStack), which OnboardingStepAction kind 4 reads as
// updateOnBackPressedCallbackEnabled does; the library has no public getter, so these read the fields themselves.
package app.screens

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController

val NavController.onBackPressedCallback: OnBackPressedCallback
    get() = NavController::class.java.getDeclaredField("onBackPressedCallback").apply { isAccessible = true }.get(this) as OnBackPressedCallback

val NavController.enableOnBackPressedCallback: Boolean
    get() = NavController::class.java.getDeclaredField("enableOnBackPressedCallback").apply { isAccessible = true }.getBoolean(this)

val NavController.destinationCountOnBackStack: Int
    get() = NavController::class.java.getDeclaredMethod("getDestinationCountOnBackStack").apply { isAccessible = true }.invoke(this) as Int
