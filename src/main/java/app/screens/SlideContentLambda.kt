/*
 * Acts as the composable content of one of two destinations, chosen by the public constructor
 * used. The first stores a fragment, a state, an onboarding state and a NavController under kind 0
 * and draws the fragment's intro section. The second stores a service detail, its view model, a
 * route model and a back callback under kind 1 and shows serviceDetailScreen. The fields are typed
 * Any and cast back in invoke, so each cast only holds because kind and field contents are always
 * set together by these constructors.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.service.ServiceDetailRouteModel
import app.service.ServiceDetailViewModel
import app.service.ui.serviceDetailScreen
import life.enerjoy.justfit.lanvafen.appserver.body.BoostOnboarding
import life.enerjoy.justfit.lanvafen.appserver.body.ServiceDetail

class SlideContentLambda private constructor(
    private val kind: Int,
    private val target: Any,
    private val state: Any,
    private val detail: Any,
    private val navigation: Any
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * Kind 0 keeps state in state, onboardingState in detail and navController in navigation.
     */
    constructor(
        fragment: BoostOnboardingFragment,
        state: MutableState<*>,
        navController: NavController,
        onboardingState: MutableState<*>
    ) : this(0, fragment, state, onboardingState, navController)

    /**
     * Kind 1 keeps the view model in state, the route model in detail and onBack in navigation.
     */
    constructor(
        serviceDetail: ServiceDetail,
        viewModel: ServiceDetailViewModel,
        routeModel: ServiceDetailRouteModel,
        onBack: () -> Unit
    ) : this(1, serviceDetail, viewModel, routeModel, onBack)

    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry
    ) {
        when (kind) {
            0 -> {
                val fragment = target as BoostOnboardingFragment
                val navController = navigation as NavController
                // Reading value here recomposes on a new onboarding value; the cast fails if the
                // state holds anything other than BoostOnboarding.
                val value = (detail as MutableState<*>).value as BoostOnboarding
                // Kind 0 of OnboardingStepAction navigates to Introduction and records the explore
                // click; it is reused until navController changes.
                val onExploreClick = remember(navController) { OnboardingStepAction(navController, 0) }
                fragment.drawIntroSection(
                    value,
                    state as MutableState<*>,
                    onExploreClick
                )
            }

            else -> {
                // Every kind other than 0 is treated as a service detail destination.
                @Suppress("UNCHECKED_CAST")
                serviceDetailScreen(
                    target as ServiceDetail,
                    state as ServiceDetailViewModel,
                    detail as ServiceDetailRouteModel,
                    navigation as () -> Unit
                )
            }
        }
    }
}
