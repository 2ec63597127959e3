/*
 * Acts as a no-argument callback whose effect is chosen by kind. Kinds 0 to 3 navigate to a named
 * route, and kind 0 also records the explore-click event for tracking and in the Crashlytics log.
 * Kind 4 recalculates whether the back-press callback is enabled, and these five kinds return
 * Unit. Any other kind returns a new NavInflater.
 */
package app.screens

import androidx.navigation.NavController
import androidx.navigation.NavInflater
import app.profile.TrackingHelper
import app.util8.AppHelpers

class OnboardingStepAction(
    private val navController: NavController,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                navController.navigate("Introduction")
                // The event is tracked with an empty parameter map, and the same name is written
                // to the Crashlytics log.
                TrackingHelper.trackEvent("Boost_Onboarding_Explore_Click", LinkedHashMap())
                AppHelpers.logCrashlytics("event: " + "Boost_Onboarding_Explore_Click")
            }

            1 -> {
                navController.navigate("ExercisePart")
            }

            2 -> {
                navController.navigate("TrainingTime")
            }

            3 -> {
                navController.navigate("CreatingPlan")
            }

            4 -> {
                // Enabled only if back handling is allowed and more than one destination is on the
                // back stack; with a single destination it is disabled.
                navController.onBackPressedCallback.isEnabled =
                    navController.enableOnBackPressedCallback &&
                        navController.destinationCountOnBackStack > 1
            }

            else -> {
                return NavInflater(navController.context, navController.navigatorProvider)
            }
        }
        return Unit
    }
}
