package paywall

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import life.enerjoy.justfit.R

/** Where a paywall was opened from (handed to the page as its "source" argument). */
enum class PaywallSource {
    ONBOARDING_RECOMMENDATION,
}

/**
 * Opens the guide's paywall page (SubscribeGuideFragment, the graph's guide_subscribe) for one product
 * (account.login.MultiActionFunction's guide branch, when the web-sales guide ends with a product picked).
 * [launchedFromGuide] is set by that caller before it opens the page and cleared when the page closes; [show]'s onDone
 * runs once, when the navigation leaves the paywall page.
 */
object PaywallLauncher {
    @JvmStatic
    var launchedFromGuide: Boolean = false

    @JvmStatic
    fun show(fragment: Fragment, productId: String, source: PaywallSource, onDone: () -> Unit) {
        val navController = fragment.findNavController()
        navController.navigate(R.id.guide_subscribe, bundleOf("productId" to productId, "source" to source.name))
        val paywall = navController.currentDestination?.id
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                if (destination.id == paywall) return
                controller.removeOnDestinationChangedListener(this)
                launchedFromGuide = false
                onDone()
            }
        })
    }
}
